/*
 * Binds one browse tile on the shop landing screen from a HomeNavWS: its name as the title, its
 * image loaded center-cropped by Glide, and an accessibility description. configureViewHolder
 * stores the presenter it is given, and the tile's click listener later reads that stored
 * presenter, so the holder must be configured before any click can run. A click acts only when the
 * item has sections: it records an analytics event and then asks the presenter to show the browse
 * view.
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

class ShopLandingViewHolderBrowse(view: View) : BaseViewHolder(view) {

    private val shopBrowseImageView = view.findViewById<AppCompatImageView>(R.id.item_shop_browse_image_view)
    private val shopBrowseTextView = view.findViewById<AppCompatTextView>(R.id.item_shop_browse_text_view)
    private val shopBrowseGradientView = view.findViewById<View>(R.id.item_shop_browse_view_text_protection)
    private val shopBrowseRelativeLayout = view.findViewById<ConstraintLayout>(R.id.item_shop_browse_constraint_layout)
    private lateinit var presenter: ShopLandingContract.Presenter

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNav: HomeNavWS) {
        this.presenter = presenter
        shopBrowseTextView.text = homeNav.name

        Glide.with(context)
            .asBitmap()
            .load(homeNav.image?.url)
            .apply(optionsCenterCrop())
            .into(shopBrowseImageView)
        // The item name is preferred for the image's description. The image name is used only when
        // the name is null or blank.
        if (homeNav.name.isNotNullOrBlank()) {
            shopBrowseImageView.contentDescription = homeNav.name
        } else if (homeNav.image?.name.toString().isNotEmpty().nullSafe()) {
            shopBrowseImageView.contentDescription = homeNav.image?.name
        }

        // The check reads the title back from the text view, so it reflects the name just set
        // above.
        if (shopBrowseTextView.text.toString().isNotNullOrBlank()) {
            shopBrowseGradientView.visibility = View.VISIBLE
        }

        shopBrowseRelativeLayout.setOnClickListener {
            homeNav.sections?.let {
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
                this.presenter.showBrowseView(it, shopBrowseTextView.text.toString())
            }
        }
    }
}
