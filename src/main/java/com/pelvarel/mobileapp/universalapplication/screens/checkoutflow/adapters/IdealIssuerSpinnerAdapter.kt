/*
 * Shows payment method detail items from a Realm list in a spinner. Only the closed view is
 * changed: its left and bottom padding are cleared while top and right are kept, and the dropdown
 * rows come unchanged from the base adapter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsItemsDB

import io.realm.RealmList

class IdealIssuerSpinnerAdapter(context: Context, resource: Int, objects: RealmList<PaymentMethodDetailsItemsDB>) : ArrayAdapter<PaymentMethodDetailsItemsDB>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).apply {
            setPadding(0, paddingTop, paddingRight, 0)
        }
    }
}
