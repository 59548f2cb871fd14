/*
 * Each list item is a whole list of people, shown as a category card. The card reuses
 * BlockEquipmentSportsFilterAdapter's view holder and diff callback and inflates the same category
 * layout. Binding gives the card a fresh three-column grid with an anonymous inner adapter over
 * that list. A tap flips the person's selectedInstructor in place, rebinds that cell and sends the
 * listener a new list of all selected people, tagged with type.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.adapters.fieldLabel
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 * One filter category of coaches or athletes (type): its name and a grid of the people, whom a
 * tap selects or unselects; the listener gets every selected one.
 */
class BlockCoachAthleteFilterAdapter(
    private val mContext: Context,
    private val type: String,
    private val listener: BlockFilterListener
) : ListAdapter<ArrayList<ArticleInstructorInfo>, BlockEquipmentSportsFilterAdapter.ViewHolder>(
    BlockEquipmentSportsFilterAdapter.SameList()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BlockEquipmentSportsFilterAdapter.ViewHolder(
        LayoutInflater.from(mContext).inflate(R.layout.block_filter_category, parent, false)
    )

    override fun onBindViewHolder(holder: BlockEquipmentSportsFilterAdapter.ViewHolder, position: Int) {
        // The list from getItem is the same object that taps mutate, so selection is kept in the
        // submitted data itself.
        val people = getItem(position)
        // Every card shows the same title derived from type; for example, "headCoach" becomes
        // "Head coach".
        holder.title.text = fieldLabel(type)
        // A new layout manager and inner adapter on every bind replace any left on a recycled
        // card.
        holder.items.layoutManager = GridLayoutManager(mContext, 3)
        holder.items.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = people.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.block_equipment_sports_row, parent, false)
            ) {}

            override fun onBindViewHolder(row: RecyclerView.ViewHolder, index: Int) {
                val person = people[index]
                row.itemView.findViewById<TextView>(R.id.equipmentName).text = person.instructorName
                Glide.with(mContext).load(person.profileImage.ifEmpty { R.drawable.no_img })
                    .into(row.itemView.findViewById<ImageView>(R.id.equipmentImage))
                // Selection picks blockGreen, otherwise blockDarkGrey1; this one color is passed
                // to both color arguments.
                val fill = mContext.getColorCompat(if (person.selectedInstructor) R.color.blockGreen else R.color.blockDarkGrey1)
                row.itemView.setRectangleOutlinedDrawable(0, fill, fill, 20f)
                row.itemView.setOnClickListener {
                    person.selectedInstructor = !person.selectedInstructor
                    // This notifyItemChanged belongs to the inner adapter, so only the tapped cell
                    // is rebound with its new color.
                    notifyItemChanged(row.bindingAdapterPosition)
                    // Sends a copy holding only the selected people; for example, two selected out
                    // of five gives a two-item list. Unselecting the last one sends an empty list.
                    listener.selectedInstructor(ArrayList(people.filter { it.selectedInstructor }), type)
                }
            }
        }
    }
}
