/*
 * Binds one HomeNavWS entry to a reserve tile in the shop landing list. A name that is not blank
 * becomes the tile text, reveals the text-protection gradient and serves as the image's content
 * description. The image is loaded by Glide as a center-cropped bitmap, from the entry's image URL
 * or from a bundled drawable when there is no image. A tap anywhere on the tile only records an
 * analytics click.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.optionsCenterCrop
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

/**
 * Represents a reserve item displayed in shop landing
 */
class ShopLandingViewHolderReserve(view: View) : BaseViewHolder(view) {
    private val shopReserveImageView: AppCompatImageView = view.findViewById(R.id.item_shop_reserve_image_view)
    private val shopReserveGradientView: View = view.findViewById(R.id.item_shop_reserve_view_text_protection)
    private val shopReserveShopTextView: AppCompatTextView = view.findViewById(R.id.item_shop_reserve_text_view)
    private val shopReserveConstraintLayout: ConstraintLayout = view.findViewById(R.id.cl_item_shop_reserve)
    private var presenter: ShopLandingContract.Presenter? = null

    fun configureViewHolder(
        context: Context,
        presenter: ShopLandingContract.Presenter,
        homeNav: HomeNavWS
    ) {
        this.presenter = presenter
        // Views are only switched on here, never hidden or cleared, so a blank or null name leaves
        // the text and the gradient untouched.
        if (homeNav.name.isNotNullOrBlank()) {
            this.shopReserveShopTextView.text = homeNav.name
            this.shopReserveGradientView.visibility = View.VISIBLE
        }

        if (null != homeNav.image) {
            Glide.with(context).asBitmap().load(homeNav.image?.url).apply(optionsCenterCrop()).into(shopReserveImageView)
        } else {
            Glide.with(context).asBitmap().load(R.drawable.launch_locator_background).apply(optionsCenterCrop()).into(shopReserveImageView)
        }

        // The content description prefers the name, and falls back to the image's own name when
        // the name is blank.
        if (homeNav.name.isNotNullOrBlank()) {
            shopReserveImageView.contentDescription = homeNav.name
        } else if ((homeNav.image?.name).toString().isNotEmpty().nullSafe()) {
            shopReserveImageView.contentDescription = homeNav.image?.name
        }

        // The listener captures this call's context and homeNav, tracks the click and does not
        // navigate anywhere.
        shopReserveConstraintLayout.setOnClickListener {
            ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
        }
    }
}
