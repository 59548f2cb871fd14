package com.solvilin.client.view.adapters.block

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.BlockComingUpRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.tomorrowDate

/**
 * Adapter for displaying coming up content sessions.
 *
 * @param mContext Specifies the current context.
 */
class BlockComingUpRowAdapter(private val mContext: FragmentActivity) : ListAdapter<SessionInfo, BlockComingUpRowAdapter.BlockComingUpRowViewHolder>(BlockComingUpRowDiffCallBack()) {

    /**
     * called when RecyclerView needs a new [BlockComingUpRowViewHolder] of the given type to represent an item
     *
     * @param parent specifies the view group to get the context
     * @param viewType Specifies the view type
     * @return BlockComingUpRowViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockComingUpRowViewHolder {
        // The row is inflated without attaching to the parent because RecyclerView adds the view
        // itself when it lays out the holder.
        return BlockComingUpRowViewHolder(
            BlockComingUpRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Called by RecyclerView to display data at the specified position.
     *
     * @param holder [BlockComingUpRowViewHolder] which should be updated to represent the contents of the item
     * @param position The position of the item in the data set of the adapter
     */
    override fun onBindViewHolder(holder: BlockComingUpRowViewHolder, position: Int) {
        // Reads from the list last passed to submitList, so the position always refers to that
        // snapshot.
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * ViewHolder for [BlockComingUpRowAdapter] for showing views in the row to display coming up sessions.
     *
     * @property blockComingUpRowBinding Specifies ViewBinding for block fitness session coming up row.
     * @constructor Creates a [BlockComingUpRowViewHolder] holding the ViewBinding for coming up sessions
     * @param blockComingUpRowBinding  ViewBinding for block fitness session coming up row
     */
    inner class BlockComingUpRowViewHolder(private val blockComingUpRowBinding: BlockComingUpRowBinding) :
        RecyclerView.ViewHolder(blockComingUpRowBinding.root) {
        /**
         * Bind the data item to the view.
         *
         * @param sessionInfo Specifies session data which needs to be shown in view.
         */
        fun bind(sessionInfo: SessionInfo) {
            // An empty image string loads the bundled no_img drawable instead. In both branches
            // the primary color fills the view until loading ends. Color.parseColor throws
            // IllegalArgumentException if ColorHelper.primaryColor is not a parsable color string.
            if (sessionInfo.sessionImage.isEmpty()) {
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(blockComingUpRowBinding.sessionImage)
            } else {
                Glide.with(mContext)
                    .load(sessionInfo.sessionImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(blockComingUpRowBinding.sessionImage)
            }
            // digitalSessionDate is compared to currentDate() and tomorrowDate() as text, so it
            // only matches when both use the same format. A match gives "<Today label>  <start> -
            // <end>", with two spaces after the label. Any other date is converted from
            // DateFormat2 to DateFormat7 and uses the same layout. Start and end times are always
            // converted from TimeFormat1 to TimeFormat4.
            val dateTime =
                if (sessionInfo.digitalSessionDate == currentDate())
                    (mContext.resources.getString(R.string.labelToday) + " " + " " + convertTime(
                        sessionInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value
                    ) +
                            " - " + convertTime(
                        sessionInfo.digitalEndTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value
                    ))
                else if (sessionInfo.digitalSessionDate == tomorrowDate())
                    (mContext.resources.getString(R.string.labelTomorrow) + " " + " " + convertTime(
                        sessionInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value
                    ) +
                            " - " + convertTime(
                        sessionInfo.digitalEndTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value
                    ))
                else (convertDate(
                    sessionInfo.digitalSessionDate,
                    DateFormat.DateFormat2.value,
                    DateFormat.DateFormat7.value
                ) + " " + " " + convertTime(
                    sessionInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value
                ) +
                        " - " + convertTime(
                    sessionInfo.digitalEndTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value
                ))

            // Holders are recycled, so the background is set on every bind rather than left from
            // an earlier row.
            blockComingUpRowBinding.timeLayout.setBackgroundColor(
                mContext.getColorCompat(
                    R.color.blockMidDarkGrey1
                )
            )

            blockComingUpRowBinding.dateTime.text = dateTime
            blockComingUpRowBinding.sessionName.text = sessionInfo.sessionName
        }
    }

    /**
     * Callback for calculating the diff between two non-null items in a list.
     */
    private class BlockComingUpRowDiffCallBack :
        DiffUtil.ItemCallback<SessionInfo>() {
        /**
         * Called to check whether two objects represent the same item.
         *
         * @param oldItem Specifies the item in the old list to check whether it represents the same item
         * @param newItem Specifies the item in the new list to check whether it represents the same item
         * @return Returns True if the two items represent the same object or False if they are different
         */
        override fun areItemsTheSame(
            oldItem: SessionInfo,
            newItem: SessionInfo
        ): Boolean {
            // Identity uses full equality, so a session whose fields changed counts as a different
            // item. DiffUtil then removes and inserts it instead of rebinding it in place.
            return oldItem == newItem
        }

        /**
         * Called to check whether two items have the same data.
         *
         * @param oldItem Specifies the item in the old list to check the content of the item.
         * @param newItem Specifies the item in the new list to check the content of the item.
         * @return Returns True if the contents of the items are the same or False if they are different
         */
        override fun areContentsTheSame(
            oldItem: SessionInfo,
            newItem: SessionInfo
        ): Boolean {
            // DiffUtil only calls this for pairs that passed areItemsTheSame. That check uses the
            // same equality, so this always returns true here.
            return oldItem == newItem
        }
    }
}
