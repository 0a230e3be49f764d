/*
 * Shared Glide request options for image views, plus an SVG request builder. Every builder here
 * sets DiskCacheStrategy.NONE. The logo variants show ic_placeholder while loading and/or on
 * error. Each call creates a new options object, so callers can chain further settings without
 * affecting others.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.svg.GlideApp
import com.pelvarel.mobileapp.universalapplication.utils.svg.SvgSoftwareLayerSetter

fun optionsCenterCrop() = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()

fun optionsCenterCropLogo() = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .centerCrop()

fun optionsFitCenter() = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter()

/**
 * Unlike the other options, this one also skips the memory cache, so each load is decoded again.
 */
fun optionsFitCenterLogo() = RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)

fun optionsFitCenterLogoNoPlaceholder() = RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE)
        .error(R.drawable.ic_placeholder)

/**
 * RoundedCorners takes its radius in pixels, so the corner size does not scale with screen
 * density.
 */
fun optionsFitCenterLogoRounded() = RequestOptions().fitCenter()
        .transform(RoundedCorners(4))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)

/**
 * Results are decoded as PictureDrawable, and SvgSoftwareLayerSetter is attached as a request
 * listener. With both caches off, every load fetches and decodes the SVG again.
 */
fun svgRequestBuilder(context: Context): RequestBuilder<PictureDrawable> = GlideApp.with(context)
        .`as`(PictureDrawable::class.java)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .addListener(SvgSoftwareLayerSetter())

/**
 * Both functions compile to a static svgRequestBuilder(Context) method in the same file class. The
 * JvmName gives this one a distinct JVM name so the signatures do not clash.
 */
@JvmName("svgRequestBuilderOf")
fun Context.svgRequestBuilder(): RequestBuilder<PictureDrawable> = svgRequestBuilder(this)
