package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS

class ProductCorePDPFragment : BaseFragment(), ProductCorePDPContract.View, OnPCoreColorWayRVListener,
    OnGiftCardCostListener, SizeSelectionListener {

    /**
     * This must be initialised before any pickup checkbox callback or managePickupCheckbox runs
     * while pickup is checked. Otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var cartAddWS: CartAddWS
    private var storeLocatorIntent: Intent? = null

    private fun manageNearbyStoresHeight() {
        if (isAttached) {
            with(binding.includePdpFindInStore.clBopisChoiceCallOut) {
                val nearbyStoresBinding = includePdpBopisNearbyStores
                // The expand target is the container's current height. It is read once before
                // animating, and every frame sets an explicit pixel height.
                val height = nearbyStoresBinding.clPdpBopisNearbyStores.height
                val finalText: String
                // The direction comes from the button label: "show" expands and "hide" collapses.
                // The label only changes when the animation ends, so a second tap during the 500
                // ms run animates the same way again.
                val animation = if (btnBopisShowNearbyStores.text ==
                    getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                ) {
                    finalText = getString(R.string.native_shopping_pdp_bopis_hide_nearby_stores)
                    ValueAnimator.ofInt(0, height).also {
                        view?.announceForAccessibility(getString(R.string.native_shopping_items_expansion_a11y))
                    }
                } else {
                    finalText = getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                    ValueAnimator.ofInt(height, 0).also {
                        view?.announceForAccessibility(getString(R.string.native_shopping_items_collapse_a11y))
                    }
                }

                animation.addUpdateListener { valueAnimator ->
                    if (isAttached) {
                        nearbyStoresBinding.clPdpBopisNearbyStores.layoutParams.height =
                            valueAnimator.animatedValue as Int
                        nearbyStoresBinding.clPdpBopisNearbyStores.requestLayout()
                    }
                }

                animation.interpolator = AccelerateDecelerateInterpolator()
                // Duration is in milliseconds.
                animation.duration = 500
                animation.start()

                // The listener is added after start(), but the animation runs on later frames.
                // With a 500 ms duration the end callback still reaches it.
                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        if (isAttached) {
                            btnBopisShowNearbyStores.text = finalText
                            // Comparing against the "show" label means the list collapsed, so it
                            // is removed from layout rather than left at zero height.
                            if (finalText == getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)) {
                                nearbyStoresBinding.clPdpBopisNearbyStores.visibility = View.GONE
                            } else {
                                nearbyStoresBinding.clPdpBopisNearbyStores.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
            }
        }
    }

    /**
     * Up to three stores from storeWS are shown, in array order. preferredStore is only forwarded
     * to the store locator.
     */
    private fun manageNearbyStoresList(
        storeWS: Array<SCoreStoreWS>,
        isSizeSelected: Boolean,
        preferredStore: String?
    ) {
        if (isAttached) {
            with(binding.includePdpFindInStore.clBopisChoiceCallOut) {
                // The first row's radio is checked by default and the others are cleared. The
                // pickup section is bound to the first store, which runs again just below.
                val nearbyStores = includePdpBopisNearbyStores.apply {
                    if (storeWS.isNotEmpty()) {
                        managePickupCheckbox(storeWS[0], isSizeSelected)
                    }
                    // Setting isChecked here happens before the row listeners are set below. Any
                    // listener from an earlier bind may still fire for these changes.
                    rbBopisNearbyStoreCheck1.isChecked = true
                    rbBopisNearbyStoreCheck2.isChecked = false
                    rbBopisNearbyStoreCheck3.isChecked = false
                }
                when {
                    storeWS.isNotEmpty() -> {
                        storeWS[0].apply {
                            managePickupCheckbox(this, isSizeSelected)
                            manageNearbyStoreAvailability(
                                this,
                                isSizeSelected,
                                nearbyStores.tvBopisNearbyStorePickupTimeframe1,
                                nearbyStores.tvBopisNearbyStorePickupTimeframeS2s1,
                                nearbyStores.tvBopisNearbyStorePickupNotAvailable1,
                                nearbyStores.rbBopisNearbyStoreCheck1
                            )
                        }
                        with(nearbyStores) {
                            clStore1.visibility = View.VISIBLE
                            // Rows two and three are hidden here. The blocks below make them
                            // visible again only when the list has enough entries.
                            clStore2.visibility = View.GONE
                            clStore3.visibility = View.GONE
                            tvBopisNearbyStoreName1.text = storeWS[0].storeName
                            tvBopisNearbyStoreDistance1.text = storeWS[0].formattedDistance
                            // Choosing a row rebinds pickup to that store, clears the other two
                            // radios and ticks pickup in store.
                            rbBopisNearbyStoreCheck1.setOnCheckedChangeListener { _, isChecked ->
                                if (isAttached && isChecked) {
                                    managePickupCheckbox(
                                        storeWS[0],
                                        isSizeSelected
                                    )
                                    rbBopisNearbyStoreCheck2.isChecked = false
                                    rbBopisNearbyStoreCheck3.isChecked = false
                                    // Checking pickup fires its listener if it was unchecked. That
                                    // listener stores this row's store number, after
                                    // managePickupCheckbox has rebound it to this store.
                                    binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked = true
                                }
                            }
                        }
                    }
                }
                when {
                    // The second row is shown for two or more stores.
                    storeWS.size >= 2 -> {
                        storeWS[1].apply {
                            manageNearbyStoreAvailability(
                                this,
                                isSizeSelected,
                                nearbyStores.tvBopisNearbyStorePickupTimeframe2,
                                nearbyStores.tvBopisNearbyStorePickupTimeframeS2s2,
                                nearbyStores.tvBopisNearbyStorePickupNotAvailable2,
                                nearbyStores.rbBopisNearbyStoreCheck2
                            )
                        }
                        with(nearbyStores) {
                            clStore2.visibility = View.VISIBLE
                            clStore3.visibility = View.GONE
                            tvBopisNearbyStoreName2.text = storeWS[1].storeName
                            tvBopisNearbyStoreDistance2.text = storeWS[1].formattedDistance
                            rbBopisNearbyStoreCheck2.setOnCheckedChangeListener { _, isChecked ->
                                if (isAttached && isChecked) {
                                    managePickupCheckbox(
                                        storeWS[1],
                                        isSizeSelected
                                    )
                                    rbBopisNearbyStoreCheck1.isChecked = false
                                    rbBopisNearbyStoreCheck3.isChecked = false
                                    binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked = true
                                }
                            }
                        }
                    }
                }
                when {
                    // The third row is shown only when exactly three stores are given.
                    storeWS.size == 3 -> {
                        storeWS[2].apply {
                            manageNearbyStoreAvailability(
                                this,
                                isSizeSelected,
                                nearbyStores.tvBopisNearbyStorePickupTimeframe3,
                                nearbyStores.tvBopisNearbyStorePickupTimeframeS2s3,
                                nearbyStores.tvBopisNearbyStorePickupNotAvailable3,
                                nearbyStores.rbBopisNearbyStoreCheck3
                            )
                        }
                        with(nearbyStores) {
                            clStore3.visibility = View.VISIBLE
                            tvBopisNearbyStoreName3.text = storeWS[2].storeName
                            tvBopisNearbyStoreDistance3.text = storeWS[2].formattedDistance
                            rbBopisNearbyStoreCheck3.setOnCheckedChangeListener { _, isChecked ->
                                if (isAttached && isChecked) {
                                    managePickupCheckbox(
                                        storeWS[2],
                                        isSizeSelected
                                    )
                                    rbBopisNearbyStoreCheck1.isChecked = false
                                    rbBopisNearbyStoreCheck2.isChecked = false
                                    cbBopisPickupInStore.isChecked = true
                                }
                            }
                        }
                    }
                }
                with(nearbyStores) {
                    btnMoreStores.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            if (isAttached) {
                                // The preferred store extra is added only when both the store and
                                // the locator intent are non-null. The intent is started either
                                // way.
                                preferredStore?.let {
                                    storeLocatorIntent?.apply {
                                        putExtra(
                                            "STORE_LOCATOR_PREFERRED_STORE",
                                            preferredStore
                                        )
                                    }
                                }
                                // The intent is reused across clicks, so an extra put earlier
                                // stays on it.
                                startActivity(storeLocatorIntent)
                            }
                        }
                    }
                }
            }
        }
    }

    // Manage Pickup Checkbox for Selected Store
    private fun managePickupCheckbox(storeWS: SCoreStoreWS, isSizeSelected: Boolean) {
        // With no validated activity, nothing runs: no listener, title or timeframe update.
        validatedActivity?.let { activity ->
            with(binding.includePdpFindInStore.clBopisChoiceCallOut) {
                // Each call replaces the listener. It captures the store passed now, so checking
                // pickup always writes the most recently managed store into cartAddWS.
                cbBopisPickupInStore.setOnCheckedChangeListener { _, isChecked ->
                    if (isAttached) {
                        when {
                            isChecked -> {
                                // When the activity is gone, nullSafe turns the null into false,
                                // so only the store number is written.
                                if (validatedActivity?.isCartCore().nullSafe()) {
                                    cartAddWS.apply {
                                        fulfillmentMode = "PICK"
                                    }
                                }
                                cartAddWS.apply {
                                    pickupStore = storeWS.storeNumber
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
                // The store name is uppercased before it is substituted into the title. A null
                // name passes null into the map.
                tvBopisPickUpTitle.text = formatWithMap(
                    getString(R.string.native_shopping_pdp_bopis_pick_up_store_location),
                    mapOf(StringResourceTokenConstants.STORE_NAME to storeWS.storeName?.uppercase())
                )
                when {
                    isSizeSelected -> {
                        tvBopisSelectStoreSize.visibility = View.GONE
                        when {
                            // A code containing "-today" anywhere wins over a "-standard" suffix.
                            // A null mode or code falls through to "not available".
                            storeWS.deliveryMode?.code?.contains("-today").nullSafe() -> {
                                tvBopisPickupTimeframe.visibility = View.VISIBLE
                                tvBopisPickupTimeframeS2s.visibility = View.GONE
                                tvBopisPickupNotAvailable.visibility = View.GONE
                            }
                            storeWS.deliveryMode?.code?.endsWith("-standard")
                                .nullSafe() -> {
                                tvBopisPickupTimeframe.visibility = View.GONE
                                tvBopisPickupTimeframeS2s.visibility = View.VISIBLE
                                tvBopisPickupNotAvailable.visibility = View.GONE
                            }
                            else -> {
                                tvBopisPickupTimeframe.visibility = View.GONE
                                tvBopisPickupTimeframeS2s.visibility = View.GONE
                                tvBopisPickupNotAvailable.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        // Without a size, the timeframes are hidden and a prompt to select a size
                        // is shown instead.
                        tvBopisSelectStoreSize.visibility = View.VISIBLE
                        tvBopisSelectStoreSize.text =
                            getString(R.string.native_shopping_pdp_bopis_select_size)
                        tvBopisPickupTimeframe.visibility = View.GONE
                        tvBopisPickupTimeframeS2s.visibility = View.GONE
                        tvBopisPickupNotAvailable.visibility = View.GONE

                    }
                }
                // Setting the listener above does not fire it for the current state. If pickup is
                // already checked, the cart fields are written here straight away for this store.
                if (cbBopisPickupInStore.isChecked) {
                    if (activity.isCartCore()) {
                        cartAddWS.apply {
                            fulfillmentMode = "PICK"

                        }
                    }
                    cartAddWS.apply {
                        pickupStore = storeWS.storeNumber
                    }
                }
            }
        }
    }

}
