/*
 * Shows one filter category as a titled three-column grid whose cells can be toggled on and off.
 * Each list item is one ArrayList of EquipmentInfo. Binding hands that list to a new
 * BlockEquipmentSportsRowAdapter. The row adapter flips selectedEquipment on the shared
 * EquipmentInfo objects and reports the category's whole selection to the listener under type.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.view.adapters.fieldLabel
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 * One filter category of equipment or sports (type): its name and a grid of its items, which a
 * tap selects or unselects.
 */
class BlockEquipmentSportsFilterAdapter(
    private val mContext: Context,
    private val type: String,
    private val listener: BlockFilterListener
) : ListAdapter<ArrayList<EquipmentInfo>, BlockEquipmentSportsFilterAdapter.ViewHolder>(SameList()) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.filterTitle)
        val items: RecyclerView = view.findViewById(R.id.filterRecyclerView)
    }

    /**
     * Two lists are the same item only if they are the same object, and their contents match when
     * the lists are equal element by element.
     */
    class SameList<T> : DiffUtil.ItemCallback<ArrayList<T>>() {
        override fun areItemsTheSame(oldItem: ArrayList<T>, newItem: ArrayList<T>) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ArrayList<T>, newItem: ArrayList<T>) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.block_filter_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = fieldLabel(type)
        holder.items.layoutManager = GridLayoutManager(mContext, 3)
        // The row adapter gets no preselected list, so it shows the selectedEquipment flags the
        // items already carry, and a rebind after a tap keeps the selection. "BlockFilters" is not
        // "BlockVideoDetail", so the cells take taps; their text is 12 sp.
        holder.items.adapter = BlockEquipmentSportsRowAdapter(mContext, getItem(position), listener, null, "BlockFilters", 12, type)
    }
}
