package com.pelvarel.mobileapp.universalapplication.utils.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.caverock.androidsvg.SVG

import java.io.InputStream

/**
 * Glide with SVG support: the decoder and transcoder join Glide's registry on first use, so
 * requests `as` PictureDrawable can load SVG images.
 */
object GlideApp {

    private var svgRegisteredOn: Glide? = null

    @JvmStatic
    fun with(context: Context): RequestManager {
        val glide = Glide.get(context)
        synchronized(this) {
            if (svgRegisteredOn !== glide) {
                glide.registry
                    .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
                    .append(InputStream::class.java, SVG::class.java, SvgDecoder())
                svgRegisteredOn = glide
            }
        }
        return Glide.with(context)
    }
}
