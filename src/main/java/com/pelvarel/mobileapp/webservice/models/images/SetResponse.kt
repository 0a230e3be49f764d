package com.pelvarel.mobileapp.webservice.models.images

import com.squareup.moshi.JsonClass

/**
 * An image set answer ("?req=set,json") whose "item" is a list.
 */
@JsonClass(generateAdapter = true)
class SetResponse(val set: Set)
