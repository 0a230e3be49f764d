/*
 * Callback for a delivery mode picked from a spinner, which passes on the update model to apply.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.listeners

import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS

interface OnSpinnerDeliveryModeSelected {
    fun onSpinnerDeliveryModeSelected(deliveryModeUpdateWS: DeliveryModeUpdateWS)
}
