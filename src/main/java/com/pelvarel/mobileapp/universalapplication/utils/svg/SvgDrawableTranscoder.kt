/*
 * Turns a parsed SVG into a PictureDrawable that Glide can display. The render size comes from the
 * document's width and height when both are known, or one of them is derived from the other
 * through the viewBox aspect ratio. When neither route works, it falls back to a fixed 512 by 512
 * square.
 */
package com.pelvarel.mobileapp.universalapplication.utils.svg

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

import kotlin.math.ceil

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

        override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
            val svg = toTranscode.get()
            // The document size in pixels is -1 when missing or given in percent.
            val viewBox = svg.documentViewBox
            val width = svg.documentWidth
            val height = svg.documentHeight
            // When both sizes are known, it renders at them, each rounded up with ceil, so a width
            // of 10.2 becomes 11 pixels.
            val picture = if (width != -1f && height != -1f) {
                svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt())
            }
            else if (width != -1f && viewBox != null) {
                // The missing height keeps the viewBox ratio: a document 200 wide with a 100 by 50
                // viewBox renders at 200 by 100.
                val height = (viewBox.height() * width / viewBox.width())
                svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt())
            }
            else if (height != -1f && viewBox != null){
                val width = (viewBox.width() * height / viewBox.height())
                svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt())
            }
            else {
                svg.renderToPicture(512, 512)
            }

            val drawable = PictureDrawable(picture)

            return SimpleResource(drawable)
        }
    }
