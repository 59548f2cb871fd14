/*
 * Builds each row in code as a horizontal LinearLayout holding a circular image and a name, one
 * row per entry of list. Binding fills in the first and last name, loads the photo through Glide,
 * and forwards a tap to BookBuddyRecyclerClick with the tapped buddy and true. The list is held by
 * reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvilin.client.R
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.view.callbacks.BookBuddyRecyclerClick
import com.solvilin.client.view.widgets.CircleImageView
import com.solvilin.client.viewmodel.packages.PrivateValidCreditViewModel

/**
 * The member's linked accounts in the booking sheet, each its photo and name; a tap books the
 * session (of the sheet's view model and dialog) for that buddy.
 */
class BookBuddyListAdapter(
    private val list: ArrayList<LinkedAccountsInfo>,
    private val activity: Activity,
    private val click: BookBuddyRecyclerClick,
    private val dialog: BottomSheetDialog,
    private val viewModel: PrivateValidCreditViewModel,
    private val session: SessionDetailInfo
) : RecyclerView.Adapter<BookBuddyListAdapter.ViewHolder>() {

    /**
     * Keeps direct references to the image and name views, so binding needs no view lookups.
     */
    class ViewHolder(row: LinearLayout, val image: ImageView, val name: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(activity).apply { setPadding(16, 16, 16, 16) }
        val holder = ViewHolder(row, CircleImageView(activity), TextView(activity).apply { setPadding(32, 0, 0, 0) })
        /**
         * The image is fixed at 96 by 96 pixels, and the name sits beside it at its natural size.
         */
        row.addView(holder.image, LinearLayout.LayoutParams(96, 96))
        row.addView(holder.name)
        return holder
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val buddy = list[position]
        holder.name.text = "${buddy.firstName} ${buddy.lastName}"
        // An empty URL falls back to the no_img drawable; Glide's load accepts either a string or
        // a resource id.
        Glide.with(activity).load(buddy.buddyImageUrl.ifEmpty { R.drawable.no_img }).into(holder.image)
        holder.itemView.setOnClickListener { click.onClickLinkedAccountBook(buddy, true) }
    }
}
