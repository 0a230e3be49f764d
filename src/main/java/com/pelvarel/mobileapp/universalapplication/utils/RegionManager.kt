/*
 * RegionManager loads country and region lists for address forms and hands them to whichever
 * listener is registered when each result arrives. getCountryData and getRegionData first push a
 * provisional list holding only the saved value, then fetch the full list from AddressWebService
 * and push again, so a listener can be called twice per request. Country results are narrowed by
 * the flavor rules before delivery. A lambda-based region fetch is kept apart from the listeners
 * and can store its result in regionList.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object RegionManager {
    internal var countryListener: CountryDataReadyListener? = null
    internal var regionListener: RegionDataReadyListener? = null
    internal var regionList: List<RegionWS>? = null

    // Build flavor this app is compiled for; decides which countries are offered
    private const val FLAVOR = "footaction"
    private val applyPelvarelCanadaPreloadRules = FLAVOR == "flca"
    /**
     * True for every flavor except fleu, so with FLAVOR set to footaction only the US branch below
     * is taken; flca also makes this true but never reaches it, because the Canada branch is
     * checked first.
     */
    private val applyPelvarelUSPreloadRules = FLAVOR != "fleu"
    private val applyPelvarelEUPreloadRules = FLAVOR == "fleu"

    fun setCountryDataReadyListener(listener: CountryDataReadyListener) {

        countryListener = listener
    }

    fun setRegionDataReadyListener(listener: RegionDataReadyListener) {

        regionListener = listener
    }

    /**
     * A supplied countryList is delivered as is and no request is made; otherwise the listener
     * first gets a list with just the saved country, or an empty list when it is null, and then
     * the fetched list.
     */
    fun getCountryData(context: Context, savedCountry: CountryWS?, countryList: List<CountryWS>? = null, shippingAddress: Boolean? = false) {
        countryList?.let {
            countryListener?.onCountryListReady(CountriesWS(it), savedCountry)
        } ?: run {
            val savedCountryList = ArrayList<CountryWS>()
            if (savedCountry != null) {
                savedCountryList.add(savedCountry)
            }
            countryListener?.onCountryListReady(CountriesWS(savedCountryList), savedCountry)
            retrieveCountryData(context, savedCountry, shippingAddress)
        }

    }

    private fun retrieveCountryData(context: Context?, savedCountry: CountryWS?, shippingAddress: Boolean? = false) {
        // A null context ends the call without notifying the listener.
        if (context == null) return


        AddressWebService.getCountries(context, object : CallFinishedCallback<CountriesWS>{
            override fun onFailure(error: WebServiceError) {
                Timber.v("error: %s", error.displayMessage())
                FirebaseCrashlytics.getInstance().log(error.displayMessage().ifNull())
                // Failure reports null for both arguments, so listeners must accept a null list.
                countryListener?.onCountryListReady(null, null)
            }

            override fun onSuccess(result: CountriesWS) {
                when {
                    applyPelvarelCanadaPreloadRules -> {
                        // Keeps only entries whose isocode is CA, which yields an empty list if
                        // none match.
                        result.countries = result.countries?.filter {
                            setOf("CA").contains(it.isocode)
                        } as ArrayList<CountryWS>?
                    }
                    applyPelvarelUSPreloadRules -> {
                        result.countries = result.countries?.filter {
                            setOf("US").contains(it.isocode)
                        } as ArrayList<CountryWS>?
                    }
                    applyPelvarelEUPreloadRules -> {
                        // Only shipping addresses are narrowed to the saved country; with a null
                        // savedCountry, setOf(null) keeps only countries whose isocode is null.
                        if(shippingAddress.nullSafe) {
                            result.countries = result.countries?.filter {
                                setOf(savedCountry?.isocode).contains(it.isocode)
                            } as ArrayList<CountryWS>?
                        }
                    }
                }
                
                // The listener is read now, not when the request started, so one cleared by
                // removeListeners gets nothing.
                countryListener?.onCountryListReady(result, savedCountry)
            }
        })
    }

    private fun retrieveRegionData(context: Context?, country: CountryWS, savedRegion: RegionWS?) {
        if (context == null) return

        AddressWebService.getRegions(context, country.isocode.ifNull(), object : CallFinishedCallback<RegionsWS>{
            override fun onFailure(error: WebServiceError) {
                Timber.v("error: %s", error.displayMessage())
                FirebaseCrashlytics.getInstance().log(error.displayMessage().ifNull())
                regionListener?.onRegionListReady(null, null)
            }

            override fun onSuccess(result: RegionsWS) {
                regionListener?.onRegionListReady(result, savedRegion)
            }

        })
    }

    /**
     * A null country returns before anything is delivered; a saved region is pushed alone first,
     * then the fetch result follows.
     */
    fun getRegionData(context: Context, country: CountryWS?, savedRegion: RegionWS?) {
        if (country == null) return

        // This local list is distinct from the cached regionList field, which this method does not
        // change.
        val regionList = ArrayList<RegionWS>()
        savedRegion?.apply {
            regionList.add(this)
            regionListener?.onRegionListReady(RegionsWS(regionList), this)
        }

        retrieveRegionData(context, country, savedRegion)
    }

    /**
     * Returns the first region whose short isocode or name equals state; a null list or no match
     * gives null.
     */
    fun getRegionFromList(regionList: List<RegionWS>?, state: String): RegionWS? {
        regionList?.forEach {
            if (it.isocodeShort == state || it.name == state) {
                return it
            }
        }
        return null
    }

    fun removeListeners() {

        countryListener = null
        regionListener = null
    }

    interface CountryDataReadyListener {
        fun onCountryListReady(countries: CountriesWS?, selectedCountry: CountryWS?)
    }

    interface RegionDataReadyListener {
        fun onRegionListReady(regions: RegionsWS?, selectedRegion: RegionWS?)
    }

    /**
     * Failure is logged but onRetrieval is never invoked, so callers waiting on it get no signal;
     * when cacheResult is true, success also overwrites regionList, even with null.
     */
    fun retrieveRegionData(context: Context?, countryIsocode: String, cacheResult: Boolean, onRetrieval: (List<RegionWS>?) -> Unit) {
        if (context == null) return

        AddressWebService.getRegions(context, countryIsocode, object : CallFinishedCallback<RegionsWS>{
            override fun onFailure(error: WebServiceError) {
                Timber.v("error: %s", error.displayMessage())
                FirebaseCrashlytics.getInstance().log(error.displayMessage().ifNull())
            }

            override fun onSuccess(result: RegionsWS) {
                if(cacheResult) {
                    regionList = result.regions
                }
                onRetrieval(result.regions)
            }
        })
    }
}
