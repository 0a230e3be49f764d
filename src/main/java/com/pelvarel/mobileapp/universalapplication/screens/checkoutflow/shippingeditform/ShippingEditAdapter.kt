/*
 * Binds address records into selectable rows. Each row shows the name, street lines, a
 * town/region/postal line built from a localized template, the country, the phone number and
 * default billing/shipping badges. The row radio buttons act as one single-choice group, with the
 * choice held in selectedId and radioButtonLast. Both binding the selected row and tapping a radio
 * button pass the address to the click listener. updatePaymentEditListItems swaps the data and the
 * selection together.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingeditform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.extensions.configureTextAndVisibility
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.AddressWS
import kotlinx.android.synthetic.main.item_shippingedit.view.*

class ShippingEditAdapter(
    context: Context?,
    private var addressBookList: List<AddressWS>,
    private var selectedId: String?,
    private val shippingItemClickListener: ShippingEditClickListener
) :
    RecyclerView.Adapter<ShippingEditAdapter.ViewHolder>() {
    // Radio button of the row last bound or clicked as selected, kept so a click can uncheck it
    // directly instead of rebinding the list.
    private var radioButtonLast: AppCompatRadioButton? = null
    // The template is read once at construction, and it falls back to an empty string when no
    // context is given.
    private val genericTownRegionPostalCode: String = context?.getString(R.string.generic_town_region_postal_code) ?: ""

    override fun getItemCount(): Int = addressBookList.size

    // notifyDataSetChanged rebinds every row, so each checked state is worked out again from the
    // new selectedId.
    fun updatePaymentEditListItems(mAddressBookList: List<AddressWS>, selectedId: String) {
        this.addressBookList = mAddressBookList
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_shippingedit))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addressWs = addressBookList[position]
        holder.itemView.tv_customer_first_name.configureTextAndVisibility(addressWs.firstName)
        holder.itemView.tv_customer_last_name.configureTextAndVisibility(addressWs.lastName)
        holder.itemView.tv_street_address.configureTextAndVisibility(addressWs.line1)
        holder.itemView.tv_address_line2.configureTextAndVisibility(addressWs.line2)
        val town = addressWs.town.ifNull()
        // Armed forces towns keep their original casing
        val cleanTown =
            if (RegionManagerUtils.isAddressArmedForces(addressWs.region)) town else town.toTitleCase()
        // Both town and region are passed, so the region text can depend on the town as well as
        // the region value.
        val region = RegionManagerUtils.getAddressStringFromAddressRegion(addressWs.town, addressWs.region)
        val postalCode = addressWs.postalCode.ifNull()
        // Pairs each token constant with its value for formatWithMap to place into the template.
        val addressData = mapOf(
            StringResourceTokenConstants.TOWN to cleanTown,
            StringResourceTokenConstants.REGION to region,
            StringResourceTokenConstants.POSTAL_CODE to postalCode
        )
        val formattedTownRegionPostalCode = genericTownRegionPostalCode.formatWithMap(addressData)
        holder.itemView.tv_city_state_zip.configureTextAndVisibility(formattedTownRegionPostalCode)
        holder.itemView.tv_country.configureTextAndVisibility(addressWs.country?.name)
        holder.itemView.tv_phone_number.configureTextAndVisibility(formatPhoneNumber(addressWs.phone))
        // INVISIBLE keeps the badge's space in the layout, so rows with and without a default
        // badge line up the same.
        holder.itemView.tv_default_payment.visibility = if (addressWs.setAsDefaultBilling.nullSafe()) View.VISIBLE else View.INVISIBLE
        holder.itemView.tv_default_shipping.visibility = if (addressWs.setAsDefaultShipping.nullSafe()) View.VISIBLE else View.INVISIBLE

        val isSelected = addressWs.id == selectedId

        // This runs on every bind of the selected row, including rebinds after scrolling or an
        // update, so the listener can receive the same address more than once.
        if (isSelected) {
            radioButtonLast = holder.itemView.rb_address
            selectedId = addressWs.id
            shippingItemClickListener.onDefaultAddress(addressWs)
        }

        // Set in both cases because a recycled holder keeps the checked state of the row it showed
        // before.
        holder.itemView.rb_address.isChecked = isSelected

        holder.itemView.rb_address.setOnClickListener {
            // The previous button is unchecked first, so a tap on the same button still ends
            // checked.
            radioButtonLast?.isChecked = false
            selectedId = addressWs.id
            holder.itemView.rb_address.isChecked = true
            radioButtonLast = holder.itemView.rb_address
            shippingItemClickListener.onDefaultAddress(addressWs)
        }
    }

    // Payloads are ignored, and every partial update does a full rebind.
    override fun onBindViewHolder(holder: ViewHolder, position: Int,
                                  payloads: MutableList<Any>) = onBindViewHolder(holder, position)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
