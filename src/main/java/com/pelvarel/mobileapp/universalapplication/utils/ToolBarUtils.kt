/*
 * Builds toolbar menus whose shopping-cart action view shows a live count badge, and wires the
 * cart and search items to the screens they open. Both setup methods inflate a menu, look up the
 * cart action view's text and image children, and subscribe to CartManager so that each cart
 * update redraws the badge, icon, accessibility description and tooltip. A tap on the cart opens a
 * native cart activity or a web cart page in custom tabs, depending on the feature checks.
 * setupToolbarItemVisibility inflates nothing, so it must run on a menu that already holds these
 * items.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.cartcore.CartCoreActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.webservice.services.WebService

object ToolBarUtils {
  /**
   * The inflated menu must contain an action_shopping_cart item whose action view holds
   * cart_text_view and cart_image_view, because these lookups are dereferenced without null
   * checks. Only the search item is optional.
   */
  fun setUpToolBarMenuItem(menu: Menu, inflater: MenuInflater, context: Context, activity: AppCompatActivity, customTabsManager: CustomTabsManager? = null, menuID: Int = R.menu.menu_shop_landing) {
    var textCartItemCount: AppCompatTextView
    var imageViewCartCount: AppCompatImageView

    inflater.inflate(menuID, menu)
    // The search item may be absent from the chosen menu, so it is null-checked before its
    // listener is attached.
    val item = menu.findItem(R.id.action_search)
    val menuItem = menu.findItem(R.id.action_shopping_cart)
    val actionView = menuItem.actionView
    textCartItemCount = actionView.findViewById(R.id.cart_text_view)
    imageViewCartCount = actionView.findViewById(R.id.cart_image_view)
    // The callback runs for each cart update. With quantity 3 the badge shows "3" with the regular
    // icon; with 12 it shows "9+" with the max icon; with 0 the badge is hidden and the empty-cart
    // icon is used.
    CartManager.getInstance().subscribe(context, activity, { data ->
      if (data.quantity != 0L) {
        // The badge text gets an empty description; the count is announced through the action
        // view's description set below instead.
        textCartItemCount.contentDescription = ""
        if (textCartItemCount.visibility == View.GONE) {
          textCartItemCount.visibility = View.VISIBLE
        }

        if (data.quantity < 10) {
          textCartItemCount.text = data.quantity.toString()
          imageViewCartCount.setImageResource(R.drawable.ic_shopping_cart_24dp)
        } else {
          textCartItemCount.text = "9+"
          imageViewCartCount.setImageResource(R.drawable.ic_shopping_cart_max_24dp)
        }
        // The description template has its CART_ITEM_QUANTITY token replaced by the badge text as
        // displayed, so 12 items are announced as "9+", not "12".
        actionView.contentDescription = context.getString(R.string.cart_icon_items_a11y).formatWithMap(mapOf(StringResourceTokenConstants.CART_ITEM_QUANTITY to textCartItemCount.text.toString()))
      } else {
        imageViewCartCount.setImageResource(R.drawable.ic_shopping_cart_empty_24)
        textCartItemCount?.visibility = View.GONE
        actionView.contentDescription = context.getString(R.string.cart_icon_a11y)
      }
      // The tooltip does not depend on the quantity, but it is reapplied on every update in both
      // branches.
      ViewCompat.setTooltipText(actionView, context.resources.getString(R.string.native_shopping_menu_shopping_cart_title))
    })
    // The first check that passes decides the target. If neither passes, the tap does nothing. If
    // customTabsManager is null, the web branch builds the URL but shows nothing.
    actionView.setOnClickListener {
      if (isFeatureDCTNativeCountry(context)) {
        if (isCartCore(context))
          activity.startActivity(Intent(activity, CartCoreActivity::class.java))
        else
          activity.startActivity(Intent(activity, CartActivity::class.java))
      } else if (isFeatureDCTNativePDPCountry(context)) {
        // The cart URL is the base URL followed by the url_cart template, with its LANG token
        // replaced by the locale code derived from the manifest site id.
        var settingsUrl = WebService.getBaseUrl(context)
        settingsUrl += context.resources.getString(R.string.url_cart).formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))))

        // Open the web cart page in custom tabs
        customTabsManager?.showUrl(context, settingsUrl, context.resources.getString(R.string.cart_web_title), true, true, false)
      }
    }
    if (item != null) {
      // The intent is built once and reused for every expansion of the search item.
      val i = Intent(context, ProductSearchActivity::class.java)
      item.setOnActionExpandListener(
        object : MenuItem.OnActionExpandListener {
          override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
            return false
          }

          // Returning false suppresses the inline expansion, so the search item only launches
          // ProductSearchActivity and never opens a search field in the toolbar.
          override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
            context.startActivity(i)
            return false
          }
        })
    }
  }

  /**
   * Works like setUpToolBarMenuItem, but always inflates menu_pdp, wires no search item, and uses
   * the primary-colored cart icons.
   */
  fun setUpToolBarPDPMenuItem(menu: Menu, inflater: MenuInflater, context: Context, activity: AppCompatActivity, customTabsManager: CustomTabsManager? = null) {
    var textCartItemCount: AppCompatTextView
    var imageViewCartCount: AppCompatImageView

    inflater.inflate(R.menu.menu_pdp, menu)
    val menuItem = menu.findItem(R.id.action_shopping_cart)
    val actionView = menuItem.actionView
    textCartItemCount = actionView.findViewById(R.id.cart_text_view)
    imageViewCartCount = actionView.findViewById(R.id.cart_image_view)
    CartManager.getInstance().subscribe(context, activity, { data ->
      if (data.quantity != 0L) {
        textCartItemCount.contentDescription = ""
        if (textCartItemCount.visibility == View.GONE) {
          textCartItemCount.visibility = View.VISIBLE
        }
        // The PDP badge color is set on every nonzero update, so the text color is correct from
        // the moment the badge first becomes visible.
        textCartItemCount.setTextColor(ContextCompat.getColor(context, R.color.icon_cart_count_pdp))

        if (data.quantity < 10) {
          textCartItemCount.text = data.quantity.toString()
          imageViewCartCount.setImageResource(R.drawable.ic_shopping_cart_24dp_primary)
        } else {
          textCartItemCount.text = "9+"
          imageViewCartCount.setImageResource(R.drawable.ic_shopping_cart_max_24dp_primary)

        }
        actionView.contentDescription = context.getString(R.string.cart_icon_items_a11y).formatWithMap(mapOf(StringResourceTokenConstants.CART_ITEM_QUANTITY to textCartItemCount.text.toString()))
      } else {
        imageViewCartCount.setImageResource(R.drawable.ic_shopping_cart_empty_24_primary)
        textCartItemCount?.visibility = View.GONE
        actionView.contentDescription = context.getString(R.string.cart_icon_a11y)
      }
      ViewCompat.setTooltipText(actionView, context.resources.getString(R.string.native_shopping_menu_shopping_cart_title))
    })
    // Same routing as the landing menu: the native cart when the native-country check passes,
    // otherwise the web cart in custom tabs when the PDP check passes.
    actionView.setOnClickListener {
      if (isFeatureDCTNativeCountry(context)) {
        if (isCartCore(context))
          activity.startActivity(Intent(activity, CartCoreActivity::class.java))
        else
          activity.startActivity(Intent(activity, CartActivity::class.java))
      } else if (isFeatureDCTNativePDPCountry(context)) {
        var settingsUrl = WebService.getBaseUrl(context)
        settingsUrl += context.resources.getString(R.string.url_cart).formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))))

        // Open the web cart page in custom tabs
        customTabsManager?.showUrl(context, settingsUrl, context.resources.getString(R.string.cart_web_title), true, true, false)
      }
    }
  }

  /**
   * Search is shown when the native or native-search check passes; the cart is shown when the
   * native or native-PDP check passes. Items missing from the menu are skipped through the safe
   * calls.
   */
  fun setupToolbarItemVisibility(menu: Menu, context: Context) {
    val searchMenu = menu.findItem(R.id.action_search)
    searchMenu?.isVisible = (isFeatureDCTNativeCountry(context) || isFeatureDCTNativeSearchCountry(context))

    val cartMenu = menu.findItem(R.id.action_shopping_cart)
    cartMenu?.isVisible = (isFeatureDCTNativeCountry(context) || isFeatureDCTNativePDPCountry(context))

  }
}
