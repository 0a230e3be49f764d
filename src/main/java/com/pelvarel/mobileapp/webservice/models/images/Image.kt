package com.pelvarel.mobileapp.webservice.models.images

import com.squareup.moshi.JsonClass

/**
 * One item of an image set; i.n is the image's name on the image server.
 */
@JsonClass(generateAdapter = true)
class Image(val i: Name) {

    @JsonClass(generateAdapter = true)
    class Name(val n: String)
}
