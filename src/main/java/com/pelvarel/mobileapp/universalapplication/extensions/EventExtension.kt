/*
 * Decides from event web service models whether head-start information applies; each check returns
 * false on null input, and the receiver forms delegate to them.
 */
package com.pelvarel.mobileapp.universalapplication.extensions

import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.EventWS

/**
 * True only if at least one tier is non-null and the three are not all 0: X1=0 with X2 and X3 null
 * gives true, while all null or all 0 gives false.
 */
fun hasHeadStartsAllottedByTier(ws: EventWS?): Boolean {
    ws?.headStartsAllottedByTier?.let {
        return !(it.X1 == 0 && it.X2 == 0 && it.X3 == 0) && (it.X1 != null || it.X2 != null || it.X3 != null)
    }

    return false
}

fun shouldShowHeadStart(ws : EventReservationInfoWS?): Boolean {
    ws?.also {
        val eventAwardingAlgorithm : Int? = ws.event?.awardingAlgorithm
        // A null event or algorithm does not suppress the popup; in that case any
        // maxHeadStartsTotal other than 0 gives true.
        val preventHeadStartPopup =  eventAwardingAlgorithm == 0
        if(!preventHeadStartPopup){
            return (ws.maxHeadStartsTotal != 0)
        }
    }
    return false
}

// Receiver forms of the two checks above.
@JvmName("hasHeadStartsAllottedByTierOf")
fun EventWS?.hasHeadStartsAllottedByTier(): Boolean = hasHeadStartsAllottedByTier(this)

/**
 * Each receiver form has the same JVM signature as its parameter form, so each needs its own
 * JvmName.
 */
@JvmName("shouldShowHeadStartOf")
fun EventReservationInfoWS?.shouldShowHeadStart(): Boolean = shouldShowHeadStart(this)
