/*
 * Shows the detail screen for an upcoming release-calendar product. The fragment reads a product
 * parceled into its arguments by newInstance, then initView fills the action bar title, status
 * pill, image, drop date, price and description and wires the learn-more, submit-entry and share
 * buttons. onViewCreated builds the presenter before initView runs, so the share click can reach
 * it. A signed-in user who taps submit goes to EntrySubmissionActivity; anyone else gets the
 * sign-in view, and a later successful result with request code 1 opens submission with the same
 * product.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentUpcomingProductPdpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission.EntrySubmissionActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.learnmore.ProductUpcomingPDPLearnMoreActivity
import com.pelvarel.mobileapp.universalapplication.utils.getFormattedPriceForReservation
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogoNoPlaceholder
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.WebService

class ProductUpcomingPDPFragment : BaseFragment(), ProductUpcomingPDPContract.View {
    private var _binding: FragmentUpcomingProductPdpBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifecycle code and click listeners may use it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned either through setPresenter or in onViewCreated; reading it before either runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProductUpcomingPDPPresenter

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if any other presenter type is passed in.
        this.presenter = presenter as ProductUpcomingPDPPresenter
    }

    companion object {
        const val KEY_RELEASE_CALENDAR_PRODUCT = "RELEASE_CALENDAR_PRODUCT"
        const val KEY_PRODUCT_ID = "product_id"

        /**
         * Both values may be null; with a null product onViewCreated never calls initView, so the
         * views keep their layout defaults.
         */
        fun newInstance(productId: String?, productWS: ReleaseCalendarProductWS?): ProductUpcomingPDPFragment {
            return ProductUpcomingPDPFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PRODUCT_ID, productId)
                    putParcelable(KEY_RELEASE_CALENDAR_PRODUCT, productWS)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpcomingProductPdpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference stops the fragment holding the destroyed view tree while it sits
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getApplication returns null, no presenter is created here and any one set through
        // setPresenter is kept.
        getApplication()?.let {
            presenter = ProductUpcomingPDPPresenter(it, this)
        }

        arguments?.getParcelable<ReleaseCalendarProductWS>(KEY_RELEASE_CALENDAR_PRODUCT)?.let { product ->
            initView(product)
        }
    }

    private fun initView(product: ReleaseCalendarProductWS) {
        manageTitle(product.name)
        manageStatusPill(product.reservation?.status)
        manageImage(product.image, product.brandImage)
        manageDropDate(product.skuLaunchDate, product.isProductLaunched)
        manageLearnMore()
        manageEntrySubmission(product)
        manageProductInfo(product)
    }

    private fun startEntrySubmission(context: Context, product: ReleaseCalendarProductWS?) {
        val intent = Intent(context, EntrySubmissionActivity::class.java).apply {
            putExtra(KEY_RELEASE_CALENDAR_PRODUCT, product)
        }
        startActivity(intent)
    }

    /**
     * Formats the same date twice, with false for the visible text and true for the content
     * description; a null date leaves both untouched.
     */
    private fun manageDropDate(dropDate: String?, isPastLaunch: Boolean) {
        getValidatedActivity()?.let { activity ->
            dropDate?.let {
                binding.includeUpcomingPdpImage.tvReleaseDate.apply {
                    val formattedDropDate = ReleaseCalendarUtils.getStringSkuLaunchDate(activity, it, false, isPastLaunch)
                    text = formattedDropDate
                    binding.includeUpcomingPdpImage.tvReleaseDate.contentDescription = ReleaseCalendarUtils.getStringSkuLaunchDate(activity, it, true, isPastLaunch)
                }
            }
        }
    }

    /**
     * URLs ending in ".svg" go through the SVG request builder with no fallback; any other URL
     * loads through Glide fit-center and, if it fails, falls back to the brand image. A null image
     * URL loads nothing.
     */
    private fun manageImage(imageUrl: String?, brandImageUrl: String?) {
        getValidatedActivity()?.let { activity ->
            imageUrl?.let { image ->
                val imageView = binding.includeUpcomingPdpImage.ivUpcomingPdpImage
                val svgRequest = svgRequestBuilder(activity)
                if (image.endsWith(".svg").nullSafe()) {
                    svgRequest.load(Uri.parse(image)).into(imageView)
                } else {
                    Glide.with(activity)
                        .load(image)
                        .apply(optionsFitCenter())
                        .error(Glide.with(activity)
                            .load(brandImageUrl)
                            .apply(optionsFitCenterLogoNoPlaceholder())
                        ).into(imageView)
                }
            }
        }
    }

    /**
     * Each view setter checks isAttached first, since the activity or binding may be gone.
     */
    private fun manageTitle(title: String?) {
        if (isAttached()) {
            getBaseActivity()?.supportActionBar?.title = title
        }
    }

    private fun manageStatusPill(status: String?) {
        if (isAttached()) {
            binding.includeUpcomingPdpImage.tvPdpPill.text = status
        }
    }

    /**
     * The product is captured when the listener is set, but sign-in is checked only when the
     * button is tapped, so signing in elsewhere takes effect on the next tap.
     */
    private fun manageEntrySubmission(product: ReleaseCalendarProductWS) {
        if (isAttached()) {
            binding.btnSubmitEntry.setOnClickListener {
                getValidatedActivity()?.let { activity ->
                    if (WebService.isAuthenticated(activity)) {
                        startEntrySubmission(activity, product)
                    } else {
                        val args = Bundle().apply {
                            putBoolean("shouldNavigateToAppReservation", true)
                        }
                        showSignInView(args)
                    }
                }
            }
        }
    }

    private fun manageLearnMore() {
        if (isAttached()) {
            binding.entryOptionsInclude.btnEntryOptionsLearnMore.setOnClickListener {
                getValidatedActivity()?.let { activity ->
                    val intent = Intent(activity, ProductUpcomingPDPLearnMoreActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The name line, description and share button are set only when the product has a non-null id,
     * which is used as the share SKU. The price is set even for a null product, with a null prices
     * value passed to the formatter.
     */
    private fun manageProductInfo(product: ReleaseCalendarProductWS?) {
        getValidatedActivity()?.let { activity ->
            binding.includeUpcomingProductInfo.run {
                product?.id?.let { sku ->
                    manageNameColorGender(product.name, product.style, product.gender)
                    imgPdpShare.setOnClickListener {
                        presenter.shareProduct(it.context, product.name, sku)
                    }
                }

                // The country code comes from the site id in the app manifest, not from the
                // product.
                tvProductPrice.text = product?.reservation?.pricesFormatted.getFormattedPriceForReservation(
                    CountryUtils.countryCodeFromSiteId(activity, ManifestUtils.getSiteId(activity))
                )
            }
        }
    }

    private fun manageNameColorGender(name: String?, color: String?, gender: String?) {
        if (isAttached()) {
            binding.includeUpcomingProductInfo.run {
                // The full name is announced for accessibility, while the title shows only the
                // first part of the pair from separateNameAndCategory.
                view?.announceForAccessibility(name)
                tvProductTitle.text = name.separateNameAndCategory().first

                // Builds "gender • color" from the parts that are present: gender "men" with color
                // "Black" gives the title-cased gender, the bullet string and "Black". Color alone
                // gives just "Black", and if both are blank the text is empty.
                tvProductDescription.text = StringBuilder().run {
                    // Gender is shown
                    if (gender.isNotNullOrBlank()) append(gender?.toTitleCase())
                    // both fields need to be visible to display the separator
                    if (color.isNotNullOrBlank() && gender.isNotNullOrBlank()) append(" ${context?.getString(R.string.generic_bullet)} ")
                    // Show color
                    if (color.isNotNullOrBlank()) append(color)
                    toString()
                }
            }
        }
    }

    /**
     * Only request code 1 with RESULT_OK acts here; it re-reads the product from the arguments,
     * which may be null, and opens entry submission.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getValidatedActivity()?.let { activity ->
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                startEntrySubmission(activity, arguments?.getParcelable(KEY_RELEASE_CALENDAR_PRODUCT))
            }
        }
    }
}
