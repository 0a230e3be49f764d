/*
 * Drives the pick-up store card on the shop landing screen. configureViewHolder wires the shop and
 * change-store buttons and registers itself with the presenter, and the presenter answers through
 * updateMyStore with a PreferredStoreDB or null. A null store shows the no-store message; a real
 * store shows a two-line address and relabels the button. The store id is remembered so the shop
 * button can hand it to goToSelectedStorePLP. The context is stored only in configureViewHolder,
 * so that call must come before updateMyStore.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants

class ShopLandingViewHolderMyStore(view: View) : BaseViewHolder(view), ShopLandingContract.MyStoreView {
    private val shopStoreButton = itemView.findViewById<AppCompatButton>(R.id.btn_item_shop)
    private val setStoreButton = itemView.findViewById<AppCompatButton>(R.id.btn_change_pick_up_store)
    private val tvNoStore = itemView.findViewById<AppCompatTextView>(R.id.tv_no_pick_up_store_selected)
    private val tvLine1 = itemView.findViewById<AppCompatTextView>(R.id.tv_pick_up_store_street_address)
    private val tvLine2 = itemView.findViewById<AppCompatTextView>(R.id.tv_pick_up_store_city_state)

    private var presenter: ShopLandingContract.Presenter? = null
    /**
     * Assigned only in updateMyStore's non-null branch and null until then; the shop button passes
     * whatever it holds, null included, to goToSelectedStorePLP.
     */
    private var selectedStoreId: String? = null
    /**
     * lateinit and read by updateMyStore for strings and the locale, so calling updateMyStore
     * before configureViewHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // An unchecked cast, so passing any other presenter type throws ClassCastException here.
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    /**
     * This view is registered with the presenter before getPreferredStore so the presenter has it
     * when it calls back with updateMyStore.
     */
    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter) {
        this.context = context
        presenter.setMyStoreView(this)
        // The card starts in the no-store state until the presenter answers.
        tvNoStore.visibility = View.VISIBLE

        shopStoreButton.setOnClickListener {
            presenter.goToSelectedStorePLP(selectedStoreId)
        }

        setStoreButton.visibility = View.VISIBLE
        // This is the label for the no-store case; updateMyStore switches it to the change-store
        // text once a store is known and back again on null.
        setStoreButton.text = context.resources.getString(R.string.generic_find_in_store)
        setStoreButton.setOnClickListener {
            presenter.goToStoreLocator()
        }

        // Any updateMyStore this triggers finds the listeners and default labels above already in
        // place.
        presenter.getPreferredStore()
    }

    override fun updateMyStore(db: PreferredStoreDB?) {
        when (db) {
            null -> {
                tvNoStore.visibility = View.VISIBLE
                tvLine1.visibility = View.GONE
                tvLine2.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the card
                // does not reflow between the two states.
                shopStoreButton.visibility = View.INVISIBLE
                setStoreButton.text = context.resources.getString(R.string.generic_find_in_store)
            }
            else -> {
                selectedStoreId = db.storeId
                tvNoStore.visibility = View.GONE
                setStoreButton.text = context.resources.getString(R.string.generic_button_change_store)
                // Even with a store set, the shop button shows only when
                // isShopStoreInventory(context) is true.
                if (isShopStoreInventory(context)) {
                    shopStoreButton.visibility = View.VISIBLE
                } else {
                    shopStoreButton.visibility = View.INVISIBLE
                }

                tvLine1.visibility = View.VISIBLE
                tvLine1.text = db.line1.toTitleCase()

                tvLine2.visibility = View.VISIBLE
                // Picks the fullest address the data allows: city, state code and zip, or else
                // city and zip. With city, code and zip all present, the first branch fills the
                // CITY, STATE and ZIP_CODE tokens, applying toTitleCase to the city and
                // upper-casing the code in the locale from LocaleUtils.
                when {
                    db.city.isNotNullOrBlank() && db.isocodeShort.isNotNullOrBlank() && db.zipcode.isNotNullOrBlank() -> {
                        tvLine2.text = context.resources
                            .getString(R.string.generic_city_state_zipcode)
                            .formatWithMap(mapOf(
                                Pair(StringResourceTokenConstants.CITY, db.city.toTitleCase()),
                                Pair(StringResourceTokenConstants.STATE, db.isocodeShort?.uppercase(LocaleUtils.getLocaleEncode(context))),
                                Pair(StringResourceTokenConstants.ZIP_CODE, db.zipcode)))

                        // The spoken text differs from the shown one: it takes db.state instead of
                        // isocodeShort, and it passes the zip through formatSpacingNumbers.
                        tvLine2.contentDescription = context.resources
                            .getString(R.string.generic_city_state_zipcode)
                            .formatWithMap(mapOf(
                                Pair(StringResourceTokenConstants.CITY, db.city.toTitleCase()),
                                Pair(StringResourceTokenConstants.STATE, db.state?.uppercase(LocaleUtils.getLocaleEncode(context))),
                                Pair(StringResourceTokenConstants.ZIP_CODE, db.zipcode.formatSpacingNumbers())))
                    }

                    // Reached when the state code is blank but city and zip are present; the
                    // generic_city_zip template has no state token.
                    db.city.isNotNullOrBlank() && db.zipcode.isNotNullOrBlank() -> {
                        tvLine2.text = context.resources
                            .getString(R.string.generic_city_zip)
                            .formatWithMap(mapOf(
                                Pair(StringResourceTokenConstants.CITY, db.city.toTitleCase()),
                                Pair(StringResourceTokenConstants.ZIP_CODE, db.zipcode)))

                        tvLine2.contentDescription = context.resources
                            .getString(R.string.generic_city_zip)
                            .formatWithMap(mapOf(
                                Pair(StringResourceTokenConstants.CITY, db.city.toTitleCase()),
                                Pair(StringResourceTokenConstants.ZIP_CODE, db.zipcode.formatSpacingNumbers())))
                    }
                }
            }
        }
    }
}
