package com.pelvarel.mobileapp.widgets.utils

/**
 * Object containing frequently used String Resource Token Keys
 */
object StringResourceTokenConstants {
    /**
     * `"fieldName"`
     */
    val FIELD_NAME = "fieldName"

    /**
     * "minAge"
     */
    val MIN_AGE = "minAge"
}
