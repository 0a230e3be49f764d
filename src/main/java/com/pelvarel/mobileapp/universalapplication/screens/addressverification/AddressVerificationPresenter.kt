/*
 * Builds a one-line display string for an AddressWS and sends page-view and save-button tracking
 * to AppAnalytics for the verification screen. The view is handed to BasePresenter.setView as soon
 * as the presenter is constructed. Both tracking methods send nothing when the location is null or
 * blank, and they tag the data with that location under the same fixed key.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification

import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.AddressWS

class AddressVerificationPresenter(application: Application, addressVerificationView: AddressVerificationContract.View)
    : BasePresenter<AddressVerificationContract.View>(application), AddressVerificationContract.Presenter
{
    init {
        setView(addressVerificationView, this)
    }

    // Parts are joined in a fixed order, each followed by one space, so the result always ends
    // with a space. line2, town and both region codes are skipped when null or blank, but line1
    // and postalCode are always appended. Example: "10 High St", blank line2, "Town", isocodeShort
    // "AB", "12345", countryIso "XY", with boldPostalCode false, gives "10 High St Town AB 12345
    // XY ".
    override fun formatAddress(address: AddressWS, boldPostalCode: Boolean): String {
        return with(StringBuilder()) {
            append(address.line1)
            append(" ")
            if (address.line2.isNotNullOrBlank()) {
                append(address.line2)
                append(" ")
            }
            if (address.town.isNotNullOrBlank()) {
                append(address.town)
                append(" ")
            }
            address.region?.isocodeShort?.let { isocodeShort ->
                if (isocodeShort.isNotNullOrBlank()) {
                    append(isocodeShort)
                    append(" ")
                }
            }
            // Only this branch passes the postal code through formatSpacingNumbers; otherwise it
            // is appended as stored.
            if (boldPostalCode) {
                append(address.postalCode.formatSpacingNumbers())
                append(" ")
            } else {
                append(address.postalCode)
                append(" ")
            }
            address.region?.countryIso?.let { countryIso ->
                if (countryIso.isNotNullOrBlank()) {
                    append(countryIso)
                    append(" ")
                }
            }

            return toString()
        }
    }

    override fun sendPageViewAnalyticsToAdobe(addressVerificationLocation: String) {
        val data = hashMapOf<String, String>()
        if (addressVerificationLocation.isNotNullOrBlank()) {
            data["evar81"] = addressVerificationLocation
            val analytics = AppAnalytics.getInstance(applicationContext)
            analytics.trackPageView("address-rec", data)
        }
    }

    // Uses the same guard as the page view, but sends an event whose data also carries the fixed
    // events entry.
    override fun sendSaveButtonAnalyticsToAdobe(addressVerificationLocation: String) {
        if (addressVerificationLocation.isNotNullOrBlank()) {
            val data = hashMapOf<String, String>()
            data["evar81"] = addressVerificationLocation
            data["&&events"] = "event210"
            val analytics = AppAnalytics.getInstance(applicationContext)
            analytics.trackEvent("address-rec-accepted", data)
        }
    }
}
