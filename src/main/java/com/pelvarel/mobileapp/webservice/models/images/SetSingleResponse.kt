package com.pelvarel.mobileapp.webservice.models.images

import com.squareup.moshi.JsonClass

/**
 * An image set answer whose "item" is a single object instead of a list.
 */
@JsonClass(generateAdapter = true)
class SetSingleResponse(val set: SingleSet?) {

    @JsonClass(generateAdapter = true)
    class SingleSet(val pv: String?, val type: String?, val n: String?, val item: Image?)
}
