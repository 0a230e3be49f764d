/*
 * Offers an init hook that does nothing and a Glide request listener that stays null, settable
 * only inside this object.
 */
package com.pelvarel.mobileapp.universalapplication.flipper

import android.content.Context
import com.bumptech.glide.request.RequestListener

object FlipperClientHandler {

    fun handleFlipperInit(context: Context) {
        // No-op in this build
    }

    var glideRequestListener: RequestListener<Any>? = null
        private set
}
