/*
 * Names the numeric error codes returned by the server and SDKs, grouped by comment into feature
 * areas, so callers can match a code against a name instead of a bare number. The values are
 * compile-time constants and the object has no behavior.
 */
package com.pelvarel.mobileapp.webservice.utils

object ErrorCodeConstants {
    // Product out of stock
    const val PRODUCT_OUT_OF_STOCK_ERROR = 531

    //PDP Error codes
    const val PCORE_PDP_ERR_DEFAULT_CODE = 20000
    const val PCORE_PDP_PRODUCT_NOT_FOUND = 20002
    const val PCORE_PDP_STYLE_VARIANT_NOT_FOUND = 20003
    const val PCORE_PDP_OUT_OF_STOCK = 20006
    const val PCORE_PDP_PRODUCT_STYLE_INACTIVE = 20016
    const val PCORE_PDP_INVALID_SITE_ID = 20013

    //Twilio - SDK Error Codes
    const val TWILIO_SDK_EXCEPTION = 10000
    /**
     * This sits in the SDK group by value. The codes are not kept in numeric order within a group,
     * so check for clashes by value when adding one. At present no two constants share a value.
     */
    const val FIREBASE_TOKEN_EXCEPTION = 10001
    const val TWILIO_CHALLENGE_NOT_FOUND = 90102
    const val TWILIO_CHALLENGE_REQUIRED = 90101
    const val TWILIO_FACTOR_NOT_ACCEPTED = 90106

    const val PAYMENT_PROCESSING_ERROR = 12001

    /**
     * These use lower-case names unlike the rest. Renaming one changes its public name for every
     * caller.
     */
    const val account_not_activated = 42013
    const val generic_service_failure = 25505
    const val captcha_failed = 25501
    const val min_length_issue = 42002
    const val EXCEED_MAX_REDEEMABLE_HEADSTARTS = 41020
    const val max_length_issue = 42003
    const val regular_expression_failed = 42006
    const val favorite_store_limit = 25006
    const val fs_product_is_not_available = 11506

    // CSRF
    const val CSRF_TOKEN_NOT_MATCH = 43003
    const val NEED_AUTH = 43004

    //Activate Account flow
    const val ACTIVATE_ACCOUNT_PRE_SSO_ACTIVATION_LINK = 13028
    const val ACTIVATE_ACCOUNT_PRE_SSO_ACTIVATION = 13100

    //Create Account flow
    const val CREATE_ACCOUNT_SSO_VERIFY_ACCOUNT = 13007
    const val CREATE_ACCOUNT_SSO_FINISH_ACCOUNT = 13006
    const val CREATE_ACCOUNT_SSO_ALREADY_EXISTS = 13008
    const val CREATE_ACCOUNT_SSO_IN_STORE_SIGNUP = 13010

    /**
     * By value this falls inside the create-account run (13006–13010), though it is listed on its
     * own.
     */
    const val SIGN_IN_SSO_NOT_COMPLETE = 13009
}
