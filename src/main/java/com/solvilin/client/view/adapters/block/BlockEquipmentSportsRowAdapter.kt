/*
 * Binds each EquipmentInfo to an icon-and-title cell whose colour follows its selectedEquipment
 * flag. The constructor first marks preselected items. Binding reads the flag, and a tap flips it,
 * redraws the cell and sends the listener the grid's full current selection. The flag lives on the
 * EquipmentInfo objects themselves, so anything else holding them sees the change.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 * A grid cell per equipment item or sport: its icon and title. On the article detail
 * ("BlockVideoDetail") the cells only show; elsewhere a tap selects or unselects the item and
 * tells the listener every selected item of filterType. Items whose title is in selectedList start
 * selected.
 */
class BlockEquipmentSportsRowAdapter(
    private val mContext: Context,
    private val equipmentList: ArrayList<EquipmentInfo>,
    private val listener: BlockFilterListener?,
    selectedList: ArrayList<EquipmentInfo>?,
    private val screenType: String,
    private val textSize: Int,
    private val filterType: String?
) : RecyclerView.Adapter<BlockEquipmentSportsRowAdapter.ViewHolder>() {

    init {
        // Items are matched by title, not identity, and flags are only ever set here: every item
        // sharing a selected title is marked, so two "Mat" entries both turn green, and flags
        // already true stay true.
        selectedList?.forEach { selected ->
            equipmentList.filter { it.title == selected.title }.forEach { it.selectedEquipment = true }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val equipmentImage: ImageView = view.findViewById(R.id.equipmentImage)
        val equipmentName: TextView = view.findViewById(R.id.equipmentName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(mContext).inflate(R.layout.block_equipment_sports_row, parent, false)
    )

    override fun getItemCount() = equipmentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = equipmentList[position]
        holder.equipmentName.text = item.title
        holder.equipmentName.textSize = textSize.toFloat()
        // An empty icon string loads the bundled no_img drawable instead.
        Glide.with(mContext).load(item.icon.ifEmpty { R.drawable.no_img }).into(holder.equipmentImage)
        val fill = if (item.selectedEquipment) R.color.blockGreen else R.color.blockDarkGrey1
        // Both colour arguments are the same resource: green when selected, dark grey otherwise.
        holder.itemView.setRectangleOutlinedDrawable(0, mContext.getColorCompat(fill), mContext.getColorCompat(fill), 20f)
        if (screenType != "BlockVideoDetail") {
            holder.itemView.setOnClickListener {
                item.selectedEquipment = !item.selectedEquipment
                // bindingAdapterPosition is read at tap time, so the right cell is redrawn even if
                // rows moved since binding.
                notifyItemChanged(holder.bindingAdapterPosition)
                // Sends a new list of all selected items in this grid, not just the tapped one,
                // and sends "" as the type when filterType is null.
                listener?.selectedEquipment(ArrayList(equipmentList.filter { it.selectedEquipment }), filterType ?: "")
            }
        }
    }
}
