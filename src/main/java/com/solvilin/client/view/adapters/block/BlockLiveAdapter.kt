package com.solvilin.client.view.adapters.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.BlockLiveBinding
import com.solvilin.client.view.callbacks.BlockJoinLiveListener
import com.solvilin.client.view.fragment.block.BlockHomeViews

/**
 * Adapter for displaying live content sessions.
 *
 * @property blockJoinLiveListener Interface for join live session.
 * @property homeInfo Specifies the live session data.
 * @property infoList Specifies live session detail.
 */
class BlockLiveAdapter(
    private val mContext: FragmentActivity,
    private var blockJoinLiveListener: BlockJoinLiveListener,
    private var homeInfo: HomeInfo?,
    private val infoList: ArrayList<Int>
) : ListAdapter<ArrayList<SessionInfo>, BlockLiveAdapter.BlockLiveViewHolder>(BlockLiveDiffCallBack()) {
    /**
     * called when RecyclerView needs a new [BlockLiveViewHolder] of the given type to represent an item
     *
     * @param parent specifies the view group to get the context
     * @param viewType Specifies the view type
     * @return BlockLiveViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockLiveViewHolder {
        // The binding is inflated without attaching, as RecyclerView attaches the view itself.
        return BlockLiveViewHolder(
            BlockLiveBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Called by RecyclerView to display data at the specified position.
     *
     * @param holder [BlockLiveViewHolder] which should be updated to represent the contents of the item
     * @param position The position of the item in the data set of the adapter
     */
    override fun onBindViewHolder(holder: BlockLiveViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * ViewHolder for [BlockLiveAdapter] for showing views for showing one or more recycler views for live sessions.
     *
     * @property blockLiveBinding Specifies ViewBinding for block fitness live session row.
     * @constructor Creates a [BlockLiveViewHolder] holding the ViewBinding for live sessions
     * @param blockLiveBinding ViewBinding for block fitness live session row
     */
    inner class BlockLiveViewHolder(private val blockLiveBinding: BlockLiveBinding) :
        RecyclerView.ViewHolder(blockLiveBinding.root) {
        /**
         * Bind the data item to the view.
         *
         * @param liveSessions Specifies live session data which needs to be shown in view.
         */
        fun bind(liveSessions: ArrayList<SessionInfo>) {
            // A new ConcatAdapter is built on every bind and replaces the holder's previous one.
            val concatAdapter = ConcatAdapter()
            // infoList must hold at least one entry, or this index throws. The 38f text size is in
            // sp and is applied only when the first entry is the LiveSession ordinal.
            if (infoList[0] == BlockHomeViews.LiveSession.ordinal)
                blockLiveBinding.liveText.textSize = 38f
            // The horizontal layout manager and the animator are set again on every bind along
            // with the adapter.
            blockLiveBinding.recyclerViewBlockLive.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            blockLiveBinding.recyclerViewBlockLive.itemAnimator = DefaultItemAnimator()
            // Each session gets its own BlockLiveRowAdapter holding a one-element list. Each
            // adapter is also given the total count, for example 3 sessions give 3 adapters that
            // each see 3. An empty list leaves the ConcatAdapter with no rows.
            for (liveSession in liveSessions) {
                val blockLiveRowAdapter =
                    BlockLiveRowAdapter(
                        mContext, blockJoinLiveListener,
                        homeInfo, liveSessions.size
                    )
                val sessions = ArrayList<SessionInfo>()
                sessions.add(liveSession)
                blockLiveRowAdapter.submitList(sessions)
                concatAdapter.addAdapter(blockLiveRowAdapter)
            }
            // Assigning the adapter here drops the one built on any earlier bind of this holder.
            blockLiveBinding.recyclerViewBlockLive.adapter = concatAdapter
        }
    }

    /**
     * Callback for calculating the diff between two non-null items in a list.
     */
    private class BlockLiveDiffCallBack :
        DiffUtil.ItemCallback<ArrayList<SessionInfo>>() {
        /**
         * Called to check whether two objects represent the same item.
         *
         * @param oldItem Specifies the item in the old list to check whether it represents the same item
         * @param newItem Specifies the item in the new list to check whether it represents the same item
         * @return Returns True if the two items represent the same object or False if they are different
         */
        override fun areItemsTheSame(
            oldItem: ArrayList<SessionInfo>,
            newItem: ArrayList<SessionInfo>
        ): Boolean {
            // ArrayList equality compares elements pairwise in order. Reordering the same sessions
            // therefore counts as a different item.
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
            oldItem: ArrayList<SessionInfo>,
            newItem: ArrayList<SessionInfo>
        ): Boolean {
            // This only runs after areItemsTheSame returned true for the same equality, so it
            // always returns true here.
            return oldItem == newItem
        }
    }
}
