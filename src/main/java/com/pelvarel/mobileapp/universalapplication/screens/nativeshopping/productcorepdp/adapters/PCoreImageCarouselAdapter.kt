/*
 * Shows a product's images as a list of zoomable image views and reports whether the user has
 * zoomed. Each bind loads the image through Glide and attaches a scale listener. That listener
 * multiplies every pinch factor into one running total held by the adapter, then tells
 * carouselPDPListener whether the total differs from 1 by more than errorMargin.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemPdpImageBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnCarouselPDPListener
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import timber.log.Timber
import kotlin.math.abs

class PCoreImageCarouselAdapter(context: Context, var images: Array<String>, private val carouselPDPListener: OnCarouselPDPListener) : RecyclerView.Adapter<PCoreImageCarouselAdapter.ViewHolder>() {

    /**
     * This is a single adapter field shared by every bound image. It is never reset here.
     */
    private var cumulativeScaleFactor = 1f
    /**
     * A tolerance for float drift in the repeated product, so pinching out and back in to about
     * the original size counts as not zoomed.
     */
    private val errorMargin = 0.01f
    private val requestManager: RequestManager
    private val inflater: LayoutInflater

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val image = images[position]
            // Addresses containing .svg are passed as a parsed Uri, and all others as the plain
            // string. Both use the same fit-centre options.
            if (image.contains(".svg")) {
                requestManager.asBitmap().load(Uri.parse(image)).apply(optionsFitCenterLogo()).into(ivPdpLogo)
            } else {
                requestManager.asBitmap().load(image).apply(optionsFitCenterLogo()).into(ivPdpLogo)
            }

            // Example: pinches of 1.5 and then 0.7 give a total of 1.05, and |1 - 1.05| = 0.05 >
            // 0.01, so zoomed is reported true. Pinches of 1.5 and then 1/1.5 bring the total back
            // near 1, so false is reported.
            ivPdpLogo.setOnScaleChangeListener { scaleFactor, _, _ ->
                cumulativeScaleFactor *= scaleFactor
                Timber.d("current scale %s", ivPdpLogo.scale)
                Timber.d("${abs(1 - cumulativeScaleFactor)}, errorMargin : $errorMargin")
                carouselPDPListener.onCarouselScaleZoomChanged(ivPdpLogo, abs(1 - cumulativeScaleFactor) > errorMargin)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewItemPdpImageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RecyclerViewItemPdpImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This runs during construction, like property initializers, so requestManager and inflater
     * are set before any view holder is created or bound.
     */
    init {
        requestManager = Glide.with(context)
        inflater = LayoutInflater.from(context)
    }
}
