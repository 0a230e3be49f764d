/*
 * Wraps the Adobe Mobile SDK for the app: it starts the SDK, sends page views and actions, records
 * lifecycle data, asks Adobe Target for product recommendations and decorates URLs with visitor
 * info. Every page view, action and lifecycle start passes through updateAttributes, which adds
 * the user's sign-in, VIP or FLX and banner values to the caller's map. Page names are prefixed
 * with the site id; action names are sent as given. init must run before the tracking and Target
 * calls, since it registers the extensions and starts MobileCore.
 */
package com.pelvarel.mobileapp.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.AndroidNetworkServiceOverrider
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.IdentityCore
import com.adobe.marketing.mobile.IdentityModuleDetails
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.LifecycleCore
import com.adobe.marketing.mobile.LifecycleModuleDetails
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.SignalCore
import com.adobe.marketing.mobile.SignalModuleDetails
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetPrefetch
import com.adobe.marketing.mobile.TargetRequest
import com.pelvarel.mobileapp.analytics.network.OverriderHTTPConnectionPerformer
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.SingletonHolder
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import timber.log.Timber

private const val ADOBE_ANALYTICS_TAG = "AdobeAnalytics"
private const val LOGCAT_PREFIX = "Adobe Analytics"
private const val BUILD_TYPE_DEBUG = "DEBUG"
private const val BUILD_TYPE_MOCK = "MOCK"
private const val LOG_EVENT = "trackEvent"
private const val LOG_PAGEVIEW = "trackPageView"

/**
 * One instance per process comes from the companion, which passes the private constructor to
 * SingletonHolder. It keeps the given Context to read resources, shared preferences and the
 * manifest.
 */
class AppAnalytics private constructor(val context: Context) {

    companion object : SingletonHolder<AppAnalytics, Context>(::AppAnalytics) {
        const val marketingCloudId: String = "<ADOBE_ORG_ID>@AdobeOrg"
    }

    /**
     * Builds "<siteId>:m:<tag>". For site "fleu" and tag "pdp" the result is "fleu:m:pdp".
     */
    private fun getTagWithPrefix(tag: String): String = String.format("%s:m:%s", ManifestUtils.getSiteId(context), tag)

    /**
     * Writes into the caller's own HashMap when one is given and returns that same map, so the
     * caller sees the added keys afterward. The VIP check runs before the FLX check, so FLX wins
     * eVar25 when both are set. On the signed-out path, any userid, eVar21 or eVar25 the caller
     * already put in the map stays there.
     */
    private fun updateAttributes(attributes: HashMap<String, String>? = null): Map<String, String> {
        val analyticsAttrs = attributes ?: HashMap()
        if (WebService.isAuthenticated(context)) {
            val emailHash = WebServiceSharedPrefManager(context).md5UserEmail
            if (emailHash.isNotNullOrBlank()) {
                analyticsAttrs["userid"] = emailHash!!
            }
            analyticsAttrs["logged_in"] = "y"
            analyticsAttrs["eVar19"] = "registered"

            if (WebServiceSharedPrefManager(context).isUserVIP) {
                analyticsAttrs["eVar25"] = "vip"
            }

            if (WebServiceSharedPrefManager(context).isUserFLX) {
                analyticsAttrs["eVar25"] = "flx"

                val flxNumber = WebServiceSharedPrefManager(context).userFLXNumber
                if (flxNumber.isNotNullOrBlank()) {
                    analyticsAttrs["eVar21"] = flxNumber!!
                }
            }
        } else {
            analyticsAttrs["logged_in"] = "n"
            analyticsAttrs["eVar19"] = "guest"
        }

        // Only site "fleu" fills a country suffix into its banner resource. Every other site uses
        // the plain banner resource. Both branches end up prefixed with "mobileapp.".
        val bannerAttr = if (ManifestUtils.getSiteId(context) == "fleu") {
            context.resources.getString(R.string.adobe_banner_attr_fleu)
                    .formatWithMap(mapOf(context.getString(R.string.adobe_products_string_attr_suffix) to CountryUtils.suffix))
                    .let { "mobileapp.$it" }
        } else {
            "mobileapp." + context.resources.getString(R.string.adobe_banner_attr)
        }
        analyticsAttrs["banner"] = bannerAttr

        return analyticsAttrs
    }

    /**
     * With a null SKU the map holds only the property entry; otherwise it also holds entity.id.
     */
    private fun updateTargetParameters(productSku: String?): TargetParameters {
        val targetParameters = hashMapOf<String, String>().apply {
            put("at_property", "<TARGET_PROPERTY_TOKEN>")
            if (productSku != null) {
                put("entity.id", productSku)
            }
        }
        return TargetParameters.Builder().parameters(targetParameters).build()
    }

    /**
     * The debug network override is installed before the SDK gets the application and app id. The
     * client code is applied after configureWithAppID. Any failure while registering extensions is
     * caught and logged, so init never throws from that block.
     */
    fun init(application: Application, analyticsAppID: String) {
        if (isDebug()) {
            MobileCore.setLogLevel(LoggingMode.DEBUG)
            //Enable Network Override to Route Server Call
            val overrider = OverriderHTTPConnectionPerformer()
            AndroidNetworkServiceOverrider.enableNetworkServiceOverrider(overrider)
        }

        MobileCore.setApplication(application)

        MobileCore.configureWithAppID(analyticsAppID)

        val map = hashMapOf(
            "target.clientCode" to "<TARGET_CLIENT_CODE>"
        )
        MobileCore.updateConfiguration(map)

        try {
            // register the extensions
            Analytics.registerExtension()

            // Identity extension
            MobileCore.getCore()?.let { core ->
                try {
                    // A null core or a failed constructor becomes InvalidInitException, which the
                    // outer catch logs.
                    Identity.identityCore = IdentityCore(core.eventHub, IdentityModuleDetails())
                } catch (e: Exception) {
                    throw InvalidInitException()
                }

            } ?: throw InvalidInitException()

            // Needed to enable AEP Signal extension
            MobileCore.getCore()?.let { core ->
                try {
                    // The object is not kept. The construction with the event hub is the only step
                    // the code relies on.
                    val signalCore = SignalCore(core.eventHub, SignalModuleDetails())
                } catch (e: Exception) {
                    throw InvalidInitException()
                }
            } ?: throw InvalidInitException()

            // Needed to enable AEP Target extension
            Target.registerExtension()

            // Needed to enable AEP Lifecycle extension
            MobileCore.getCore()?.let { core ->
                try {
                    val lifecycleCore = LifecycleCore(core.eventHub, LifecycleModuleDetails())
                } catch (e: Exception) {
                    throw InvalidInitException()
                }
            } ?: throw InvalidInitException()

            // Initialize the SDK
            MobileCore.start {
                Timber.d("%s App ID: %s", "Adobe Analytics", analyticsAppID)

                // Sets the privacy status to opt-in every time start completes.
                val status = MobilePrivacyStatus.OPT_IN
                MobileCore.setPrivacyStatus(status)
                MobileCore.log(LoggingMode.VERBOSE, "AdobeAnalytics", "Adobe Mobile Configuration success")
            }

        } catch (e: Exception) {
            MobileCore.log(LoggingMode.ERROR, "analytics_init", "Adobe Mobile Configuration failure")
        }

    }

    /**
     * Does nothing when the activity has no application. Each call builds a new attribute map from
     * updateAttributes and passes it to lifecycleStart.
     */
    fun collectLifecycleData(activity: Activity) {
        activity.application?.let { application ->
            MobileCore.setApplication(application)
            val additionalContextData = updateAttributes()
            MobileCore.lifecycleStart(additionalContextData)
        }

    }

    /**
     * Pairs with collectLifecycleData, so pause and start follow the activity's resume and pause.
     */
    fun pauseCollectingLifecycleData() {
        MobileCore.lifecyclePause()

    }

    fun trackPageView(aTag: String) {
        trackPageView(aTag, null)

    }

    /**
     * The logged attributes include the keys updateAttributes added, because the same map is
     * logged afterward.
     */
    fun trackPageView(aTag: String, stringAttributes: HashMap<String, String>? = null) {
        val attributes: Map<String, String> = updateAttributes(stringAttributes)
        val tag = getTagWithPrefix(aTag)
        MobileCore.trackState(tag, attributes)
        
        Timber.d("%s %s tag %s", "Adobe Analytics", "trackPageView", tag)
        stringAttributes?.let {
            Timber.d("%s %s attributes %s", "Adobe Analytics", "trackPageView", stringAttributes)
        }
    }

    fun trackEvent(aTag: String) {
        trackEvent(aTag, null)
    }

    /**
     * Unlike trackPageView, the tag is sent without the site prefix.
     */
    fun trackEvent(tag: String, stringAttributes: HashMap<String, String>?) {
        val attributes: Map<String, String> = updateAttributes(stringAttributes)
        MobileCore.trackAction(tag, attributes)
        Timber.d("%s %s tag %s", "Adobe Analytics", "trackEvent", tag)
        stringAttributes?.let {
            Timber.d("%s %s attributes %s", "Adobe Analytics", "trackEvent", stringAttributes)
        }
    }

    /**
     * A null or blank SKU or price becomes "", and a null quantity becomes "0". Every "$" is
     * removed from the price, so "$19.99" becomes "19.99". The resource string sets the layout.
     */
    fun productsString(sku: String?, quantity: Int?, price: String?): String {
        val cleanedPrice = if (price == null || price.isBlankOrNull()) {
            ""
        } else price.replace("$", "")
        val cleanedSku = if (sku == null || sku.isBlankOrNull()) {
            ""
        } else sku

        val cleanedQuantity = quantity ?: 0

        return context.getString(R.string.adobe_products_string_format).formatWithMap(mapOf(
                context.getString(R.string.adobe_products_string_attr_sku) to cleanedSku,
                context.getString(R.string.adobe_products_string_attr_quantity) to cleanedQuantity.toString(),
                context.getString(R.string.adobe_products_string_attr_price) to cleanedPrice
        ))
    }

    /**
     * Any depth outside 1 to 4, including 0 or a negative number, gives "".
     */
    fun getProductSearchCategoryFromDepth(depth: Int): String = when (depth) {
        1 -> "category"
        2 -> "subcategory"
        3 -> "subsubcategory"
        4 -> "subsubsubcategory"
        else -> ""
    }

    /**
     * Clears the prefetch cache first, so only the new prefetch for this site's mbox stays cached.
     */
    fun targetPrefetch() {

        Target.clearPrefetchCache()

        val targetParameters = updateTargetParameters(null)
        val prefetch = TargetPrefetch.Builder("pdpRecsMobileApp-${ManifestUtils.getSiteId(context)}")
                .setTargetParameters(targetParameters)
                .build()

        val callback: AdobeCallback<String> = AdobeCallback<String> { content ->
            Timber.d("%s%s", "Adobe Target Callback: ", content)
        }
        Target.prefetchContent(listOf(prefetch), targetParameters, callback)
    }

    fun retrieveTargetLocationContent(currentProductSku: String, callback: AdobeTargetCallback<String>) {
        val targetParameters = updateTargetParameters(currentProductSku)

        // The content goes to the caller before it is logged.
        val contentCallback: AdobeCallback<String> = AdobeCallback { content: String ->
            callback.onResult(content)
            Timber.d("%s %s", "Adobe Target Callback Location Response:", content)
        }
        // The third argument is the default content Target returns when it has none. The caller's
        // onResult can then receive this message instead of recommendations.
        val targetRequest: TargetRequest = TargetRequest("pdpRecsMobileApp-${ManifestUtils.getSiteId(context)}",
                targetParameters, "Adobe: Target Callback: Error retrieving Product Recommendations", contentCallback)

        Target.retrieveLocationContent(listOf(targetRequest), targetParameters)


    }

    /**
     * Success is reported only for a non-blank result. A null or blank result, or an SDK error,
     * hands the original URL back to the failure callback.
     */
    fun appendVisitorInfoForURL(url: String, appendVisitor: AppendVisitorInfoForURLListener) {

        val adobeCallBack: AdobeCallbackWithError<String> = object : AdobeCallbackWithError<String> {
            override fun call(result: String?) {
                result?.let {
                    if (it.isNotNullOrBlank()) {
                        appendVisitor.appendVisitorInfoForURLCalledSuccess(it.ifNull())
                    } else {
                        appendVisitor.appendVisitorInfoForURLCalledFailed(url)
                    }
                } ?: run {
                    appendVisitor.appendVisitorInfoForURLCalledFailed(url)
                }
            }

            override fun fail(error: AdobeError?) {
                Timber.e("Error Code: ${error?.errorCode}, Error Name: ${error?.errorName}")
                appendVisitor.appendVisitorInfoForURLCalledFailed(url)
            }
        }

        Identity.appendVisitorInfoForURL(url, adobeCallBack)
    }

    /**
     * Joins each ProductString's toString with commas and no spaces. Three items give "a,b,c", and
     * an empty list gives "".
     */
    fun constructProductStrings(productStrings: List<ProductString>): String {
        val result = StringBuilder()
        for ((i, productString) in productStrings.withIndex()) {
            if (i != 0) {
                result.append(",")
            }
            result.append(productString.toString())
        }
        return result.toString()
    }

    /**
     * True only when the manifest meta-data value is "DEBUG" or "MOCK". A missing value, or
     * NameNotFoundException, gives false.
     */
    private fun isDebug(): Boolean {
        return try {
            var isDebug = false
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ai.metaData.getString("com.pelvarel.mobileapp.BuildType")?.let {
                isDebug = it == "DEBUG" || it == "MOCK"
            }
            isDebug
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            false
        }
    }

    fun clearPrefetchCache() {
        Target.clearPrefetchCache()
    }
}
