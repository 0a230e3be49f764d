package com.pelvarel.mobileapp.webservice.models

/**
 * zipCode is required and non-null, with no default value.
 */
class ZipCodeWS(
        var zipCode: String
)
