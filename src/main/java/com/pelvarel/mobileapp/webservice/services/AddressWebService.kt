/*
 * Builds address-related network calls from the shared request instance of WebService, wraps each
 * in MyCall and enqueues it, so results reach the caller's CallFinishedCallback. Listing,
 * deleting, saving and updating addresses pick one of four endpoint variants from the stored SSO
 * flag and, for SSO sessions, the manifest site id; the other functions always use a single
 * endpoint. Every function lives in the companion object and keeps no state of its own; the
 * session and site data come from WebServiceSharedPrefManager and ManifestUtils on each call.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.services.interfaces.WebServiceRequest
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

/**
 * Adds no instance members to WebService; callers use the companion functions, which obtain the
 * request instance through WebService.getInstance(context) rather than through an object of this
 * class.
 */
class AddressWebService : WebService() {

    companion object {

        /**
         * Posts the given ZipCodeWS unchanged to the zipLocation endpoint; the decoded
         * ZipCodeResponseWS is delivered to the callback through MyCall.
         */
        fun zipLocation(context: Context, ziplocation: ZipCodeWS, callback: CallFinishedCallback<ZipCodeResponseWS>){
            val requestInstance = WebService.getInstance(context).requestInstance
            val call = requestInstance?.zipLocation(ziplocation)
            // When requestInstance or the call it returns is null, let is skipped, nothing is
            // enqueued and the callback is never invoked, so callers get no failure signal in that
            // case; the same holds for every function below.
            call?.let { MyCall(it).enqueue(callback) }
        }

        // SSO users get the newer endpoints: V5 on the fleu site, V4 on flca, V3 elsewhere.
        fun getAddressAddress(context: Context, callback: CallFinishedCallback<AddressListWS>){
            // The fleu check must come first because the V3 branch matches any SSO session. A new
            // WebServiceSharedPrefManager is built for each test, so isSSO can be read up to three
            // times. Example: an SSO session on fleu stops here, while a non-SSO session on fleu
            // fails all three SSO tests and reaches getUserAddressesList.
            if (WebServiceSharedPrefManager(context).isSSO() &&
                ManifestUtils.getSiteId(context) == "fleu"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.getUserAddressesListV5()
                call?.let { MyCall(it).enqueue(callback) }
            }else if(WebServiceSharedPrefManager(context).isSSO() && ManifestUtils.getSiteId(context) == "flca"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.getUserAddressesListV4()
                call?.let { MyCall(it).enqueue(callback) }

            }else if(WebServiceSharedPrefManager(context).isSSO()){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.getUserAddressesListV3()
                call?.let { MyCall(it).enqueue(callback) }
            }else{
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.getUserAddressesList()
                call?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Takes no request data; the country list comes back as a single CountriesWS.
         */
        fun getCountries(context: Context, callback: CallFinishedCallback<CountriesWS>){
            val requestInstance = WebService.getInstance(context).requestInstance
            val call = requestInstance?.getCountries()
            call?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * isoCode is forwarded without any check, so an empty or unknown code still produces a
         * request and the server decides the outcome.
         */
        fun getRegions(context: Context, isoCode : String, callback: CallFinishedCallback<RegionsWS>){
            val requestInstance = WebService.getInstance(context).requestInstance
            val call = requestInstance?.getRegions(isoCode)
            call?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Uses the same SSO and site order as getAddressAddress, so a given session lists and
         * deletes through the same endpoint version. The Unit callback carries only success or
         * failure, not the deleted record.
         */
        fun deleteAddress(context: Context, id : String, callback: CallFinishedCallback<Unit>){
            if (WebServiceSharedPrefManager(context).isSSO() &&
                ManifestUtils.getSiteId(context) == "fleu"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.deleteAddressV5(id)
                call?.let { MyCall(it).enqueue(callback) }
            }else if (WebServiceSharedPrefManager(context).isSSO() && ManifestUtils.getSiteId(context) == "flca"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.deleteAddressV4(id)
                call?.let { MyCall(it).enqueue(callback) }
            }else if(WebServiceSharedPrefManager(context).isSSO()){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.deleteAddressV3(id)
                call?.let { MyCall(it).enqueue(callback) }
            }else{
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.deleteAddress(id)
                call?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Follows the same four-way choice as deleteAddress; the callback receives the AddressWS
         * that the chosen endpoint returns, not the addressBookWS that was sent.
         */
        fun saveAddress(context: Context, addressBookWS: AddressWS, callback: CallFinishedCallback<AddressWS>){
            if (WebServiceSharedPrefManager(context).isSSO() &&
                ManifestUtils.getSiteId(context) == "fleu"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.saveAddressV5(addressBookWS)
                call?.let { MyCall(it).enqueue(callback) }
            }else if(WebServiceSharedPrefManager(context).isSSO() && ManifestUtils.getSiteId(context) == "flca"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.saveAddressV4(addressBookWS)
                call?.let { MyCall(it).enqueue(callback) }
            }else if(WebServiceSharedPrefManager(context).isSSO()){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.saveAddressV3(addressBookWS)
                call?.let { MyCall(it).enqueue(callback) }
            }else{
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.saveAddress(addressBookWS)
                call?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Every variant receives the body first and the address id second; a change to this order
         * must be made in all four branches.
         */
        fun updateAddress(context: Context, updateAddress: UpdateAddressWS, addressId: String, callback: CallFinishedCallback<Unit>){
            if (WebServiceSharedPrefManager(context).isSSO() &&
                ManifestUtils.getSiteId(context) == "fleu"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.updateAddressV5(updateAddress,addressId)
                call?.let { MyCall(it).enqueue(callback) }
            }else if (WebServiceSharedPrefManager(context).isSSO() && ManifestUtils.getSiteId(context) == "flca"){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.updateAddressV4(updateAddress,addressId)
                call?.let { MyCall(it).enqueue(callback) }
            }else if(WebServiceSharedPrefManager(context).isSSO()){
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.updateAddressV3(updateAddress,addressId)
                call?.let { MyCall(it).enqueue(callback) }
            }else{
                val requestInstance = WebService.getInstance(context).requestInstance
                val call = requestInstance?.updateAddress(updateAddress,addressId)
                call?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Has no SSO or site routing. The request body and the response share the
         * ValidateEuropeAddressWS type.
         */
        fun retrieveEuropeAddresses(context: Context, addressWS: ValidateEuropeAddressWS, callback: CallFinishedCallback<ValidateEuropeAddressWS>){
            val requestInstance = WebService.getInstance(context).requestInstance
            val call = requestInstance?.retrieveEuropeAddresses(addressWS)
            call?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Unlike retrieveEuropeAddresses, the response is a list, so an empty list is a possible
         * result that callers must handle.
         */
        fun validateEuropeAddress(context: Context, validateEuropeAddressWS: ValidateEuropeAddressWS, callback: CallFinishedCallback<List<ValidateEuropeAddressWS>>){
            val requestInstance = WebService.getInstance(context).requestInstance
            val call = requestInstance?.validateEuropeAddress(validateEuropeAddressWS)
            call?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Uses a single endpoint for every session and site, with no SSO routing; the
         * VerificationAddressResponseWS is passed to the callback through MyCall.
         */
        fun verificationAddress(context: Context, verificationAddress: VerificationAddressWS, callback: CallFinishedCallback<VerificationAddressResponseWS>){
            val requestInstance = WebService.getInstance(context).requestInstance
            val call = requestInstance?.verificationAddress(verificationAddress)
            call?.let { MyCall(it).enqueue(callback) }
        }
    }
}
