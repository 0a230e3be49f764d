package com.pelvarel.mobileapp.webservice.services

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

/**
 * Store web service class. This class contains all store related web service calls.
 */
class StoreWebService : WebService()
{
    /**
     * The fields below hold the last normalized ISA query and are shared by every caller of this
     * object. Each getStores overload reads them right after validateISAProductQuery writes them,
     * so that call must stay first.
     */
    companion object
    {
        private var productSize: String? = null
        private var productSku: String? = null
        private var productQty: Int? = null

        /**
         * Validate ISA product query params before calling store finder search
         *
         * @param productSize   size
         * @param productSku    sku
         * @param productQty    qty
         */
        private fun validateISAProductQuery(productSize: String?, productSku: String?, productQty: Int?) {
            // Local copies shadow both the parameters and the companion fields of the same names,
            // so the normalization below never touches the stored values until the final
            // assignments.
            var productSize = productSize
            var productSku = productSku
            var productQty = productQty
            // An empty size counts as no size, so the request never carries an empty string for
            // it.
            productSize = if (productSize?.isEmpty().nullSafe()) null else productSize
            // An empty sku is treated the same way as an empty size: it becomes null.
            productSku = if (productSku?.isEmpty().nullSafe()) null else productSku
            // A quantity only makes sense with a size or a sku. If both are null after the steps
            // above, the quantity is dropped even when it is valid, so ("", null, 3) yields (null,
            // null, null).
            productQty = if (productSize == null && productSku == null) null else productQty
            // This check runs after the quantity may have been nulled, so a dropped quantity is
            // never raised back to 1.
            if (productQty != null && productQty <= 0) {
                // A zero or negative quantity is raised to 1, so ("9", "X", 0) and ("9", "X", -5)
                // both yield quantity 1. A null quantity stays null.
                productQty = 1
            }
            // Set local ISA variables
            this.productSize = productSize
            // All three fields are written on every call, so values from an earlier query never
            // survive into the next one.
            this.productSku = productSku
            this.productQty = productQty
        }

        /**
         * Get a list of releases for store
         *
         * @param context       context
         * @param storeID       Store ID
         * @param callback      list of ReleaseCalendarProductWS objects callback
         */
        fun getReleasesForStore(context: Context, storeID: String, callback: CallFinishedCallback<List<ReleaseCalendarProductWS>>) {
            // If the request instance or the built request is null, nothing is enqueued and the
            // callback is never invoked.
            WebService.getInstance(context).requestInstance?.getReleasesForStore(storeID)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         * Get a list of stores
         *
         * @param context       context
         * @param query         search query
         * @param productSize   size
         * @param productSku    sku
         * @param productQty    qty
         * @param pageNumber    Pass the page number for pagination.
         * @param pageSize      Pass the number of results needed per page.
         * @param callback      StoreFinderSearchPageWS objects callback
         */
        fun getStores(context: Context, query: String?, productSize: String?, productSku: String?, productQty: Int?, pageNumber: Int, pageSize: Int, callback: CallFinishedCallback<StoreFinderSearchPageWS>) {
            // This must run before the request is built, because the request reads the normalized
            // this.productSize, this.productSku and this.productQty rather than the raw arguments.
            validateISAProductQuery(productSize, productSku, productQty)
            // The two nulls fill arguments that this overload does not expose. If the request
            // cannot be built, the callback is never called.
            WebService.getInstance(context).requestInstance?.getStores(query, this.productSize, this.productSku, this.productQty, null, null, pageNumber, pageSize)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         * Get a list of store availabilities
         *
         * @param context              context
         * @param sid                  Store id
         * @param productId            Product id
         * @param sku                  Sku id
         * @param productSize          Product size
         * @param latitude             latitude
         * @param longitude            longitude
         * @param radius               Search radius
         * @param returnCount          Optional parameter return_count
         * @param radiusUnit           Radius unit
         * @param callback             Array of SCoreStoreWS objects callback
         */
        fun getStoresAvailability(context: Context, sid: String?, productId: String?, sku: String?, productSize: String?, latitude: Double?, longitude: Double?, radius: String? = null,
                                  returnCount: Int? = null, radiusUnit: Int, callback: CallFinishedCallback<Array<SCoreStoreWS>>) {
            validateISAProductQuery(productSize, sku, productQty)
            WebService.getInstance(context).requestInstance?.getStoresAvailability(sid, productId, sku, productSize, latitude, longitude, radius, returnCount, radiusUnit)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         *  Get a list of store availability for a preferred store
         *
         * @param context              context
         * @param storeId              Store id
         * @param productId            product id
         * @param sku                  sku id
         * @param productSize          product size
         * @param productColor         product color
         * @param returnCount          Return Count
         * @param radiusUnit           Radius unit
         * @param callback             CallFinishedCallback with an array of SCoreStoreWS
         */
        fun getStoresAvailabilityPreferredStore(context: Context, storeId: String, productId: String?, sku: String?, productSize: String?, productColor: String?, returnCount: Int? = null,
                                                radiusUnit: Int, callback: CallFinishedCallback<Array<SCoreStoreWS>>) {
            // No ISA normalization happens here, so size and sku are sent exactly as passed,
            // including empty strings.
            WebService.getInstance(context).requestInstance?.getStoresAvailabilityPreferredStore(storeId, productId, sku, productSize, productColor, returnCount, radiusUnit)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         * Get a list of store availabilities for a preferred store (No Product)
         *
         * @param context              context
         * @param storeId              Store id
         * @param postalCode           Postal Code
         * @param returnCount          Optional parameter return_count
         * @param radiusUnit           Radius unit
         * @param callback             CallFinishedCallback with an array of SCoreStoreWS
         */
        fun getStoresByLocationPreferredStore(context: Context, storeId: String, postalCode: String?, returnCount: Int? = null, radiusUnit: Int, callback: CallFinishedCallback<Array<SCoreStoreWS>>) {
            // The postal code is forwarded as given, even when it is null.
            WebService.getInstance(context).requestInstance?.getStoresLocationPreferredStore(storeId, postalCode, returnCount, radiusUnit)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         * Get a list of stores via its location data
         *
         * @param context   context
         * @param storeId   Store id
         * @param latitude  latitude
         * @param longitude longitude
         * @param menuItems Menu items parameter
         * @param count     Parameter to provide count of stores to be returned.
         * @param radius    Parameter to provide Radius.
         * @param callback  CallFinishedCallback with an array of SCoreStoreWS
         */
        fun getStoresLocation(context: Context, storeId: String?, latitude: Double?, longitude: Double?, menuItems: String? = null, count: Int? = null, radius: Int, callback: CallFinishedCallback<Array<SCoreStoreWS>>) {
            validateISAProductQuery(productSize, productSku, productQty)
            WebService.getInstance(context).requestInstance?.getStoresLocation(storeId, latitude, longitude, menuItems, count, radius)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         * Get a list of stores
         *
         * @param context     context
         * @param latitude    latitude
         * @param longitude   longitude
         * @param productSize size
         * @param productSku  sku
         * @param productQty  qty
         * @param pageNumber  Pass the page number for pagination.
         * @param pageSize    Pass the number of results needed per page.
         * @param callback    StoreFinderSearchPageWS objects callback
         */
        fun getStores(context: Context, latitude: Double?, longitude: Double?, productSize: String?, productSku: String?, productQty: Int?, pageNumber: Int, pageSize: Int, callback: CallFinishedCallback<StoreFinderSearchPageWS>) {
            // Validation must come before building the request, which reads the normalized
            // companion fields instead of the parameters.
            validateISAProductQuery(productSize, productSku, productQty)
            WebService.getInstance(context).requestInstance?.getStores(latitude, longitude, this.productSize, this.productSku, this.productQty, pageNumber, pageSize)?.let { request -> MyCall(request).enqueue(callback) }
        }

        /**
         * Get a list of stores
         *
         * @param context     context
         * @param cityName    city name
         * @param productSize size
         * @param productSku  sku
         * @param productQty  qty
         * @param latitude    latitude
         * @param longitude   longitude
         * @param pageNumber  Pass the page number for pagination.
         * @param pageSize    Pass the number of results needed per page.
         * @param callback    StoreFinderSearchPageWS objects callback
         */
        fun getStores(context: Context, cityName: String, productSize: String?, productSku: String?, productQty: Int?, latitude: Double, longitude: Double, pageNumber: Int, pageSize: Int, callback: CallFinishedCallback<StoreFinderSearchPageWS>) {
            // The normalized fields, not the raw size, sku and quantity, are what reach the
            // request on the next line.
            validateISAProductQuery(productSize, productSku, productQty)

            // The city name comes before the product parameters here, unlike the latitude and
            // longitude overload. This keeps the two overloads distinct, because their parameter
            // types differ.
            WebService.getInstance(context).requestInstance?.getStores(cityName, this.productSize, this.productSku, this.productQty, latitude, longitude, pageNumber, pageSize)?.let { request -> MyCall(request).enqueue(callback) }
        }
    }
}
