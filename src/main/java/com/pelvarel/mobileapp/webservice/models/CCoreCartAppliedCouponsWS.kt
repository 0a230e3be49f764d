package com.pelvarel.mobileapp.webservice.models

/**
 * Applied coupon, identified only by its code.
 */
class CCoreCartAppliedCouponsWS(val code: String?)
