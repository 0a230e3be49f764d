/*
 * Binds one product search result into a product card, filling the title, subtitle, price texts, a
 * sale or new pill, the product image and a row click handler. Either constructor supplies the
 * same ShopProductItemBinding, taken directly or as the clMenuItem card nested inside a
 * search-home row, so configureViewHolder works the same for both layouts. configureViewHolder is
 * called on each bind and does nothing when the product is null, so the views keep whatever the
 * previous bind set. Prices follow one of two paths. If the first base option's mapEnable is set,
 * the card shows a see-price-in-cart text with a forced sale pill. Otherwise it shows regular and
 * original prices, and comparing them picks the pill style.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.priceRemoveTrailingZeros
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemSearchHomeBinding
import com.pelvarel.mobileapp.universalapplication.databinding.ShopProductItemBinding
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ITEM_NUMBER
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ITEM_SIZE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ORIGINAL_PRICE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.SALE_PRICE
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS

class ProductSearchViewHolder : RecyclerView.ViewHolder {

    /**
     * Both constructors assign this before returning, so configureViewHolder never reads it
     * uninitialised.
     */
    private lateinit var binding: ShopProductItemBinding

    constructor(shopProductItemBinding: ShopProductItemBinding) : super(shopProductItemBinding.root) {
        this.binding = shopProductItemBinding
    }

    constructor(recyclerViewItemSearchHomeBinding: RecyclerViewItemSearchHomeBinding) : super(
        recyclerViewItemSearchHomeBinding.root
    ) {
        // The text views come from the nested card, while itemView is the outer row root, so the
        // tag and click listener below cover the whole row.
        binding = recyclerViewItemSearchHomeBinding.clMenuItem
    }

    /**
     * numberItems is the list size as text for the accessibility label. For example,
     * layoutPosition 2 with numberItems "10" fills ITEM_NUMBER with 3 and ITEM_SIZE with 10.
     */
    fun configureViewHolder(context: Context, ws: ProductSearchWS?, numberItems: String, onClickListener: OnRecyclerViewItemClickListener, isSelected: Boolean? = false) {
        val itemViewHolderMainBinding = binding
        ws?.let {
            itemView.tag = ws
            // Both start at 0.0 rather than null. The pill block further down runs only while both
            // stay non-null, so a null value read from the product skips it.
            var price: Double? = 0.0
            var originalPrice: Double? = 0.0
            // With a blank name, the title and subtitle are left untouched.
            if (ws.name.ifNull().isNotEmpty()) {
                val nameAndCategory = ws.name.separateNameAndCategory()
                itemViewHolderMainBinding.tvProductTitle.text = nameAndCategory.first
                itemViewHolderMainBinding.tvProductTitle.contentDescription = nameAndCategory.first + context.getString(R.string.native_shopping_shop_landing_item_count_a11y).formatWithMap(
                    mapOf(Pair(ITEM_NUMBER, (layoutPosition + 1).toString()), Pair(ITEM_SIZE, numberItems))
                )

                // This is a plain let, not ?.let, so buildCategory is called even when the
                // category is null. The next statement then hides the subtitle with INVISIBLE,
                // which keeps its space in the layout.
                nameAndCategory.second.let { category ->
                    itemViewHolderMainBinding.tvProductSubtitle.text = PDPUtils.buildCategory(context, ws.description.ifNull(), "", category)
                }

                // Show/hide subtitle when show/hide category
                itemViewHolderMainBinding.tvProductSubtitle.visibility = if (nameAndCategory.second == null) View.INVISIBLE else View.VISIBLE
            }
            val wsBaseOption = 0

            // Only the first base option is checked; a null baseOptions or null mapEnable counts
            // as false, as does an empty list.
            if (ws.baseOptions?.getOrNull(wsBaseOption)?.selected?.mapEnable.nullSafe()) {

                // On this path the current price is hidden and the original price shows only when
                // its text is non-empty. price and originalPrice stay 0.0, and the pill comparison
                // below belongs to the else branch, so it never runs here.
                val formattedValue = ws.originalPrice?.formattedValue.ifNull().priceRemoveTrailingZeros().ifNull()
                if (formattedValue.isNotEmpty()) {
                    itemViewHolderMainBinding.tvOriginalPrice.visibility = View.VISIBLE
                    itemViewHolderMainBinding.tvOriginalPrice.text = formattedValue
                    itemViewHolderMainBinding.tvOriginalPrice.contentDescription =
                        context.getString(R.string.native_shopping_pdp_original_price_a11y).formatWithMap(
                            mapOf(Pair(ORIGINAL_PRICE, formattedValue))
                        )
                }
                itemViewHolderMainBinding.tvCurrentPrice.visibility = View.GONE

                itemViewHolderMainBinding.tvSeePriceInCart.visibility = View.VISIBLE

                itemViewHolderMainBinding.tvPill.setBackgroundResource(R.drawable.pill_shape_background_drawable_pdp_sale)
                itemViewHolderMainBinding.tvPill.setTextAppearance(R.style.Body12PillSale)
                itemViewHolderMainBinding.tvPill.text = context.getString(R.string.generic_sale)
                itemViewHolderMainBinding.tvPill.visibility = View.VISIBLE
            } else {
                itemViewHolderMainBinding.tvSeePriceInCart.visibility = View.GONE
                // Gift cards show no price text. price and originalPrice both stay 0.0, so the
                // block below compares 0.0 with 0.0, which is not less. The pill then depends only
                // on isSaleProduct or isNewProduct.
                if (PDPUtils.isGiftCard(ws.sku.ifNull())) {
                    itemViewHolderMainBinding.tvCurrentPrice.visibility = View.GONE
                    itemViewHolderMainBinding.tvOriginalPrice.visibility = View.GONE
                } else {
                    val formattedValueWithoutTrailingZeros = ws.price?.formattedValue.ifNull().priceRemoveTrailingZeros().ifNull()
                    if (formattedValueWithoutTrailingZeros.isNotEmpty()) {
                        itemViewHolderMainBinding.tvCurrentPrice.text = formattedValueWithoutTrailingZeros
                        itemViewHolderMainBinding.tvCurrentPrice.visibility = View.VISIBLE
                        itemViewHolderMainBinding.tvCurrentPrice.contentDescription =
                            context.getString(R.string.native_shopping_pdp_sale_price_a11y).formatWithMap(
                                mapOf(Pair(SALE_PRICE, formattedValueWithoutTrailingZeros))
                            )
                        // price is taken only when the formatted text is non-empty. Otherwise it
                        // keeps its 0.0 start value.
                        price = ws.price?.value
                    }

                    val formattedValueWithoutTrailingZeros1 = ws.originalPrice?.formattedValue.ifNull().priceRemoveTrailingZeros().ifNull()
                    // The original price text is filled in here, but its visibility is decided
                    // only by the pill branches below.
                    if (formattedValueWithoutTrailingZeros1.isNotEmpty()) {
                        itemViewHolderMainBinding.tvOriginalPrice.text = formattedValueWithoutTrailingZeros1
                        itemViewHolderMainBinding.tvOriginalPrice.contentDescription =
                            context.getString(R.string.native_shopping_pdp_original_price_a11y).formatWithMap(
                                mapOf(Pair(ORIGINAL_PRICE, formattedValueWithoutTrailingZeros1))
                            )
                        originalPrice = ws.originalPrice?.value
                        // Without a price object, the original price also fills the current price
                        // slot and price equals originalPrice. The comparison is then equal, so a
                        // sale pill needs the isSaleProduct flag.
                        if (ws.price == null) {
                            itemViewHolderMainBinding.tvCurrentPrice.text = formattedValueWithoutTrailingZeros1
                            itemViewHolderMainBinding.tvCurrentPrice.visibility = View.VISIBLE
                            price = originalPrice
                        }
                    }
                }
                // For example, price 15.0 against original 20.0 gives a red current price, a sale
                // pill and a visible original price. With 20.0 against 20.0 and isNewProduct true,
                // the card shows a new pill and hides the original price. With neither flag, the
                // pill is made INVISIBLE, which keeps its space.
                if (price != null && originalPrice != null) {
                    if (ws.isSaleProduct == true || price < originalPrice) {
                        itemViewHolderMainBinding.tvPill.setBackgroundResource(R.drawable.pill_shape_background_drawable_pdp_sale)
                        itemViewHolderMainBinding.tvPill.setTextAppearance(R.style.Body12PillSale)
                        itemViewHolderMainBinding.tvPill.text = context.getString(R.string.generic_sale)
                        itemViewHolderMainBinding.tvCurrentPrice.setTextColor(ContextCompat.getColor(context, R.color.error_red))
                        itemViewHolderMainBinding.tvPill.visibility = View.VISIBLE
                        itemViewHolderMainBinding.tvOriginalPrice.visibility = View.VISIBLE
                    } else {
                        if (ws.isNewProduct == true) {
                            itemViewHolderMainBinding.tvPill.setBackgroundResource(R.drawable.pill_shape_background_drawable_pdp_new)
                            itemViewHolderMainBinding.tvPill.setTextAppearance(R.style.Body12PillNew)
                            itemViewHolderMainBinding.tvCurrentPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
                            itemViewHolderMainBinding.tvPill.text = context.getString(R.string.generic_new)
                            itemViewHolderMainBinding.tvPill.visibility = View.VISIBLE
                            itemViewHolderMainBinding.tvOriginalPrice.visibility = View.GONE
                        } else {
                            itemViewHolderMainBinding.tvCurrentPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
                            itemViewHolderMainBinding.tvPill.visibility = View.INVISIBLE
                            itemViewHolderMainBinding.tvOriginalPrice.visibility = View.GONE
                        }
                    }
                }
            }

            // Resize the product image
            if (isSelected.nullSafe()) {
                // Both sides take the same dimension, so the image becomes square at that size.
                // This runs only when isSelected is true.
                val layoutParams = itemViewHolderMainBinding.ivProduct.layoutParams
                layoutParams.width = (context.resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height))
                layoutParams.height = (context.resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height))
            }

            ws.sku.ifNull().let { sku ->
                if (sku.isNotEmpty()) {
                    // The URL is built from the sku and the search image width and height
                    // integers. Glide loads it as a bitmap with the fit-center logo options.
                    ProductImageUtils.getStandardImageFullUrl(
                        context,
                        sku,
                        context.resources.getInteger(R.integer.native_shopping_search_image_width_int),
                        context.resources.getInteger(R.integer.native_shopping_search_image_height_int)
                    ).let { url: String ->
                        Glide.with(context).asBitmap().load(url).apply(optionsFitCenterLogo()).into(itemViewHolderMainBinding.ivProduct)
                    }
                } else {
                    // Clearing the Glide target first cancels any pending load for this ImageView,
                    // so an earlier request cannot land after the drawable is removed.
                    Glide.with(context).clear(itemViewHolderMainBinding.ivProduct)
                    itemViewHolderMainBinding.ivProduct.setImageDrawable(null)
                }
            }

            // A new listener replaces the old one on every bind. adapterPosition is read when the
            // click happens, not when the row is bound.
            itemView.setOnClickListener {
                onClickListener.onProductItemClick(ws, adapterPosition)
            }
        }
    }
}
