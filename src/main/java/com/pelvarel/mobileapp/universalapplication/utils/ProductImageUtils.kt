/*
 * Builds product image URLs sized in pixels from dp values, either by rewriting a given image path
 * or from a SKU, always asking for PNG with alpha.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil

import kotlin.math.roundToInt

object ProductImageUtils {

    const val MAX_PIXELS = 2000

    fun getStandardImage(context: Context, image: String, width: Int, height: Int): String {
        // Both sizes are converted with MAX_PIXELS passed along, then rounded to whole pixels.
        val pixelWidth: Int = UnitConversionUtil.getPixelsFromDPs(context, width.toFloat(), MAX_PIXELS.toFloat()).roundToInt()
        val pixelHeight: Int = UnitConversionUtil.getPixelsFromDPs(context, height.toFloat(), MAX_PIXELS.toFloat()).roundToInt()

        var truncatedUrl = image

        //if the url is relative, turn it into an absolute url
        if(truncatedUrl.startsWith("/")){
            truncatedUrl = "https://images.retailer.example$truncatedUrl"
        }

        // Anything after the last ? is dropped so only this method's size and format parameters
        // remain, e.g. a.png?x=1 at 300×200 px becomes a.png?wid=300&hei=200&fmt=png-alpha.
        val queryStart = truncatedUrl.lastIndexOf("?")
        if(queryStart != -1){
            truncatedUrl = truncatedUrl.substring(0, queryStart)
        }
        return "$truncatedUrl?wid=$pixelWidth&hei=$pixelHeight&fmt=png-alpha"

    }

    fun getStandardImageFullUrl(context: Context, sku: String, width: Int, height: Int) : String {
        val pixelWidth: Int = UnitConversionUtil.getPixelsFromDPs(context, width.toFloat(), MAX_PIXELS.toFloat()).roundToInt()
        val pixelHeight: Int = UnitConversionUtil.getPixelsFromDPs(context, height.toFloat(), MAX_PIXELS.toFloat()).roundToInt()

        val site = ManifestUtils.getSiteId(context)

        // Site id "fleu" selects one image catalog path; every other site uses the other.
        return if((site as java.lang.String).contentEquals("fleu")){
            return "https://images.retailer.example/is/image/FLEU/$sku?wid=$pixelWidth&hei=$pixelHeight&fmt=png-alpha"
        }else{
            return "https://images.retailer.example/is/image/EBFL2/$sku?wid=$pixelWidth&hei=$pixelHeight&fmt=png-alpha"
        }
    }
}
