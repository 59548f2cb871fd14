/*
 * Lists sort labels as plain padded TextViews built in code. A label found in selected is shown
 * bold, in the app's secondary colour and with a check mark. A tap reports the label to the
 * listener and then dismisses the sheet.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.callbacks.MostRecentRecyclerClickListener

/** The sort choices, the selected one marked; a tap tells the listener and closes the sheet. */
class FilterMostRecentAdapter(
    private val listener: MostRecentRecyclerClickListener,
    private val items: ArrayList<String>,
    private val activity: Activity,
    private val dialog: BottomSheetDialog,
    private val selected: ArrayList<String>
) : RecyclerView.Adapter<FilterMostRecentAdapter.ViewHolder>() {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextView(activity).apply { setPadding(32, 32, 32, 32) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Labels are compared by string equality, so several rows show as selected if selected
        // holds several labels.
        val isSelected = item in selected
        holder.label.text = if (isSelected) "$item  \u2713" else item
        holder.label.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        // ColorHelper.secondaryColor must be a string Color.parseColor accepts, such as #RRGGBB,
        // or binding throws.
        holder.label.setTextColor(if (isSelected) Color.parseColor(ColorHelper.secondaryColor) else Color.BLACK)
        holder.label.isSelected = isSelected
        holder.label.setOnClickListener {
            // The listener runs before the sheet is dismissed.
            listener.onMostRecentItemClick(item)
            dialog.dismiss()
        }
    }
}
