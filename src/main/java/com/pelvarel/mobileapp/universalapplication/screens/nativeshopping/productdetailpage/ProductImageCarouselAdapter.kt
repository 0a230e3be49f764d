/*
 * Binds a list of image URLs into RecyclerView pages for a zoomable product image carousel. Each
 * page loads its image with Glide. Position 0 goes through the shared SVG request builder when its
 * URL mentions .svg, and otherwise falls back to brandImage on error. Later positions load as
 * bitmaps. Blank entries cancel any load and show a placeholder. Pinch-zoom on any page multiplies
 * into one adapter-wide cumulativeScaleFactor. The listener is then told whether that factor
 * differs from 1 by more than errorMargin.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemPdpImageBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnCarouselPDPListener
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import timber.log.Timber
import kotlin.math.abs

class ProductImageCarouselAdapter(
    private val context: Context,
    var resources: List<String>?,
    private val carouselPDPListener: OnCarouselPDPListener,
    var brandImage: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Product of every scale change reported by any bound page; this adapter only multiplies into
     * it and never resets it, so the value spans pages.
     */
    internal var cumulativeScaleFactor = 1f
    /**
     * Tolerance for calling the carousel zoomed: a cumulative factor of 1.005 gives 0.005, within
     * margin, so not zoomed; 1.2 gives 0.2, so zoomed.
     */
    private val errorMargin = 0.01f
    private val requestBuilder: RequestBuilder<PictureDrawable> = context.svgRequestBuilder()

    override fun getItemCount(): Int {
        // A null list shows no pages.
        return resources?.size ?: 0
    }

    class ViewHolder( val binding: RecyclerViewItemPdpImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.ivPdpLogo.scaleType = ImageView.ScaleType.CENTER_INSIDE
            resources?.let { tmpResources ->
                if (tmpResources[position].isNotNullOrBlank()) {
                    if (position == 0) {
                        // A substring match on .svg anywhere in the URL, not only at its end,
                        // picks the SVG builder, which has no brandImage fallback chained.
                        if (resources?.get(position)?.contains(".svg") == true) {
                            requestBuilder
                                .load(Uri.parse(tmpResources[position]))
                                .apply(optionsFitCenterLogo())
                                .into(holder.binding.ivPdpLogo)
                        }
                        else {
                            Glide.with(context)
                                .load(resources?.get(position))
                                .apply(optionsFitCenterLogo())
                                .error(Glide.with(context).load(brandImage).apply(optionsFitCenterLogo()))
                                .into(holder.binding.ivPdpLogo)
                        }
                    }
                    else {
                        Glide.with(context)
                            .asBitmap()
                            .load(resources?.get(position))
                            .apply(optionsFitCenterLogo())
                            .into(holder.binding.ivPdpLogo)
                    }

                    // Set on every bind, so a recycled view gets this binding's listener in place
                    // of any earlier one.
                    holder.binding.ivPdpLogo.setOnScaleChangeListener { scaleFactor, _, _ ->
                        cumulativeScaleFactor *= scaleFactor

                        Timber.d("current scale %s", holder.binding.ivPdpLogo.scale)
                        Timber.d(abs(1f - cumulativeScaleFactor).toString() + ", errorMargin : " + errorMargin)

                        carouselPDPListener.onCarouselScaleZoomChanged(
                            holder.binding.ivPdpLogo,
                            abs(1 - cumulativeScaleFactor) > errorMargin
                        )
                    }
                }
                else {
                    // Clearing cancels any load still running for a recycled view, so it cannot
                    // later overwrite the placeholder.
                    Glide.with(context).clear(holder.binding.ivPdpLogo)
                    holder.binding.ivPdpLogo.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.loading_logo
                            )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RecyclerViewItemPdpImageBinding.inflate(inflater, parent, false))
    }
}
