package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvarel.mobileapp.core.extensions.ifNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters.PCoreColorWayAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.GiftCardCostAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.universalapplication.utils.PCorePDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.equalPaymentFormatted
import com.pelvarel.mobileapp.universalapplication.utils.isKlarna
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.EmailValidator
import com.pelvarel.mobileapp.widgets.validators.PriceAmountValidator
import io.realm.Realm

/**
 * Product detail screen. It shows colorways, nearby-store pickup, Klarna and loyalty callouts, and
 * the gift card entry form, and it receives colorway, gift card amount and size selection
 * callbacks.
 */
class ProductCorePDPFragment : BaseFragment(), ProductCorePDPContract.View, OnPCoreColorWayRVListener,
        OnGiftCardCostListener, SizeSelectionListener {

    /**
     * Empty means no size is chosen. It must be set before any method here reads it, because a
     * lateinit read before assignment throws.
     */
    private lateinit var size: String

    private var giftCardValidationForm: RequiredValidationForm? = null

    private var isGiftCard = false

    private lateinit var storeLocatorIntent: Intent

    // Opens the store locator; asks for a size first unless skipSizeCheck is set.
    private fun onFindInStoreClicked(skipSizeCheck: Boolean) {
        if (isAttached()) {
            // The size prompt is skipped only when the caller passes skipSizeCheck. Otherwise an
            // empty size shows an alert with no title instead of opening the store locator.
            if (!skipSizeCheck && size.isEmpty()) {
                showAlert("", getString(R.string.native_shopping_pdp_no_size_selected), getString(R.string.generic_ok),
                        { dialog, _ -> dialog.dismiss() }, null, null)
            } else {
                startActivity(storeLocatorIntent)
            }
        }
    }

    private fun manageNearbyStoresButton(showNearbyStores: Boolean, preferredStoreName: String?, sizeId: String, skuId: String, productWebKey: String, latitude: Double?, longitude: Double?) {
        val productBopis = binding.includePdpFindInStore.clBopisChoiceCallOut
        val includePdpBopisNearbyStores = productBopis.includePdpBopisNearbyStores
        productBopis.btnBopisShowNearbyStores.setOnClickListener {

            if (isAttached()) {
                // Stores are fetched only when the panel is about to open. Closing it, or tapping
                // while it is already visible, sends no request.
                if (productBopis.includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.GONE) {
                    if (showNearbyStores) {
                        // A non-empty preferred store name picks the preferred-store request. A
                        // null or empty name falls back to the coordinates, which default through
                        // ifNull when missing.
                        if (preferredStoreName == null || preferredStoreName.isEmpty())
                            presenter.getStoresByAvailability(sizeId, productWebKey, skuId, 3, latitude.ifNull(), longitude.ifNull())
                        else
                            presenter.getStoresByAvailabilityPreferredStore(preferredStoreName.ifNull(),
                                    productWebKey, skuId, sizeId, 3)
                    } else {
                        if (preferredStoreName == null || preferredStoreName.isEmpty())
                            presenter.getStoresByLocation(3, latitude.ifNull(), longitude.ifNull())
                        else
                            presenter.getStoresByLocationPreferredStore(preferredStoreName.ifNull(), 3)
                    }
                }
                // The toggle decides by comparing the button's current text with the hide string.
                // Any other text on the button makes the next tap open the panel.
                if (productBopis.btnBopisShowNearbyStores.text == getString(R.string.native_shopping_pdp_bopis_hide_nearby_stores)) {
                    includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility = View.GONE
                    productBopis.btnBopisShowNearbyStores.text = getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                } else {
                    includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility = View.VISIBLE
                    productBopis.btnBopisShowNearbyStores.text = getString(R.string.native_shopping_pdp_bopis_hide_nearby_stores)
                }
            }
        }
    }

    private fun manageNearbyStoreAvailability(store: SCoreStoreWS, areItemsAvailable: Boolean, today: View,
                                               standard: View, threeToFiveDays: View, rbBpoisAddToCartNearbyStores: AppCompatRadioButton) {
        if (isAttached()) {
            if (areItemsAvailable) {
                // "-today" is matched anywhere in the code and is checked before the "-standard"
                // suffix, so a code matching both shows the today label.
                if (nullSafe(store.deliveryMode?.code?.contains("-today"))) {
                    today.visibility = View.VISIBLE
                    standard.visibility = View.GONE
                    threeToFiveDays.visibility = View.GONE
                    rbBpoisAddToCartNearbyStores.isEnabled = true
                } else if (nullSafe(store.deliveryMode?.code?.endsWith("-standard"))) {
                    today.visibility = View.GONE
                    standard.visibility = View.VISIBLE
                    threeToFiveDays.visibility = View.GONE
                    rbBpoisAddToCartNearbyStores.isEnabled = true
                } else {
                    today.visibility = View.GONE
                    standard.visibility = View.GONE
                    threeToFiveDays.visibility = View.VISIBLE
                    rbBpoisAddToCartNearbyStores.isEnabled = false
                }
            } else {
                today.visibility = View.GONE
                standard.visibility = View.GONE
                threeToFiveDays.visibility = View.GONE
            }
        }
    }

    private fun manageColorWays(productId: String?, colorWayList: Array<PCoreColorWay>?) {
        getValidatedActivity()?.let {
            val recyclerView = binding.includePdpImage.rvProductColorList

            colorWayList?.let { listOfColorWays ->

                if (recyclerView.adapter == null)
                    recyclerView.adapter = PCoreColorWayAdapter(it, productId, size, listOfColorWays, this)
                else
                    (recyclerView.adapter as? PCoreColorWayAdapter)
                            ?.updateOnColorwaySelection(productId, listOfColorWays, size)

                val selectedItem = (recyclerView.adapter as? PCoreColorWayAdapter)?.selectedPosition
                        ?: 0
                // This scrolls two items before the selection so earlier colorways stay in view.
                // For example, a selected position of 5 scrolls to 3. With no adapter the position
                // defaults to 0.
                recyclerView.scrollToPosition(selectedItem.minus(2))
            }
        }
    }

    private fun manageKlarna(priceStr: Double) {
        getValidatedActivity()?.let {
            // Gift cards and non-positive prices skip this block, so the Klarna view keeps
            // whatever visibility it already had.
            if (it.isKlarna() && !isGiftCard && priceStr > 0.0) {

                val includePdpFlxKlarna = binding.includePdpFlxKlarna

                val realm = Realm.getDefaultInstance()
                // With no stored "klarna_account" payment method, the Klarna callout is hidden.
                PaymentMethodTransactions.getPaymentMethod(realm, "klarna_account")
                        ?.let { paymentMethod ->
                            includePdpFlxKlarna.clPdpKlarna.visibility = View.VISIBLE
                            // The learn-more URL is requested whenever the payment method exists,
                            // even if the amount check below hides the callout.
                            presenter.getKlarnaLearnMoreURL(KlarnaLearnMoreRequestWS(priceStr, LocaleUtils.getLocalesForCustomHeader(ManifestUtils.getSiteId(it))))
                            when {
                                (priceStr <= paymentMethod.maxAmount && paymentMethod.minAmount <= priceStr) -> {
                                    includePdpFlxKlarna.tvKlarna.text = getString(R.string.native_shopping_pdp_klarna_installments)
                                            .formatWithMap(mapOf(StringResourceTokenConstants.KLARNA_INSTALLMENT_AMOUNT to priceStr.equalPaymentFormatted(it)))
                                }
                                priceStr < paymentMethod.minAmount -> {
                                    includePdpFlxKlarna.tvKlarna.text = getString(R.string.native_shopping_pdp_klarna_installments_below_threshold)
                                }
                                else -> {
                                    includePdpFlxKlarna.clPdpKlarna.visibility = View.GONE
                                }
                            }
                        } ?: let { includePdpFlxKlarna.clPdpKlarna.visibility = View.GONE }
            }
        }
    }

    private fun manageFLX(priceStr: Double, productWebKey: String?) {
        getValidatedActivity()?.let {
            if (it.isLoyalty()) {
                val includePdpFlxKlarna = binding.includePdpFlxKlarna

                // Signed-in loyalty members see no sign-up callout. Their potential points are
                // requested for a quantity of 1, and only when a web key exists.
                if (WebService.isAuthenticated(it) && presenter.userLoyaltyStatus) {
                    includePdpFlxKlarna.clFlxCallOut.visibility = View.GONE
                    if (productWebKey != null)
                        presenter.getPotentialLoyaltyPoints(productWebKey, priceStr, 1)
                } else {
                    includePdpFlxKlarna.clFlxCallOut.visibility = View.VISIBLE
                    includePdpFlxKlarna.clFlxCallOut.setOnClickListener { onLearnMoreClicked() }
                }
            }
        }
    }

    private fun manageGiftCard(productType: String?, giftCardCosts: DoubleArray?) {
        getValidatedActivity()?.let {
            // A gift card has no size, store pickup or Klarna/loyalty section, so these sections
            // are hidden before the gift card form is shown.
            binding.includePdpFlxKlarna.clFlxKlarna.visibility = View.GONE
            binding.includePdpFindInStore.clFindInStore.visibility = View.GONE
            binding.includeSize.clPdpSize.visibility = View.GONE
            binding.includePdpGiftCard.apply {
                clPdpGiftCard.visibility = View.VISIBLE
                // Validators are added every time this runs, so calling it more than once on the
                // same views stacks duplicate validators.
                ffvPdpGiftCardValue.addValidator(PriceAmountValidator(it))
                // The form is tied to the add-to-cart button, and the amount field is always
                // required.
                giftCardValidationForm = RequiredValidationForm(binding.btnAddToCart)
                        .also { requiredValidationForm -> requiredValidationForm.add(ffvPdpGiftCardValue) }
                // The recipient email is added to the form and made required only for e-gift
                // cards.
                if (PCorePDPUtils.isEGiftCard(productType)) {
                    ffvGfRecipientEmail.visibility = View.VISIBLE
                    ffvGfRecipientEmail.addValidator(EmailValidator(it))
                    giftCardValidationForm?.add(ffvGfRecipientEmail)
                    ffvGfRecipientEmail.setRequired(true)
                }
                rvGiftCardCost.apply {
                    itemAnimator = DefaultItemAnimator()
                    // Preset amounts are laid out five per row.
                    layoutManager = GridLayoutManager(it, 5)
                    adapter = GiftCardCostAdapter(it, giftCardCosts, this@ProductCorePDPFragment)
                    visibility = View.VISIBLE
                }

                ffvPdpGiftCardValue.textInputEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {

                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Typing a custom amount clears the chosen preset. The focus check keeps text
                    // set from code, for example by picking a preset, from clearing that same
                    // selection.
                    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                        if (isAttached() && ffvPdpGiftCardValue.textInputEditText.hasFocus())
                            (rvGiftCardCost.adapter as? GiftCardCostAdapter)?.clearPosition()
                    }
                })

            }
        }
    }

    private fun manageLaunchProduct(productWebKey: String?, expectedDate: String?) {
        // The launch state is worked out by the presenter from the server time, not from the
        // device clock.
        presenter.getCurrentServerTime(productWebKey, expectedDate)
    }

    private fun manageNameColorGender(productWebKey: String?, rawTitle: String, color: String?, gender: String?) {
        if (isAttached()) {
            val includePdpTitle = binding.includePdpTitle

            view?.announceForAccessibility(rawTitle)

            // The browsing history keeps only the name part of the title, and the category is
            // dropped. The same split is shown as the title below.
            BrowsedProductTransactions.save(Realm.getDefaultInstance(),
                    BrowsedProductDB(productWebKey, rawTitle.separateNameAndCategory().first, null, color, gender))

            includePdpTitle.tvProductTitle.text = rawTitle.separateNameAndCategory().first

            // Gender and color are joined by a spaced bullet only when both are non-blank, as in
            // "Men's • Black". If only one is present it appears alone, and if neither is, the
            // text is empty.
            includePdpTitle.tvProductDescription.text = StringBuilder().apply {
                if (gender.isNotNullOrBlank())
                    append(gender)
                if (gender.isNotNullOrBlank() && color.isNotNullOrBlank())
                    append(" ${context?.getString(R.string.generic_bullet)} ")
                if (color.isNotNullOrBlank())
                    append(color)
            }
        }
    }

}
