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
            val svg = (toTranscode as com.bumptech.glide.load.engine.Resource<*>).get() as SVG
            val viewBox = svg.rootElement.viewBox
            val width = svg.rootElement.width
            val height = svg.rootElement.height
            val picture = if (width != null && width?.unit != SVG.Unit.percent && height != null && height?.unit != SVG.Unit.percent) {
                val width = svg.rootElement.width
                val height = svg.rootElement.height
                svg.renderToPicture(ceil(width.floatValue(96F).toDouble()).toInt(), ceil(height.floatValue(96F).toDouble()).toInt())
            }
            else if (width != null && viewBox != null) {
                val width = svg.rootElement.width.floatValue(96F)
                val height = (viewBox.height * width / viewBox.width)
                svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt())
            }
            else if (height != null && viewBox != null){
                val height = svg.rootElement.height.floatValue(96F)
                val width = (viewBox.width * height / viewBox.height)
                svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt())
            }
            else {
                svg.renderToPicture(512, 512)
            }

            val drawable = PictureDrawable(picture)

            return SimpleResource(drawable)
        }
    }
