/*
 * Shows one VIP offer taken from the fragment arguments. onViewCreated creates the presenter and
 * fills the discount, description, promo-code and date views from the offer. The barcode follows
 * the resume/pause cycle: onResume asks the presenter to build it, and onPause has it hidden and
 * recycled. The binding is valid only between onCreateView and onDestroyView, and the presenter
 * field is filled only through setPresenter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.rewardsoffers

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentRewardsOffersBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryFragment
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.VipOfferWS

class RewardsOffersFragment : BaseFragment(), RewardsOffersContract.View {

    companion object {
        fun newInstance(offerWS: VipOfferWS?): RewardsOffersFragment =
            RewardsOffersFragment().apply {
                // The same key is read back in onCreate and is also the activity's intent-extra
                // key, so all of them must use this constant.
                arguments = bundleOf(VIPSummaryFragment.OFFER_RESPONSE to offerWS)
            }
    }

    private var _binding: FragmentRewardsOffersBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window. setBarCode therefore checks
     * isAttached before touching it.
     */
    private val binding get() = _binding!!

    internal var offerWS: VipOfferWS? = null
    /**
     * Never assigned here directly. onPause, onResume and the date formatting in onViewCreated all
     * throw if setPresenter was never called.
     */
    internal lateinit var presenter: RewardsOffersContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no extra, offerWS stays null. Then onViewCreated fills nothing, and
        // the presenter receives null codes, so no barcode is shown.
        this.offerWS = if (arguments == null) null else arguments?.getParcelable(VIPSummaryFragment.OFFER_RESPONSE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRewardsOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws if any other presenter type is passed in.
        this.presenter = presenter as RewardsOffersContract.Presenter
    }

    override fun onPause() {
        // Runs before super.onPause. The presenter hides the image first and then recycles the
        // bitmap it held.
        presenter.recycleBitmap()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The barcode is rebuilt on every resume because onPause recycled the previous bitmap. If
        // getValidatedActivity returns null, no barcode is requested.
        getValidatedActivity()?.let { activity ->
            presenter.generateBarCode(activity, offerWS?.sourceCodeName, offerWS?.cpc)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creating the presenter is the only wiring step here. If getApplication() returns null,
        // the formatDate calls below reach an uninitialized presenter.
        getApplication()?.let {
            RewardsOffersPresenter(it, this)
        }
        if (offerWS != null) {
            offerWS?.let { offer ->
                offer.discount?.let { discount ->
                    setValue(binding.tvRewardAmount, discount)
                }

                offer.discountDesc?.let { discountDesc ->
                    setValue(binding.tvRewardPromoDesc, discountDesc)
                }

                // A null cpc becomes an empty string, so the label still appears with an empty
                // code in it.
                binding.tvRewardPromoCode.text = getString(R.string.reward_promo_code).formatWithMap(
                    mapOf(StringResourceTokenConstants.PROMO_CODE to
                            (if (offer.cpc != null) offer.cpc else "").ifNull())
                )

                val datetime = offer.effectiveDate
                // Inside let, offer is never null. The start date is formatted only when an
                // effective date exists and the fragment has a context; otherwise the text is set
                // to null.
                val dateString = if (offer != null && datetime != null && context != null) {
                    presenter.formatDate(requireContext(), datetime,
                        StringResourceTokenConstants.OFFER_START_DATE)
                } else null
                binding.tvRewardStartDate.text = dateString

                // A missing expiration date or a missing context leaves the expiry text null.
                binding.tvRewardExpiryDate.text = offer.expirationDate?.let {
                    context?.let { context->
                        presenter.formatDate(context, it,
                            StringResourceTokenConstants.OFFER_EXPIRE_DATE)
                    }
                }
            }
        }
    }

    override fun setValue(view: AppCompatTextView, value: String) {
        // An empty string hides the view with GONE. Null fields never reach this method, so those
        // views keep the visibility set in the layout.
        if (value.isNotEmpty()) {
            view.text = value
            view.isVisible = true
        } else {
            view.isGone = true
        }
    }

    override fun setBarCode(bitmap: Bitmap?) {
        // Skips the update when isAttached is false, for example when the presenter calls back
        // after the view is gone and binding would throw.
        if (isAttached()) {
            if (bitmap == null) {
                binding.ivRewardBarcodeView.isGone = true
            }  else {
                binding.ivRewardBarcodeView.setImageBitmap(bitmap)
                binding.ivRewardBarcodeView.isVisible = true
            }
        }
    }
}
