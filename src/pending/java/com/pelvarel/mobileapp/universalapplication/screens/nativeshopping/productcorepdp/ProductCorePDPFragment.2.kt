package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.PCorePDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.PermissionUtils
import com.pelvarel.mobileapp.universalapplication.utils.SpacesItemDecoration
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isBopisPDP
import com.pelvarel.mobileapp.universalapplication.utils.setStoreDivision
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPAgeBucketWS
import com.google.android.material.tabs.TabLayout
import io.realm.Realm

/**
 * Product core PDP fragment: quantity spinner, layout setup, age bucket tabs,
 * barcode and BOPIS / find-in-store handling.
 */
class ProductCorePDPFragment : BaseFragment(), ProductCorePDPContract.View,
    OnPCoreColorWayRVListener, OnGiftCardCostListener,
    SizeSelectionListener {

    private lateinit var cartAddWS: CartAddWS
    private var size: String = ""
    private var storeLocatorIntent: Intent? = null

    companion object {
        private const val LOCATION_REQUEST_ENABLE_COUNTER = 3
    }

    private var isGiftCard: Boolean = false
    private val SPACE: Int = 16
    private val LEFT_SPACE: Int = 0
    private val MAXIMUM_QUANTITY: Int = 10


    lateinit var presenter: ProductCorePDPPresenter


    private fun initQuantitySpinner() {
        getValidatedActivity()?.let { activity ->
            if (BuildConfig.FEATURE_QTY_PDP && !isGiftCard) {
                binding.spinnerQuantity.apply {
                    // Builds the items 1 to MAXIMUM_QUANTITY, for example 1 to 10 when it is 10.
                    adapter = ArrayAdapter<Int>(activity, R.layout.spinner_cart_selected_text_view_item, MutableList(MAXIMUM_QUANTITY) { i -> i + 1 })
                            .apply {
                                setDropDownViewResource(R.layout.spinner_cart_drop_down_text_view_item)
                            }
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            // Selection callbacks can arrive after the fragment is detached, when
                            // getString and binding cannot be used.
                            if (isAttached()) {
                                (view as? AppCompatTextView)?.run {
                                    this.text = getString(R.string.cart_qty_selection).formatWithMap(
                                            mapOf(
                                                    StringResourceTokenConstants.CART_ITEM_QUANTITY to parent.getItemAtPosition(position).toString()
                                            )
                                    )
                                    this.contentDescription = getString(R.string.cart_qty_a11y).formatWithMap(
                                            mapOf(
                                                    StringResourceTokenConstants.CART_QUANTITY to parent.getItemAtPosition(position).toString()
                                            )
                                    )
                                }
                                // The spinner value becomes the quantity sent with the cart add;
                                // toInt cannot fail because every item is an Int from the adapter.
                                cartAddWS.productQuantity = parent.getItemAtPosition(position).toString().toInt()
                            }

                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>) {}
                    }
                    // Positions are zero based while the list holds 1 to MAXIMUM_QUANTITY, so
                    // quantity 1 maps to position 0 and quantity 10 to position 9. A
                    // productQuantity outside 1 to 10 gives a position outside the adapter.
                    setSelection(cartAddWS.productQuantity - 1)
                }
                binding.spinnerQuantity.visibility = View.VISIBLE
            } else {
                binding.spinnerQuantity.visibility = View.GONE
            }
        }

    }

    private fun initView(sku: String?) {
        binding.apply {
            includePdpImage.rvProductColorList.apply {
                setHasFixedSize(true)
                addItemDecoration(SpacesItemDecoration(SPACE, LEFT_SPACE))
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                visibility = View.VISIBLE
            }
        }

        // isGiftCard is read by initQuantitySpinner and manageBopisFindInStore, so it must be set
        // before either of them runs.
        isGiftCard = PCorePDPUtils.isGiftCard(sku)
        if (isGiftCard) {
            // A gift card sku also sets the cart entry type from the sku.
            cartAddWS.entryType = PDPUtils.getGiftCardType(sku)
        }
        initQuantitySpinner()
        binding.swipeContainer.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun launchDeviceLocationSetting() {
        getValidatedActivity()?.let {
            val intentLocSettings = PermissionUtils.getPermissionsPageIntent(it)
            // No settings page is opened when no intent is returned.
            if (intentLocSettings != null) {
                // The request code is passed back to onActivityResult when the settings page
                // closes.
                startActivityForResult(intentLocSettings, LOCATION_REQUEST_ENABLE_COUNTER)
            }
        }
    }

    private fun manageAgeBuckets(sku: String?, ageBuckets: Array<PCorePDPAgeBucketWS>?) {
        getValidatedActivity()?.let { activity ->
            if (ageBuckets.isNullOrEmpty()) {
                binding.includeSize.tlAgeBucket.visibility = View.GONE
            } else {
                binding.includeSize.clPdpSize.visibility = View.VISIBLE
                binding.includeSize.tlAgeBucket.apply {
                    // isInitializing keeps onTabSelected from refreshing the product while tabs
                    // are rebuilt and the initial tab is selected; it is cleared only after
                    // select() and setScrollPosition have run, so only taps by the user reach
                    // refreshProduct.
                    var isInitializing = true

                    // Falls back to the first tab when no bucket matches the sku
                    val selectedTab = ageBuckets.indexOfFirst { ageBucket ->
                        sku == ageBucket.sku
                    }.coerceAtLeast(0)

                    // Listeners from an earlier call are removed first, so repeated calls do not
                    // stack listeners that would each call refreshProduct for one tap.
                    clearOnTabSelectedListeners()

                    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            if (!isAttached() || isInitializing) return

                            // Switching age bucket loads another sku, so the chosen size is reset
                            // and its label hidden; a tab whose bucket has no sku does nothing.
                            ageBuckets[tab.position].sku?.let {
                                size = ""
                                binding.includeSize.tvProductSize.visibility = View.GONE
                                refreshProduct(it, false)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                    }
                    addOnTabSelectedListener(onTabSelectedListener)

                    removeAllTabs()
                    ageBuckets.forEachIndexed { index, ageBucket ->
                        newTab().apply {
                            customView = LayoutInflater.from(context)
                                    .inflate(R.layout.tab_accent_selected, null)
                                    .findViewById<AppCompatTextView>(R.id.tv_text)
                                    .apply {
                                        text = ageBucket.ageBucket
                                        if (index == selectedTab) {
                                            setTypeface(null, Typeface.BOLD)
                                            setTextColor(ContextCompat.getColor(activity, R.color.tab_accent_selected_color))
                                        } else {
                                            setTypeface(null, Typeface.NORMAL)
                                            setTextColor(ContextCompat.getColor(activity, R.color.tab_primary_active_unselected_color))
                                        }
                                    }
                        }.also {
                            addTab(it)
                        }
                    }
                    // Example: with three buckets and no sku match, selectedTab is 0, so the first
                    // tab is selected and shown bold.
                    getTabAt(selectedTab)?.select()
                    setScrollPosition(selectedTabPosition, 0f, false)

                    isInitializing = false
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun manageBarcode(barcode: String?) {
        if (isAttached()) {
            // The barcode is only looked up when the store locator feature is on; otherwise the
            // barcode section stays hidden.
            if (barcode.isNotNullOrBlank() && BuildConfig.FEATURE_STORE_LOCATOR) {
                presenter.getStoreBarcode(barcode)
            } else {
                binding.includeBarcode.clPdpBarcode.visibility = View.GONE
            }
        }
    }

    private fun manageBopisChoicePDP(sku: String?, sizeNotRequired: Boolean) {
        getValidatedActivity()?.let { activity ->
            val realm = Realm.getDefaultInstance()
            val preferredStoreDB: PreferredStoreDB? = PreferredStoreTransactions.getPreferredStoreDB(realm)
            binding.includePdpFindInStore.clBopisChoiceCallOut.run {
                if (preferredStoreDB?.storeId.isNotNullOrBlank()) {
                    // A size is still needed: show the preferred store callout and nearby stores
                    if (!sizeNotRequired && (!size.isNotNullOrBlank() || !cartAddWS.productId.isNotNullOrBlank())) {
                        tvBopisPickUpTitle.text = getString(R.string.native_shopping_pdp_bopis_pick_up_store_location).formatWithMap(
                                mapOf(
                                        StringResourceTokenConstants.STORE_NAME to preferredStoreDB?.name?.uppercase(LocaleUtils.getLocaleEncode(activity))
                                )
                        )
                        tvBopisSelectStoreSize.text = getString(R.string.native_shopping_pdp_bopis_select_size)
                        this@ProductCorePDPFragment.storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
                        manageNearbyStoresButton(false,
                                preferredStoreDB?.storeId.ifNull().trim().setStoreDivision(),
                                size.ifNull(), sku, cartAddWS.productId.ifNull(),
                                null, null)
                        // Asks for 3 stores when the nearby stores block is visible and only 1
                        // otherwise.
                        val listMaxValue = if (includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.VISIBLE) 3 else 1
                        presenter.getStoresByLocationPreferredStore(preferredStoreDB?.storeId.ifNull().trim().setStoreDivision(), listMaxValue)
                    } else {
                        // Size and product id are known, or no size is needed, so availability is
                        // looked up directly for the preferred store.
                        getStoreWithAvailability(
                                preferredStoreDB?.name?.uppercase().ifNull(),
                                preferredStoreDB?.storeId.ifNull().trim().setStoreDivision(),
                                size,
                                sku.ifNull(),
                                cartAddWS.productId.ifNull()
                        )
                    }
                } else {
                    // Without a preferred store the user is sent to the store locator to choose
                    // one.
                    tvBopisSelectStoreSize.text = getString(R.string.native_shopping_pdp_bopis_select_store)
                    cbBopisPickupInStore.setOnCheckedChangeListener { _, isChecked ->
                        if (isAttached() && isChecked) {
                            this@ProductCorePDPFragment.storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
                            startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                        }
                    }
                    btnBopisShowNearbyStores.setOnClickListener {
                        if (isAttached()) {
                            this@ProductCorePDPFragment.storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
                            startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                        }
                    }
                    // Falls back to a lookup by location when no preferred store is saved.
                    getLocation(sku, size, cartAddWS.productId, sizeNotRequired)
                }
            }
        }
    }

    private fun manageBopisFindInStore(sku: String?, sizeNotRequired: Boolean) {
        getValidatedActivity()?.let { activity ->
            binding.includePdpFindInStore.apply {
                // Find in store is hidden for the "fleu" flavor, gift cards, return label skus, or
                // when the store locator feature is off.
                if (BuildConfig.FEATURE_STORE_LOCATOR && BuildConfig.FLAVOR != "fleu" && !isGiftCard && !PDPUtils.isReturnLabel(sku)) {
                    clFindInStore.visibility = View.VISIBLE
                    // The intent is rebuilt for this sku before any handler below starts it.
                    updateStoreLocatorIntent(sku)
                    if (isBopis(activity)) {
                        if (isBopisPDP(activity)) {
                            clBopisChoiceCallOut.clPdpBopisStore.visibility = View.VISIBLE
                            clBopisCallOut.clPdpBopisStore.visibility = View.GONE
                            manageBopisChoicePDP(sku, sizeNotRequired)
                        } else {
                            clBopisCallOut.clPdpBopisStore.visibility = View.VISIBLE
                            clBopisChoiceCallOut.clPdpBopisStore.visibility = View.GONE
                        }
                        cvPdpInStoreAvailability.visibility = View.GONE
                        clBopisCallOut.btnBopisFindAStore.setOnClickListener {
                            if (isAttached()) {
                                // The store locator opens only once a size is chosen or no size is
                                // needed; otherwise an alert asks for a size.
                                if (sizeNotRequired || size.isNotEmpty()) {
                                    startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                                } else {
                                    showAlert("",
                                            getString(R.string.native_shopping_pdp_no_size_selected),
                                            getString(R.string.generic_ok),
                                            { dialog, _ ->
                                                dialog.dismiss()
                                            },
                                            null, null)
                                }
                            }
                        }
                    } else {
                        clBopisCallOut.clPdpBopisStore.visibility = View.GONE
                        cvPdpInStoreAvailability.visibility = View.VISIBLE
                        btnPdpFindInStoreLink.setOnClickListener {
                            if (isAttached()) {
                                // Same size check as the BOPIS find-a-store button.
                                if (sizeNotRequired || size.isNotEmpty()) {
                                    startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                                } else {
                                    showAlert("",
                                            getString(R.string.native_shopping_pdp_no_size_selected),
                                            getString(R.string.generic_ok),
                                            { dialog, _ ->
                                                dialog.dismiss()
                                            },
                                            null, null)
                                }
                            }
                        }
                    }
                } else {
                    clFindInStore.visibility = View.GONE
                }
            }
        }
    }

}
