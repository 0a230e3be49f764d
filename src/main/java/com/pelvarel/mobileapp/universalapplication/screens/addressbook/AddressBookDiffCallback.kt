/*
 * Compares two nullable AddressWS lists for DiffUtil, treating a null list as size zero. Content
 * equality checks the names, first street line, town, postal code, country, phone and two flags.
 * getChangePayload turns a change confined to the default flags into a Bundle keyed by the
 * companion constants. The adapter's payload bind reads that Bundle to toggle its default labels
 * without a full rebind.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.pelvarel.mobileapp.webservice.models.AddressWS

class AddressBookDiffCallback(private val oldAddressBookList: List<AddressWS>?,
                              private val newAddressBookList: List<AddressWS>?) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldAddressBookList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newAddressBookList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When both lists have the same length, every position pair counts as the same item, so
        // DiffUtil reports in-place changes only. Items are matched with equals only when the
        // lengths differ.
        return if (getOldListSize() == getNewListSize()) {
            true
        } else oldAddressBookList?.get(oldItemPosition) == newAddressBookList?.get(newItemPosition)
    }

    /**
     * Each field is compared through ?. and ==, so a field that is null on both sides counts as
     * equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemAddressResponse = oldAddressBookList?.get(oldItemPosition)
        val newItemAddressResponse = newAddressBookList?.get(newItemPosition)
        return oldItemAddressResponse?.firstName == newItemAddressResponse?.firstName && oldItemAddressResponse?.lastName == newItemAddressResponse?.lastName
                && oldItemAddressResponse?.line1 == newItemAddressResponse?.line1
                && oldItemAddressResponse?.town == newItemAddressResponse?.town
                && oldItemAddressResponse?.postalCode == newItemAddressResponse?.postalCode
                && oldItemAddressResponse?.country == newItemAddressResponse?.country
                && oldItemAddressResponse?.phone == newItemAddressResponse?.phone
                && oldItemAddressResponse?.setAsBilling == newItemAddressResponse?.setAsBilling
                && oldItemAddressResponse?.setAsDefaultShipping == newItemAddressResponse?.setAsDefaultShipping
    }

    /**
     * A payload holds only the default flags that changed, and only their non-null new values.
     * When it is empty, or when any other field changed too, null is returned so that DiffUtil
     * does a full rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newProduct = newAddressBookList?.get(newItemPosition)
        val oldProduct = oldAddressBookList?.get(oldItemPosition)
        // putBoolean is skipped when the new flag is null, so a flag that changes to null adds
        // nothing to the bundle.
        val diffBundle = Bundle()
        if (newProduct?.setAsDefaultShipping != oldProduct?.setAsDefaultShipping) {
            newProduct?.setAsDefaultShipping?.let { diffBundle.putBoolean(KEY_DEFAULT_SHIPPING, it) }
        }
        if (newProduct?.setAsBilling != oldProduct?.setAsBilling) {
            newProduct?.setAsBilling?.let { diffBundle.putBoolean(KEY_DEFAULT_PAYMENT, it) }
        }
        // Example: if only setAsDefaultShipping goes from false to true, the bundle holds that key
        // set to true and is returned. If the phone also changed, null is returned and the row is
        // fully rebound.
        val otherFieldsChanged = newProduct?.firstName != oldProduct?.firstName || newProduct?.lastName != oldProduct?.lastName
                || newProduct?.line1 != oldProduct?.line1 || newProduct?.line2 != oldProduct?.line2
                || newProduct?.town != oldProduct?.town || newProduct?.region != oldProduct?.region
                || newProduct?.postalCode != oldProduct?.postalCode || newProduct?.country != oldProduct?.country
                || newProduct?.phone != oldProduct?.phone
        return if (diffBundle.size() == 0 || otherFieldsChanged) null else diffBundle
    }

    companion object {

        /**
         * These keys are shared with AddressBookAdapter's payload bind, so both sides must use the
         * same strings.
         */
        val KEY_DEFAULT_SHIPPING = "DEFAULT SHIPPING"
        val KEY_DEFAULT_PAYMENT = "DEFAULT PAYMENT"
    }
}
