package com.pelvarel.mobileapp.webservice.models

/**
 * Plain data holder; customId may be null and no field is parcelled here.
 */
data class BaseExtraDataWS(val customId: String?)
