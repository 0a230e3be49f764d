/*
 * Loads release calendar products for a view and pushes them back to it, split into three tab
 * lists. A fetch first asks for the current server time, and only when that yields a date does it
 * request the release list. Each failure path hides the progress bar and reports through the base
 * presenter's error handling. Products, brand names and brand images are cached in fields, so a
 * later request without forceRefresh reuses the cached products and only reapplies the brand
 * filter. The filter is replaced on every request before any network work starts, and the
 * callbacks read it when results arrive.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar

import android.app.Application
import android.content.Context
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.Triplet
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.webservice.WebServiceCore
import com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarBrandImagesCallback
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarBrandsCallback
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarSortCallback
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.services.ReleaseWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback as ReleaseCallFinishedCallback
import java.util.Date

class ReleaseCalendarPresenter(application: Application, view: ReleaseCalendarContract.View) : BasePresenter<ReleaseCalendarContract.View>(application), ReleaseCalendarContract.Presenter {

    /**
     * Last full product list from the server. It stays empty until a response with a product list
     * is parsed, and while it is empty every request fetches.
     */
    private var products: List<ReleaseCalendarProductWS> = ArrayList()
    private var brands: List<String> = ArrayList()
    private var brandImages: List<String> = ArrayList()
    /**
     * Brand names the shown lists are limited to; an empty list means no brand filter.
     */
    private val selectedFilters = ArrayList<String>()
    /**
     * Server time from the last time call, used to split products into upcoming or launched. A
     * cached refilter passes it on, and it stays null until a time call yields a date.
     */
    var serverTime: Date? = null

    init {
        setView(view, this)
    }

    override val brandList: List<String> get() {
        return brands
    }

    override val brandImagesList: List<String> get() {
        return brandImages
    }

    override fun getCartCount() {
        getSlimCartCount()
    }

    override fun getReleaseCalendar(selectedFilters: List<String>, forceRefresh: Boolean) {
        // The request's filters are copied into this list rather than keeping the caller's list,
        // so the filter used when asynchronous results arrive is the one given here.
        this.selectedFilters.clear()
        this.selectedFilters.addAll(selectedFilters)
        // Fetches when nothing is cached or the caller forces it; otherwise only refilters the
        // cached list. For example, with empty products and forceRefresh false, it still fetches.
        if (products.isEmpty() || forceRefresh) {
            view?.showProgressBar(true)
            WebServiceCore.getCurrentServerTime(applicationContext, object : CallFinishedCallback<String> {
                override fun onFailure(s: String?) {
                    hideProgressBarAndHandleError(null)
                }

                override fun onSuccess(result: String) {
                    if (result.isNotNullOrBlank()) {
                        serverTime = TimeUtils.getDateFromGMTGoogle(result)

                        // A time string that yields no date is handled like a failed call, so the
                        // release list is never requested without a date to sort by.
                        if (serverTime != null) {
                            ReleaseWebService.getReleaseCalendar(applicationContext, object : ReleaseCallFinishedCallback<ReleaseListWS> {
                                override fun onFailure(error: WebServiceError) {
                                    hideProgressBarAndHandleError(error)
                                }

                                override fun onSuccess(result: ReleaseListWS) {
                                    parseResults(result, serverTime)
                                }
                            })
                        } else {
                            hideProgressBarAndHandleError(null)
                        }
                    } else {
                        hideProgressBarAndHandleError(null)
                    }
                }
            })
        } else {
            filterProducts(serverTime)
        }
    }

    private fun filterProducts(date: Date?) {
        if (selectedFilters.isEmpty()) {
            updateProducts(applicationContext, products, date)
        } else {
            val filteredList: MutableList<ReleaseCalendarProductWS> = ArrayList()
            for (product in products) {
                // Matching is exact on brandName, so a product is kept only if its brand string
                // equals one of the selected filters.
                if (selectedFilters.contains(product.brandName)) {
                    filteredList.add(product)
                }
            }
            updateProducts(applicationContext, filteredList, date)
        }
    }

    internal fun hideProgressBarAndHandleError(e: WebServiceError?) {
        view?.showProgressBar(false)
        handleWebError(e, true)
    }

    internal fun parseResults(ws: ReleaseListWS, date: Date?) {
        // A response with no product list is reported as an error.
        products = ws.releaseCalendarProducts ?: run {
            hideProgressBarAndHandleError(null)
            return
        }
        // Results are stored for the brandList and brandImagesList getters. products is assigned
        // first, so both parsers read the new response.
        ReleaseCalendarUtils.parseBrands(products, object : ReleaseCalendarBrandsCallback {
            override fun onParseBrandsComplete(results: List<String>) {
                brands = results
            }
        })

        ReleaseCalendarUtils.parseBrandImages(products, object : ReleaseCalendarBrandImagesCallback {
            override fun onParseBrandImagesComplete(results: List<String>) {
                brandImages = results
            }
        })

        // Applies the filter set by the request that started this fetch.
        filterProducts(date)
    }

    private fun updateProducts(context: Context, tempProds: List<ReleaseCalendarProductWS>, date: Date?) {
        ReleaseCalendarUtils.separateReleases(tempProds, date, object : ReleaseCalendarSortCallback {
            override fun onSortComplete(results: Triplet<List<ReleaseCalendarProductWS>, List<ReleaseCalendarProductWS>, List<ReleaseCalendarProductWS>>) {
                // Indexes 0, 1 and 2 are the tab types upcoming, my releases and launched. Index 1
                // is sent only when launch reservation is on, matching the tabs the adapter
                // builds. On success, this is the only place the progress bar is hidden.
                view?.updateList(0, results.first)
                if (context.isLaunchReservation()) {
                    view?.updateList(1, results.second)
                }
                view?.updateList(2, results.third)
                view?.showProgressBar(false)
            }
        })
    }
}
