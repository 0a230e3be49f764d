package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.ifNull
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductSize
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnProductSizeRVListener
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem
import com.pelvarel.mobileapp.webservice.models.ProductSizeChartGridMapWS

/**
 * Adapter to manage a collection of PDP product sizes
 * Clicking a size marks it as the only selected one
 *
 * If a size item is selected, it will be highlighted
 */
class ProductSizeRVAdapter(
    context: Context,
    var productSizeList: List<ProductSize>?,
    private val onProductSizeRVListener: OnProductSizeRVListener
) : RecyclerView.Adapter<ProductSizeRVAdapter.ViewHolder>() {

    /**
     * Holds a single size button; clicking it selects that size and notifies the listener
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // Register on click listener for the current item

            view.setOnClickListener {
                // Read on every click instead of captured at creation, because the holder is
                // reused for other positions.
                val adapterPosition = adapterPosition
                // NO_POSITION comes during removal or a pending layout; indexing the list with it
                // would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) { // Check for valid position
                    // Refresh this local array with the size selected
                    productSizeList?.let {
                        // Exactly one size ends up selected: the clicked index is true and every
                        // other one is reset to false.
                        for (index in 0..(it.size - 1)) {
                            it[index].isProductSizeSelected = (adapterPosition == index)
                        }
                        // A full refresh is used because the previously selected row can be
                        // anywhere in the list.
                        notifyDataSetChanged()

                        // Notify the listener
                        onProductSizeRVListener.onProductSizeBucketClick(
                                it[adapterPosition],
                                it[adapterPosition].code.ifNull(),
                                it[adapterPosition].price?.value.ifNull()
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return productSizeList?.size ?: 0
    }

    // These variables will determine the visual appearance of the button; normal, selected or disabled
    private val primaryAuxColor: Int
    private val primaryColor: Int
    private val primaryDisabledColor: Int

    private val disabledForeground: Drawable?

    private var productSizeChart: List<ProductSizeChartGridMapWS>? = null
    private var selectedSizeSystem: ProductSizeSystem? = null

    /**
     * Replacing the chart rebinds every row so the labels are worked out again from the new chart.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun updateProductSizeChart(productSizeChart: List<ProductSizeChartGridMapWS>?) {
        this.productSizeChart = productSizeChart
        this.notifyDataSetChanged()
    }

    /**
     * Changing the system only rebinds; the chart is not reloaded.
     */
    fun updateProductSizeSystem(sizeSystem: ProductSizeSystem) {
        this.selectedSizeSystem = sizeSystem
        this.notifyDataSetChanged()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null list here becomes a null model; the labels then fall back to null and the flags
        // to the nullSafe() default.
        val model = productSizeList?.get(position)

        var sizeLabel: String?
        var sizeLabelUS: String?
        var sizeLabelUK: String?

        with(holder.itemView) {

            // The chart conversion runs only for the "fleu" tenant, and only after a chart has
            // been set; before that, this tenant leaves the button text as it was.
            if (BuildConfig.TENANT == "fleu") {
                if (this@ProductSizeRVAdapter.productSizeChart != null) {
                    // All three labels start at the EU size, so a size that is not found keeps
                    // showing the EU value.
                    sizeLabel = model?.size
                    sizeLabelUS = model?.size
                    sizeLabelUK = model?.size

                    /* Find the index of the current size in the EU sizes of the size chart
                       and use it to look up the matching US and UK sizes.
                       Sizes are compared with ";" and "," normalised to ".".
                    */
                    model?.sizeSystem = selectedSizeSystem


                    // The model size is the EU size, so the chart lookup is only needed for the other size systems

                    if (selectedSizeSystem != ProductSizeSystem.EU) {

                        // strategy is to find the index of the current selected model.size from the list of EU sizes

                        var selectedSizeIndex = -1

                        // Every chart column whose label contains "EU" (any case) is scanned, and
                        // the last match wins. For example, model.size "42,5" matches the chart
                        // entry "42.5" at index 3.
                        for (productSize in this@ProductSizeRVAdapter.productSizeChart!!) {
                            if (productSize.label?.contains("EU", true).nullSafe()) {
                                if (productSize.sizes?.isNotEmpty().nullSafe()) {
                                    productSize.sizes?.forEachIndexed { index, s ->
                                        if (s.replace(";", ".").replace(",", ".") == model?.size.ifNull().replace(";", ".").replace(",", ".")) {
                                            selectedSizeIndex = index
                                        }
                                    }
                                }
                            }
                        }

                        // Build the other 2 sizeLabelUS and sizeLabelUK for the size such that it will have the
                        // same index as the EU size (model.size)

                        if (selectedSizeIndex != -1) {

                            // US and UK values are taken from the same index in their own columns,
                            // so the chart columns must be aligned row by row.
                            for (productSize in this@ProductSizeRVAdapter.productSizeChart!!) {

                                // Check conditions upfront

                                if (productSize.sizes?.isNotEmpty().nullSafe() && selectedSizeIndex < productSize.sizes?.size.checkForNull()) {

                                    if (productSize.label?.contains("US", true).nullSafe()) {
                                        if (productSize.sizes?.isNotEmpty().nullSafe()) {
                                            sizeLabelUS = productSize.sizes?.get(selectedSizeIndex)
                                            // The converted values are also written back onto the
                                            // model, so other code reading the model sees the
                                            // latest lookup.
                                            model?.sizeUS = sizeLabelUS
                                        }
                                    }
                                    if (productSize.label?.contains("UK", true).nullSafe()) {
                                        if (productSize.sizes?.isNotEmpty().nullSafe()) {
                                            sizeLabelUK = productSize.sizes?.get(selectedSizeIndex)
                                            model?.sizeUK = sizeLabelUK
                                        }
                                    }
                                }
                            }
                        }

                        // Assign the sizeLabelUS or UK selected based on current size system

                        sizeLabel = when (selectedSizeSystem) {
                            // Shows the EU size when no US column matched.
                            ProductSizeSystem.US -> sizeLabelUS
                            ProductSizeSystem.UK -> sizeLabelUK
                            ProductSizeSystem.EU -> model?.size
                            null -> model?.size
                        }
                    }
                    this.findViewById<AppCompatButton>(R.id.btn_value).text = sizeLabel
                }
            } else {
                this.findViewById<AppCompatButton>(R.id.btn_value).text = model?.size
            }

            // Selection is applied before the enabled state so the disabled text colour wins for a
            // selected size that is disabled.
            if (model?.isProductSizeSelected.nullSafe()) {
                this.findViewById<AppCompatButton>(R.id.btn_value).setBackgroundResource(R.drawable.button_squared_selected)
                this.findViewById<AppCompatButton>(R.id.btn_value).setTextColor(primaryAuxColor)
            } else {
                this.findViewById<AppCompatButton>(R.id.btn_value).setBackgroundResource(R.drawable.button_squared)
                this.findViewById<AppCompatButton>(R.id.btn_value).setTextColor(primaryColor)
            }

            if (model?.isProductSizeEnabled.nullSafe()) {
                this.findViewById<AppCompatButton>(R.id.btn_value).isEnabled = true
                this.findViewById<AppCompatButton>(R.id.btn_value).foreground = null
            } else {
                this.findViewById<AppCompatButton>(R.id.btn_value).isEnabled = false
                this.findViewById<AppCompatButton>(R.id.btn_value).foreground =
                    disabledForeground
                this.findViewById<AppCompatButton>(R.id.btn_value).setTextColor(
                    primaryDisabledColor
                )
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_button_squared, false))
    }

    /**
     * Colours and the drawable are loaded once here instead of on every bind.
     */
    init {
        primaryAuxColor = ContextCompat.getColor(context, R.color.text_color_primary_aux)
        primaryColor = ContextCompat.getColor(context, R.color.text_color_primary)
        primaryDisabledColor = ContextCompat.getColor(context, R.color.text_color_button_disabled)

        disabledForeground = ContextCompat.getDrawable(context, R.drawable.diagonal_line)
    }
}
