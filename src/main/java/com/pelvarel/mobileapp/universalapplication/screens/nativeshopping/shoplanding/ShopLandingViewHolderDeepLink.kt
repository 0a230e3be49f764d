/*
 * Binds a tappable card that shows an image with an optional title and subtitle and opens the
 * item's url through the presenter. configureViewHolder loads the image with an SVG request
 * builder when the url ends in .svg, and as a center-cropped bitmap otherwise. It then fills the
 * texts and the image's content description, resetting each so a reused holder keeps nothing from
 * its last item. The click handler reads the shown title at the moment of the tap.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.optionsCenterCrop
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

class ShopLandingViewHolderDeepLink(
    view: View
) : BaseViewHolder(view) {

    private val shopDeepLinkImageView: AppCompatImageView = view.findViewById(R.id.iv_item_shop_deeplink_image)
    private val shopDeepLinkTitleTextView: AppCompatTextView =
        view.findViewById(R.id.tv_item_shop_deeplink_title)
    private val shopDeepLinkSubtitleTextView: AppCompatTextView =
        view.findViewById(R.id.tv_item_shop_deeplink_subtitle)
    private val shopDeepLinkConstraintLayout: ConstraintLayout = view.findViewById(R.id.cl_item_shop_deeplink)

    /**
     * Reassigned on each bind. The click listener reads this property, so it uses the presenter
     * from the latest configureViewHolder call.
     */
    private lateinit var presenter: ShopLandingContract.Presenter
    private lateinit var requestBuilder: RequestBuilder<PictureDrawable>

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNav: HomeNavWS) {
        this.presenter = presenter
        requestBuilder = context.svgRequestBuilder()

        // The suffix check is case-sensitive, so a url ending in .SVG takes the bitmap path.
        val isSvg = homeNav.image?.url?.endsWith(".svg").nullSafe()

        if (isSvg) {
            requestBuilder
                .load(Uri.parse(homeNav.image?.url))
                .into(shopDeepLinkImageView)
        } else {
            // Loaded with asBitmap and center-crop options, so an animated image shows only its
            // first frame.
            Glide.with(context)
                .asBitmap()
                .load(homeNav.image?.url)
                .apply(optionsCenterCrop())
                .into(shopDeepLinkImageView)
        }

        // Title and subtitle are shown only when set and hidden and cleared otherwise, so a
        // recycled holder does not keep old text.
        shopDeepLinkImageView.contentDescription = null
        if (homeNav.name.isNotNullOrBlank()) {
            shopDeepLinkTitleTextView.visibility = View.VISIBLE
            shopDeepLinkTitleTextView.text = homeNav.name
            shopDeepLinkImageView.contentDescription = homeNav.name
        } else {
            shopDeepLinkTitleTextView.visibility = View.GONE
            shopDeepLinkTitleTextView.text = ""
        }

        if (homeNav.subtitle.isNotNullOrBlank()) {
            shopDeepLinkSubtitleTextView.visibility = View.VISIBLE
            shopDeepLinkSubtitleTextView.text = homeNav.subtitle
            // The subtitle becomes the description only when name is null or empty, so a name set
            // above keeps priority.
            if (homeNav.name.isNullOrEmpty()) {
                shopDeepLinkImageView.contentDescription = homeNav.subtitle
            }
        } else {
            shopDeepLinkSubtitleTextView.visibility = View.GONE
            shopDeepLinkSubtitleTextView.text = ""
        }

        // Falls back to the image name when both texts are blank. toString turns a null image name
        // into the text "null", so the check passes in that case, but the description is then set
        // to null.
        if (homeNav.name.isNullOrBlank() && homeNav.subtitle.isNullOrBlank() && homeNav.image?.name.toString().isNotEmpty().nullSafe()) {
            shopDeepLinkImageView.contentDescription = homeNav.image?.name
        }

        // Does nothing when url is null, and no click is tracked.
        shopDeepLinkConstraintLayout.setOnClickListener {
            homeNav.url?.let {
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
                // The title passed is the text shown, which is empty when name is blank.
                this.presenter.showDeepLinkView(it, shopDeepLinkTitleTextView.text.toString())
            }
        }
    }
}
