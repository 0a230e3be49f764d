/*
 * Requests promotion details for the locale mapped from the app's site id and delivers the PromoWS
 * to the callback.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.PromoWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class PromotionsWebService : WebService() {
    companion object {

        fun getPromotionDetails(context: Context, callback: CallFinishedCallback<PromoWS>) {
            val locale = LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))
            // When requestInstance or the built call is null, the request is skipped and the
            // callback is not called.
            getInstance(context).requestInstance?.getPromoCode(locale)?.let {
                MyCall(it).enqueue(callback)
            }
        }
    }
}
