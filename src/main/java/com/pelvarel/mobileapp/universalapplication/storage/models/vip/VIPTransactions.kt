package com.pelvarel.mobileapp.universalapplication.storage.models.vip

import com.pelvarel.mobileapp.webservice.models.VIPPriceWS

object VIPTransactions {

    /**
     * A missing price stays null rather than becoming a zero price.
     */
    fun convertFromWS(ws: VIPPriceWS?): VIPPriceDB? {
        return ws?.let { VIPPriceDB(ws.currencyIso, ws.formattedValue, ws.value) }
    }
}
