package com.pelvarel.mobileapp.webservice.models

/**
 * Plain wrapper for a list of delivery modes; the list is mutable and replaceable.
 */
class DeliveryModesWS(var deliveryModes: MutableList<DeliveryModeWS>)
