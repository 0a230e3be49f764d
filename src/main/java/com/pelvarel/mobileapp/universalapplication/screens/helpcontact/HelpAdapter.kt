/*
 * Shows each (id, label) pair as one help_item row of text. A tapped row hands its whole pair to
 * the click listener, which the fragment forwards to its presenter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.universalapplication.R

class HelpAdapter(private val list: List<Pair<Int, String>>, private val onClickListener: RecyclerViewClickListener) : RecyclerView.Adapter<HelpAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The holder caches no views, so the text view is looked up again on every bind.
        holder.itemView.findViewById<AppCompatTextView>(R.id.rv_help_item).text = item.second
        // The listener is replaced on each bind so that it captures the pair at the current
        // position.
        holder.itemView.setOnClickListener { onClickListener.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return HelpAdapter.ViewHolder(parent.inflate(R.layout.help_item))
    }
}
