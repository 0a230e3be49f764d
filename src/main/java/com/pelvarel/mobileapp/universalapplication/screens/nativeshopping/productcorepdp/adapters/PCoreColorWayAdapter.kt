/*
 * Drives a list of colour-way toggle buttons for a product page. Each button shows an image
 * fetched by SKU and is checked, unchecked or disabled according to stock. The constructor builds
 * the image URL prefix and size query once, then reduces the colour-ways to one entry per SKU and
 * marks each one available or not for the selected size. Binding reads that reduced list and the
 * selected SKU, and clicks go to the listener. The caller then passes the new SKU, colour-ways and
 * size to updateOnColorwaySelection so the list is rebuilt and redrawn.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemProductColorWayBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import kotlin.math.roundToInt

/**
 * colorWays can repeat a SKU with different sizes. selectedSku decides which button is checked,
 * and selectedSize is read only once, in init, to set the first stock flags.
 */
class PCoreColorWayAdapter(context: Context, private var selectedSku: String, selectedSize: String, private var colorWays: Array<PCoreColorWay>, private val listener: OnPCoreColorWayRVListener) : RecyclerView.Adapter<PCoreColorWayAdapter.ViewHolder>() {
    private var baseUrl = ""
    private var imageSizeParams = ""

    /**
     * This is a placeholder list with one entry per SKU. The init block runs after this
     * initializer and replaces it with the stock-flagged list from filterActiveColorWays.
     */
    private var activeColorsWays: List<PCoreColorWay> = colorWays.distinctBy { it.sku }

    private val requestManager: RequestManager = Glide.with(context)
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    // accessibility content description
    private val outOfStock = context.getString(R.string.native_shopping_pdp_out_of_stock)
    /**
     * The outOfStock, selected or unselected text is joined in front of this colour template once
     * its product colour token is filled, giving one spoken label per button.
     */
    private val colorwayContentDescription = context.getString(R.string.native_shopping_pdp_colorway_a11y)
    private val selectedContentDescription = context.getString(R.string.native_shopping_pdp_selected_a11y)
    private val unselectedContentDescription = context.getString(R.string.native_shopping_pdp_unselected_a11y)

    init {
        // getting the required widths
        val imageCardWidth = context.resources.getInteger(R.integer.native_shopping_search_image_width_int).toFloat()
        val imageCardHeight = context.resources.getInteger(R.integer.native_shopping_search_image_height_int).toFloat()

        // image account depends on the brand
        val accountCode = if ("footaction" == "fleu") "FLEU" else "EBFL2"
        // Card sizes are read as dp integers and converted to pixels, then rounded into the wid
        // and hei query values, so each colour image is requested at the card's pixel size.
        val widthImage = UnitConversionUtil.getPixelsFromDPs(context, imageCardWidth, 2000f)
        val heightImage = UnitConversionUtil.getPixelsFromDPs(context, imageCardHeight, 2000f)
        // The image address for a colour-way is baseUrl followed by its sku and then
        // imageSizeParams, as put together in onBindViewHolder.
        baseUrl = "https://images.storefront.example/is/image/$accountCode/"
        imageSizeParams = "?wid=${widthImage.roundToInt()}&hei=${heightImage.roundToInt()}&fmt=png-alpha"

        // Filter the active colorWays
        filterActiveColorWays(colorWays, selectedSize)
    }

    /**
     * Keeps the first entry for each SKU and sets its inventoryAvailable in place, so the caller's
     * own objects are changed. With a size, a SKU is available only if the entry matching both SKU
     * and size says so, and no match means false. Example: entries A/8 true, A/9 false and B/9
     * true with size 9 give [A, B], where the kept A (the size 8 object) becomes false and B
     * becomes true. With a null or blank size, every kept entry is set available.
     */
    private fun filterActiveColorWays(colorWays: Array<PCoreColorWay>, size: String?) {
        // filter duplicate item
        val onlyActiveColorWays = colorWays.distinctBy { it.sku }
        val subActiveColorWays = mutableListOf<PCoreColorWay>()

        if (size.isNotNullOrBlank()) {
            // Filter the items based on their sizes
            val sizeSpecificItems = this.colorWays.filter { it.size == size }

            // Set inventoryAvailability
            onlyActiveColorWays.forEach { goodStandingCW ->
                val tempFilterItem = sizeSpecificItems.find { it.sku == goodStandingCW.sku }
                goodStandingCW.inventoryAvailable = tempFilterItem?.inventoryAvailable ?: false
                subActiveColorWays.add(goodStandingCW)
            }
        } else {
            // Set inventoryAvailability
            onlyActiveColorWays.forEach {
                it.inventoryAvailable = true
                subActiveColorWays.add(it)
            }
        }

        // Assign the list
        activeColorsWays = subActiveColorWays
    }

    override fun getItemCount(): Int {
        return activeColorsWays.size
    }

    override fun onBindViewHolder(holder: PCoreColorWayAdapter.ViewHolder, position: Int) {
        with(holder.binding) {
            val colorWay = activeColorsWays[position]

            // Holders are reused, so the old top drawable and any pending request are cleared
            // first. Otherwise a previous colour's image could show on this button or arrive on it
            // late.
            tbProductColorWay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            requestManager.clear(tbProductColorWay)
            requestManager.load("$baseUrl${colorWay.sku}$imageSizeParams")
                    .apply(optionsFitCenterLogo())
                    .into(object : CustomViewTarget<AppCompatToggleButton, Drawable>(tbProductColorWay) {
                        // A failed load leaves the button with no image, because the drawable was
                        // cleared above.
                        override fun onLoadFailed(errorDrawable: Drawable?) {}

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            tbProductColorWay.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
                        }

                        // Glide calls this when the target is cleared, for example by the clear on
                        // the next bind, and the placeholder replaces the image.
                        override fun onResourceCleared(placeholder: Drawable?) {
                            tbProductColorWay.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null)
                        }
                    })

            // for non-buyable and out of stock
            if (!colorWay.inventoryAvailable) {
                tbProductColorWay.isEnabled = false
                tbProductColorWay.isChecked = false
                tbProductColorWay.contentDescription = outOfStock + colorwayContentDescription.formatWithMap(mapOf(
                        StringResourceTokenConstants.PRODUCT_COLOR to colorWay.description
                ))
            } else {
                // for buyable and in stock
                tbProductColorWay.isEnabled = true

                // set the correct checked accordingly
                tbProductColorWay.isChecked = selectedSku == colorWay.sku

                // set the content description
                tbProductColorWay.contentDescription = if (tbProductColorWay.isChecked) selectedContentDescription + colorwayContentDescription.formatWithMap(mapOf(
                        StringResourceTokenConstants.PRODUCT_COLOR to colorWay.description
                )) else unselectedContentDescription + colorwayContentDescription.formatWithMap(mapOf(
                        StringResourceTokenConstants.PRODUCT_COLOR to colorWay.description
                ))
            }

            // The listener is set on every bind so it receives the colour-way now at this
            // position, not the one the reused holder showed before.
            tbProductColorWay.setOnClickListener {
                listener.onProductColorWaySelected(colorWay)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ItemProductColorWayBinding.inflate(inflater, parent, false)
        return ViewHolder(bind)
    }

    /*
                        GET INDIVIDUAL SELECTED POSITION FROM LIST
                        RETURN : INT
                     */
    fun getSelectedPosition(): Int {
        for (i in 0..activeColorsWays.size - 1) {
            if (selectedSku == activeColorsWays[i].sku)
                return i
        }
        return 0
    }

    /*
        UPDATE ON COLOR WAY SELECTION FROM USER
        PARAMETER : SKU (STRING), COLORWAY ARRAY (ARRAY<PCORECOLORWAY), SIZE (STRING)
        RETURN : UNIT
     */
    fun updateOnColorwaySelection(selectedSku: String, colorWays: Array<PCoreColorWay>, size: String) {
        // The SKU and array are stored before filtering because the filter reads this.colorWays
        // for the size match. The whole list is then redrawn because it is rebuilt rather than
        // edited.
        this.selectedSku = selectedSku

        this.colorWays = colorWays

        // filter the active colorWays
        filterActiveColorWays(colorWays, size)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemProductColorWayBinding) : RecyclerView.ViewHolder(binding.root)
}
