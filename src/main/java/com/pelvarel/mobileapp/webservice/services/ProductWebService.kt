/*
 * Issues product catalogue requests: category searches, paged search continuation, product detail
 * in two forms, and Klarna learn-more content. Each method builds a call from the shared request
 * object and enqueues it through MyCall, so results arrive on the callback. When the request
 * object is null, no call is made.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.webservice.R
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.models.ProductDetailWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ProductWebService : WebService() {
    companion object {

        fun getCategory(context: Context, category: String, callback: CallFinishedCallback<ProductSearchPaginatedResponseWS>) {
            // Only one leading slash is stripped: "/shoes/running" becomes "shoes/running", "//x"
            // becomes "/x", and text without a leading slash passes unchanged.
            val modifiedSearchQuery = category.removePrefix("/")
            getInstance(context).requestInstance?.getProductCategorySearchResults(modifiedSearchQuery)?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun getKlarnaLearnMore(context: Context, klarnaLearnMoreRequestWS: KlarnaLearnMoreRequestWS, callback: CallFinishedCallback<KlarnaLearnMoreResponseWS>) {
            getInstance(context).requestInstance?.getKlarnaLearnMore(klarnaLearnMoreRequestWS)?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun getNextPage(context: Context, productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS, callback: CallFinishedCallback<ProductSearchPaginatedResponseWS>, searchQueryParameters: HashMap<String, String>) {
            // The next page is requested with the index, size and query carried by the previous
            // response, plus the caller's extra query parameters.
            getInstance(context).requestInstance?.getProductSearchNextPageResults(productSearchPaginatedResponseWS.nextPageIndex,
                    productSearchPaginatedResponseWS.pageSize,
                    productSearchPaginatedResponseWS.productSearchQuery,
                    if (productSearchPaginatedResponseWS.productSortQuery.isNullOrEmpty()) "" else productSearchPaginatedResponseWS.productSortQuery,
                    searchQueryParameters)?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun getPCorePDP(context: Context, banner: String, sku: String, callback: CallFinishedCallback<PCorePDPWS>) {
            getInstance(context).requestInstance?.getPCorePDP(banner, sku)?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun getProductDetail(context: Context, sku: String, useBaseCode: Boolean, callback: CallFinishedCallback<ProductDetailWS>) {
            // useBaseCode only picks which model path string resource is sent with the sku; both
            // cases go to the same getProductDetail call.
            val modelPath: String = if (useBaseCode) {
                context.resources.getString(R.string.pdp_base_code_model_path)
            } else {
                context.resources.getString(R.string.pdp_model_path)
            }
            getInstance(context).requestInstance?.getProductDetail(modelPath, sku)?.let {
                MyCall(it).enqueue(callback)
            }
        }
    }
}
