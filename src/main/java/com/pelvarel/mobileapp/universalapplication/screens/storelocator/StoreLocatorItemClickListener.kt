/*
 * Declares the callbacks that store-locator rows and detail screens send back to their host. These
 * cover detail, directions, phone and my-store actions, cart add and edit, and reserved-store
 * updates. Most actions exist once for StoreWS and once for SCoreStoreWS, so an implementer must
 * handle both models.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import android.os.Bundle
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS

interface StoreLocatorItemClickListener {
    fun onDetailClicked(bundle: Bundle?, store: StoreWS?, position: Int)
    fun onDirectionsClicked(store: StoreWS?)
    fun onPhoneClicked(store: StoreWS?)
    /**
     * position defaults to null, so callers may leave it out.
     */
    fun setMyStoreClicked(myStoreStatus: Boolean, store: StoreWS, position: Int? = null)

    fun onDetailClicked(bundle: Bundle?, store: SCoreStoreWS?, position: Int)
    fun onDirectionsClicked(store: SCoreStoreWS?)
    fun onPhoneClicked(store: SCoreStoreWS?)
    fun setMyStoreSCoreClicked(myStoreStatus: Boolean, store: SCoreStoreWS, position: Int? = null)
    fun shopStoreInventory(selectedStoreNumber: String?)

    fun addProductToCart(store: StoreWS?, productCode: String?, quantity: Int?, variantCode: String)
    fun editProductInCart(
        cartEntryNumber: Long?,
        store: StoreWS?,
        productCode: String?,
        quantity: Int?,
        locator: String?,
        variantCode: String?
    )

    /**
     * Unlike the StoreWS version, this takes both sku and size as non-null strings.
     */
    fun addSCoreProductToCart(selectedStore: SCoreStoreWS?, productId: String?, qty: Int?, sku: String, size: String)
    fun editSCoreProductInCart(cartEntryNumber: Long?, selectedStore: SCoreStoreWS?, productId: String?, qty: Int?, size: String?, sku: String?)

    /**
     * Passes the whole reserved list together with a row position.
     */
    fun reservedStoreDataChanged(reservedStores: List<StoreWS>, position: Int)
    fun reservedStoreMaxReached()
}
