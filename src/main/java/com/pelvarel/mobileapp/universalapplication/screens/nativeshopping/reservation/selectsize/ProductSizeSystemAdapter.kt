/*
 * Shows sizes as buttons in a RecyclerView, labelled in the current size system, with at most one
 * highlighted. A click goes to onClick, then updateSelectedProductSize, which stores the position,
 * rebinds every row and then tells the listener. Each bind reads the shared
 * selectedProductSizePosition and productSizeSystem, so changing either only shows after a notify.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.selectsize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters.OnProductSizeSystemListener
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS

class ProductSizeSystemAdapter(
    context: Context,
    private var productSizeList: List<SizeBySizeSystemWS>?,
    private var productSizeSystem: ProductSizeSystem?,
    private val onProductSizeSystemListener: OnProductSizeSystemListener
) : RecyclerView.Adapter<ProductSizeSystemAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val selectedSizeTextColor = ContextCompat.getColor(context, R.color.text_color_primary_aux)
    private val unselectedSizeTextColor = ContextCompat.getColor(context, R.color.text_color_unselected_size)
    /**
     * -1 means nothing is selected; assigning this field directly neither refreshes rows nor calls
     * the listener, unlike updateSelectedProductSize.
     */
    var selectedProductSizePosition = -1

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached with it.
     */
    override fun getItemCount() = productSizeList?.size ?: 0

    /**
     * Every label depends on the system, so all rows are rebound; the selection is kept.
     */
    fun updateProductSizeSystem(sizeSystem: ProductSizeSystem) {
        productSizeSystem = sizeSystem
        notifyDataSetChanged()
    }

    /**
     * The listener is called after the refresh is requested, and it also fires when this is called
     * from outside rather than from a click.
     */
    fun updateSelectedProductSize(selectedProductSizePosition: Int) {
        this.selectedProductSizePosition = selectedProductSizePosition
        notifyDataSetChanged()
        onProductSizeSystemListener.onProductSizeBucketClick(selectedProductSizePosition)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        productSizeList?.let {
            it[position]?.let { productSize ->
                holder.bind(productSize)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.list_item_product_size,
            parent,
            false)

        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * The whole row is the click target.
         */
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(productSize: SizeBySizeSystemWS) {
            // Any value other than US or UK, including null, shows the EU value; a null system
            // with eu "42" shows 42.
            itemView.findViewById<AppCompatButton>(R.id.btn_value)?.text = when (productSizeSystem) {
                ProductSizeSystem.US -> productSize.us
                ProductSizeSystem.UK -> productSize.uk
                else -> productSize.eu
            }

            // Both branches set background and colour because holders are recycled; with selection
            // 2, the view reused for row 5 would otherwise keep the highlight.
            if (selectedProductSizePosition == adapterPosition) {
                itemView.findViewById<AppCompatButton>(R.id.btn_value)?.setBackgroundResource(R.drawable.button_dark_aux_rounded)
                itemView.findViewById<AppCompatButton>(R.id.btn_value)?.setTextColor(selectedSizeTextColor)
            } else {
                itemView.findViewById<AppCompatButton>(R.id.btn_value)?.setBackgroundResource(R.drawable.button_dark_rounded)
                itemView.findViewById<AppCompatButton>(R.id.btn_value)?.setTextColor(unselectedSizeTextColor)
            }
        }

        override fun onClick(v: View) {
            // Tapping the selected size again does nothing, so a selection can be moved but never
            // cleared by a click.
            if (selectedProductSizePosition != adapterPosition) {
                updateSelectedProductSize(adapterPosition)
            }
        }
    }
}
