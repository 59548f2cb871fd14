/*
 * Shows a vertical list whose items are each a whole list of SessionInfo and draws each one as its
 * own horizontal strip of session cards. The strips come from ListAdapter with a diff callback,
 * and binding a strip creates a ConcatAdapter holding one BlockComingUpRowAdapter per session.
 */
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

import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.BlockComingUpBinding

import java.util.ArrayList

class BlockComingUpAdapter(private val mContext: FragmentActivity,
                           private val infoList: ArrayList<Int>) : ListAdapter<ArrayList<SessionInfo>, BlockComingUpAdapter.BlockComingUpViewHolder>(BlockComingUpDiffCallBack()){
    /**
     * Both checks compare by ArrayList equality, which is element-wise through SessionInfo.equals.
     * As a result an outer item counts as "the same" only when its contents match, and any change
     * shows as a remove plus an insert, not an update.
     */
    private class BlockComingUpDiffCallBack : DiffUtil.ItemCallback<ArrayList<SessionInfo>>() {
        override fun areItemsTheSame(
            oldItem: ArrayList<SessionInfo>,
            newItem: ArrayList<SessionInfo>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArrayList<SessionInfo>,
            newItem: ArrayList<SessionInfo>
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockComingUpViewHolder {
        val view = BlockComingUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockComingUpViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlockComingUpViewHolder, position: Int) {
        val comingUp = getItem(position)
        holder.bind(comingUp)
    }

    inner class BlockComingUpViewHolder(private val blockComingUpBinding: BlockComingUpBinding) : RecyclerView.ViewHolder(blockComingUpBinding.root){
        fun bind(comingUpSessions: ArrayList<SessionInfo>) {
            // Each bind builds a new ConcatAdapter and layout manager, so a recycled holder never
            // keeps the previous item's sessions.
            val concatAdapter = ConcatAdapter()
            blockComingUpBinding.recyclerViewComingUp.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            blockComingUpBinding.recyclerViewComingUp.itemAnimator = DefaultItemAnimator()
            // One row adapter per session, joined into a single horizontal list
            for(info in comingUpSessions){
                val comingUpRowAdapter = BlockComingUpRowAdapter(mContext)
                val infoArray = arrayListOf(info)
                comingUpRowAdapter.submitList(infoArray)
                concatAdapter.addAdapter(comingUpRowAdapter)
            }
            blockComingUpBinding.recyclerViewComingUp.adapter = concatAdapter
        }
    }
}
