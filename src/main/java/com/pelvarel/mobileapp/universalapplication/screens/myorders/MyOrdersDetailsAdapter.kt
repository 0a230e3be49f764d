/*
 * Renders an order's line items as status sections, where each map entry becomes a header with its
 * status text, coloured red or green, over a nested list. Inside a section the items are grouped
 * again by toKey and handed to MyOrdersDetailsGroupAdapter, which receives the track-package
 * listener passed in here unchanged.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewMyOrderDetailsBinding
import com.pelvarel.mobileapp.webservice.models.LineItemWS
import com.pelvarel.mobileapp.webservice.models.toKey

class MyOrdersDetailsAdapter(
    context: Context,
    private val myOrderDetailsGroupList: Map<String?, List<LineItemWS>>,
    private val myOrdersDetailsGroupAdapterListener: MyOrdersDetailsGroupAdapter.MyOrderDetailsTrackGroupAdapterListener) : RecyclerView.Adapter<MyOrdersDetailsAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class ViewHolder(val binding: RecyclerViewMyOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = myOrderDetailsGroupList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position maps to the map's iteration order, and elementAt walks the entries from the
        // start on every bind.
        with(myOrderDetailsGroupList.entries.elementAt(position)) {
            val context = holder.itemView.context
            holder.binding.tvOrderDetailsStatus.text = key
            // The key must equal the localized resource text exactly; any other key, null
            // included, falls to green, so a status spelled differently from the app's cancelled
            // strings shows green.
            if(key == context.getString(R.string.my_orders_order_status_cancelled) || key == context.getString(R.string.my_orders_item_status_cancellation_requested)) {
                holder.binding.tvOrderDetailsStatus.setTextColor(ContextCompat.getColor(context, R.color.error_red))
            } else {
                holder.binding.tvOrderDetailsStatus.setTextColor(ContextCompat.getColor(context, R.color.success_green))
            }

            holder.binding.rvOrdersDetailsTrackitem.layoutManager = LinearLayoutManager(context)
            // Items sharing a Key from toKey land in one sub-row of the nested list.
            val adapter = MyOrdersDetailsGroupAdapter(context, value.groupBy { it.toKey() }, myOrdersDetailsGroupAdapterListener)
            holder.binding.rvOrdersDetailsTrackitem.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RecyclerViewMyOrderDetailsBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }
}
