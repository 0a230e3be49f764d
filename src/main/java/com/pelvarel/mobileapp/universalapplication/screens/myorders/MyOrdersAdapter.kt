/*
 * Binds one card per order from a list of OrderActivityItemWS: a heading with the order number and
 * total, the date, and a nested list of line items. The line items are split by group status and
 * handed to MyOrdersItemAdapter. Pressing a card's details button reports its position and order
 * number through OnRecyclerViewItemClickListener, and the adapter keeps no selection state.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemMyOrdersLayoutBinding
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.OrderActivityItemWS

class MyOrdersAdapter(val context: Context, private val items: List<OrderActivityItemWS>, private val onClickListener: OnRecyclerViewItemClickListener) : RecyclerView.Adapter<MyOrdersAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The template is read once here and then filled for each row by formatWithMap.
     */
    private val myOrdersString: String = context.getString(R.string.my_orders_order_number)

    class ViewHolder(val binding: ItemMyOrdersLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(items[position]) {
            // The ORDER_NUMBER and MYORDER_TOTAL tokens in the template get the order number and
            // the formatted total, and null fields go through ifNull first.
            holder.binding.tvOrderNumber.text = myOrdersString.formatWithMap(mapOf(
                StringResourceTokenConstants.ORDER_NUMBER to number.ifNull(),
                StringResourceTokenConstants.MYORDER_TOTAL to orderTotalFormatted.ifNull()))

            holder.binding.tvOrderDate.text = dateFormatted

            // Rows are grouped by itemGroupStatus; when lineItems is null the nested list's
            // adapter is cleared.
            lineItems?.groupBy {
                it.itemGroupStatus
            }?.let {
                holder.binding.rvMyOrdersItems.apply {
                    // Each bind sets a fresh layout manager and adapter; groupBy keeps first-seen
                    // order, so statuses A, B, A give two groups, A with two items and then B with
                    // one.
                    layoutManager = LinearLayoutManager(this@MyOrdersAdapter.context)
                    adapter = MyOrdersItemAdapter(this@MyOrdersAdapter.context, it)
                }
            } ?: run { holder.binding.rvMyOrdersItems.adapter = null }
            holder.binding.btnOrderDetails.setOnClickListener {
                onClickListener.onItemClick(position, number.ifNull())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMyOrdersLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }
}
