/*
 * Shows a list of AddressWS entries in a RecyclerView, inflating each row from the layout resource
 * passed in and filling the name, street lines, town-region-postal line, country, phone and
 * default billing and shipping labels. The adapter keeps its own copy of the list, which
 * updateAddressBookListItems replaces as a whole. Bundle payloads keyed by
 * AddressBookDiffCallback's constants can instead reach the three-argument onBindViewHolder, which
 * then toggles only the default labels. Taps on the row or on its set-default, edit and delete
 * views go to one RecyclerItemClickListener along with the adapter position.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.listener.RecyclerItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.webservice.models.AddressWS

class AddressBookAdapter(private val context: Context, addressBooksArrayList: ArrayList<AddressWS>, @param:LayoutRes private val currentItemLayout: Int) : RecyclerView.Adapter<AddressBookAdapter.AddressBookHolder>() {
    /**
     * Filled once in init from a copy of the constructor list, so later changes to the caller's
     * list reach the adapter only through updateAddressBookListItems.
     */
    private val currentAddressBookArrayList: MutableList<AddressWS>
    /**
     * Stays null until setRecyclerItemClickListener is called, and any click before then is
     * dropped.
     */
    private var recyclerItemClickListener: RecyclerItemClickListener? = null

    /**
     * The adapter's own list, so it reflects every later updateAddressBookListItems call; the
     * fragment empties it when the last address is gone.
     */
    val addressBookArrayList: MutableList<AddressWS>
        get() = currentAddressBookArrayList

    override fun getItemCount(): Int {
        return currentAddressBookArrayList.size
    }

    /**
     * Joins the billing text, then a space and the shipping text. With both flags set the result
     * is the billing text, a space and the shipping text; with only shipping it starts with a
     * space; with neither it is empty.
     */
    private fun getDefaultAddressContentDescription(addressBook: AddressWS): String {
        val contentDescriptionText = StringBuilder()
        if (addressBook.setAsDefaultBilling.nullSafe()) {
            contentDescriptionText.append(context?.getString(R.string.address_book_default_billing_address_a11y))
        }

        if (addressBook.setAsDefaultShipping.nullSafe()) {
            contentDescriptionText.append(" " + context?.getString(R.string.address_book_default_shipping_address_a11y))
        }

        return contentDescriptionText.toString()
    }

    init {
        currentAddressBookArrayList = ArrayList(addressBooksArrayList)
    }

    fun setRecyclerItemClickListener(recyclerItemClickListener: RecyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener
    }

    /**
     * Clears and refills the same list instance in place, so addressBookArrayList shows the new
     * contents too. notifyDataSetChanged sends no payloads, so every visible row goes through the
     * two-argument bind.
     */
    fun updateAddressBookListItems(newAddressBookList: List<AddressWS>) {
        currentAddressBookArrayList.clear()
        currentAddressBookArrayList.addAll(newAddressBookList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookHolder {
        return AddressBookHolder(parent.inflate(currentItemLayout, false))
    }

    /**
     * Each view is set on every bind, either made visible with text or set to GONE, because
     * holders are reused and would otherwise keep the previous address's state. The set-default
     * link is hidden only when the address is already default for both billing and shipping. The
     * layout must contain tv_set_default_address and view_default_address_container, since both
     * are dereferenced with !!.
     */
    override fun onBindViewHolder(holder: AddressBookHolder, position: Int) {
        val addressBook = currentAddressBookArrayList[position]

        // Set Customer Name
        if (addressBook.firstName.isNotNullOrBlank() && addressBook.lastName.isNotNullOrBlank()) {
            // The name comes from a localized template filled by token, so the string resource
            // decides the order of first and last name; the name shows only when both parts are
            // non-blank.
            val customerNameTextView = holder.itemView.findViewById<View>(R.id.tv_customer_name) as AppCompatTextView?
            customerNameTextView?.visibility = View.VISIBLE
            val applicableFormatString = context?.getString(R.string.generic_localized_name)
            val firstNameSubstitution = addressBook.firstName.toTitleCase()
            val lastNameSubstitution = addressBook.lastName.toTitleCase()
            val firstNameToken = StringResourceTokenConstants.FIRST_NAME
            val lastName = StringResourceTokenConstants.LAST_NAME
            val formatProperties = mapOf(firstNameToken to firstNameSubstitution, lastName to lastNameSubstitution)
            customerNameTextView?.setText(applicableFormatString?.formatWithMap(formatProperties))
        } else {
            holder.itemView.findViewById<View>(R.id.tv_customer_name)?.visibility = (View.GONE)
        }

        //Set Default Address Notice visibility
        holder.itemView.findViewById<View>(R.id.tv_set_default_address)!!
                .visibility = if (addressBook.setAsDefaultBilling.nullSafe() && addressBook.setAsDefaultShipping.nullSafe()) View.GONE else View.VISIBLE

        //Set Street Address
        if (addressBook.line1.isNotNullOrBlank()) {
            val streetAddressTextView = holder.itemView.findViewById<View>(R.id.tv_street_address) as AppCompatTextView?
            streetAddressTextView?.visibility = View.VISIBLE
            streetAddressTextView?.setText(addressBook.line1)
        } else {
            holder.itemView.findViewById<View>(R.id.tv_street_address)?.visibility = (View.GONE)
        }
        //Set Address Line 2
        if (addressBook.line2.isNotNullOrBlank()) {
            val addressLine2TextView = holder.itemView.findViewById<View>(R.id.tv_address_line2) as AppCompatTextView?
            addressLine2TextView?.visibility = View.VISIBLE
            addressLine2TextView?.setText(addressBook.line2)
        } else {
            holder.itemView.findViewById<View>(R.id.tv_address_line2)?.visibility = (View.GONE)
        }

        // Set City, State Zip
        val town = if (addressBook.town.isNotNullOrBlank()) {
            // A town in an armed-forces region keeps its stored form, and any other town is
            // title-cased.
            if(RegionManagerUtils.isAddressArmedForces(addressBook.region)){
                addressBook.town
            }else{
                addressBook.town.toTitleCase()
            }
        } else {
            ""
        }
        val region = RegionManagerUtils.getAddressStringFromAddressRegion(addressBook.town, addressBook.region)
        val postalCode = if (addressBook.postalCode.isNotNullOrBlank()) {
            addressBook?.postalCode
        } else {
            ""
        }
        // A blank town or postal code becomes an empty string, and ifNull guards each value, so
        // every token gets a substitution. The line is hidden when the formatted result is null or
        // blank.
        val postalCodeTownRegion = context?.getString(R.string.generic_town_region_postal_code)
                ?.formatWithMap(
                        mapOf(
                                StringResourceTokenConstants.TOWN to town.ifNull(),
                                StringResourceTokenConstants.REGION to region.ifNull(),
                                StringResourceTokenConstants.POSTAL_CODE to postalCode.ifNull()
                        )
                )
        if (postalCodeTownRegion.isNotNullOrBlank()) {
            val cityStateAndPostalCodeTextView = holder.itemView.findViewById<View>(R.id.tv_city_state_zip) as AppCompatTextView?
            cityStateAndPostalCodeTextView?.visibility = View.VISIBLE
            cityStateAndPostalCodeTextView?.setText(postalCodeTownRegion)
            // The spoken description is built apart from the template, from the town, the region
            // and the postal code passed through formatSpacingNumbers.
            cityStateAndPostalCodeTextView!!.contentDescription = "$town $region ${postalCode.formatSpacingNumbers()}"
        } else {
            holder.itemView.findViewById<View>(R.id.tv_city_state_zip)?.visibility = View.GONE
        }

        // Set Country
        if (addressBook.country?.name.isNotNullOrBlank()) {
            val countryTextView = holder.itemView.findViewById<View>(R.id.tv_country) as AppCompatTextView?
            countryTextView?.visibility = View.VISIBLE
            countryTextView?.setText(addressBook?.country?.name)
        } else {
            holder.itemView.findViewById<View>(R.id.tv_country)?.visibility = View.GONE
        }

        //Set Phone Number
        if (addressBook.phone.isNotNullOrBlank()) {
            val phoneNumberTextView = holder.itemView.findViewById<View>(R.id.tv_phone_number) as AppCompatTextView?
            phoneNumberTextView?.visibility = View.VISIBLE
            phoneNumberTextView?.setText(formatPhoneNumber(addressBook.phone))
        } else {
            holder.itemView.findViewById<View>(R.id.tv_phone_number)?.visibility = View.GONE
        }

        //Set Default Address Label
        val defaultAddressBilling = holder.itemView.findViewById<View>(R.id.tv_default_billing) as AppCompatTextView?
        defaultAddressBilling?.visibility = if (addressBook.setAsDefaultBilling.nullSafe()) View.VISIBLE else View.INVISIBLE

        // The default labels use INVISIBLE rather than GONE, so they keep their space in the row
        // whether shown or not.
        val defaultAddressShipping = holder.itemView.findViewById<View>(R.id.tv_default_shipping) as AppCompatTextView?
        defaultAddressShipping?.visibility = if (addressBook.setAsDefaultShipping.nullSafe()) View.VISIBLE else View.INVISIBLE

        holder.itemView.findViewById<View>(R.id.view_default_address_container)!!.contentDescription = getDefaultAddressContentDescription(addressBook)
    }

    /**
     * With no payloads this falls back to the full bind. Otherwise only the first payload is read,
     * and the cast fails if it is not a Bundle. Each key in the bundle toggles one default label,
     * and a label whose key is absent keeps its state.
     */
    override fun onBindViewHolder(holder: AddressBookHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val bundle = payloads[0] as Bundle
            for (key in bundle.keySet()) {
                if (key == AddressBookDiffCallback.KEY_DEFAULT_PAYMENT) {
                    val defaultAddressTextView = holder.itemView.findViewById<View>(R.id.tv_default_billing) as AppCompatTextView?
                    if (defaultAddressTextView != null) {
                        defaultAddressTextView.setVisibility(if (bundle.getBoolean(key)) View.VISIBLE else View.INVISIBLE)
                    }
                }

                if (key == AddressBookDiffCallback.KEY_DEFAULT_SHIPPING) {
                    val defaultAddressTextView = holder.itemView.findViewById<View>(R.id.tv_default_shipping) as AppCompatTextView?
                    if (defaultAddressTextView != null) {
                        defaultAddressTextView.setVisibility(if (bundle.getBoolean(key)) View.VISIBLE else View.INVISIBLE)
                    }
                }
            }
        }
    }

    /**
     * Declared inner so that a click reads whatever listener the adapter holds at that moment.
     */
    inner class AddressBookHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Listeners are attached once for each created holder, not on every bind, and views that
         * the layout lacks are skipped.
         */
        init {
            itemView.findViewById<View>(R.id.tv_set_default_address)?.setOnClickListener(this)
            itemView.findViewById<View>(R.id.tv_edit_address)?.setOnClickListener(this)
            itemView.findViewById<View>(R.id.tv_delete_address)?.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        /**
         * adapterPosition is read at click time, so it reflects moves since the last bind. While
         * the item is being removed it can be RecyclerView.NO_POSITION, and that value is passed
         * on as it is.
         */
        override fun onClick(v: View) {
            if (recyclerItemClickListener != null) {
                recyclerItemClickListener?.onItemClickListener(v, adapterPosition)
            }
        }
    }
}
