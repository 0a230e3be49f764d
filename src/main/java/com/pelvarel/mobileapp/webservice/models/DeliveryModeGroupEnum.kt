/*
 * Names five delivery mode groups as fixed enum constants.
 */
package com.pelvarel.mobileapp.webservice.models

enum class DeliveryModeGroupEnum {
    EMAIL_DELIVERY,
    SHIP_FROM_STORE,
    SHIP_TO_HOME,
    SHIP_TO_STORE,
    PICKUP_TODAY
}
