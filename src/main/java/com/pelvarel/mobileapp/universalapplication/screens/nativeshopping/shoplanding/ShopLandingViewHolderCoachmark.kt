/*
 * Binds a dismissible tip card from a HomeNavWS item, with a title, body, close button and action
 * button. Dismissing records the item's id in the stored set of dismissed coachmark ids, tracks
 * the click and asks the presenter to remove the card. buttonType decides whether the action
 * button dismisses the card the same way or opens the item's url.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

class ShopLandingViewHolderCoachmark(
    view: View
) : BaseViewHolder(view) {

    private val titleText: AppCompatTextView = view.findViewById(R.id.tv_coachmark_title)
    private val closeBtn: AppCompatImageButton = view.findViewById(R.id.iv_close)
    private val bodyText: AppCompatTextView = view.findViewById(R.id.tv_coachmark_description)
    private val actionBtn: AppCompatButton = view.findViewById(R.id.btn_coachmark_button)

    private var context: Context? = null

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNav: HomeNavWS) {
        this.context = context
        titleText.text = homeNav.title
        closeBtn.setOnClickListener {
            addToSharedPref(context, homeNav.id.toString())
            ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
            presenter.removeCoachmark()
        }
        bodyText.text = homeNav.body
        val buttonType = homeNav.buttonType

        // Button type 1 dismisses the coachmark like the close button; others open the deep link
        if (buttonType == null || buttonType != 1) {
            actionBtn.text = homeNav.buttonText.toTitleCase()
            actionBtn.setOnClickListener {
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
                presenter.showDeepLinkView(homeNav.url.ifNull(), homeNav.title.ifNull())
            }
        } else {
            // This branch runs only when buttonType is exactly 1. The label comes from resources,
            // and buttonText is ignored.
            actionBtn.text = context.getString(R.string.generic_ok).toTitleCase()
            actionBtn.setOnClickListener {
                addToSharedPref(context, homeNav.id.toString())
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
                presenter.removeCoachmark()
            }
        }
    }

    /**
     * Copies the stored set into a mutable one, or starts with an empty set when none is stored.
     * It writes back only when the id is new, so dismissing the same id again causes no write.
     */
    private fun addToSharedPref(context: Context, id: String) {
        val idSet = PrefManager(context).coachmarkIdsDismissed?.toMutableSet() ?: hashSetOf()
        if (!idSet.contains(id)) {
            idSet.add(id)
            PrefManager(context).coachmarkIdsDismissed = idSet
        }
    }
}
