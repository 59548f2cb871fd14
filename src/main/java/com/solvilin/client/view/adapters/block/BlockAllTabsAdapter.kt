/*
 * Shows sections of block articles as an outer vertical list in which each item is a whole
 * ArrayList of BlockArticleInfo rendered by its own nested BlockAllTabsRowAdapter. Lists submitted
 * to this ListAdapter are diffed with an equality-based callback. Binding a holder chooses a
 * semibold title from fragType and hides that title for an empty section. It then builds a fresh
 * inner list, handing on the shared add-to-list listener and result launcher.
 */
package com.solvilin.client.view.adapters.block

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.databinding.BlockAllTabsBinding
import com.solvilin.client.extensions.getCircularSemiBoldFont
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.view.callbacks.BlockAddToListListener
import com.solvilin.client.view.widgets.CustomTypefaceSpan

class BlockAllTabsAdapter(
    private val mContext: FragmentActivity,
    private val fragType: String,
    private val infoList: ArrayList<Int>? = null,
    private val blockAddToListListener: BlockAddToListListener? = null,
    private val startForResult: ActivityResultLauncher<Intent>? = null
) :
    ListAdapter<ArrayList<BlockArticleInfo>, BlockAllTabsAdapter.BlockAllTabsViewHolder>(
        BlockAllTabsDiffCallBack()
    ) {

    /**
     * Both checks rely on ArrayList equality, which compares elements in order through
     * BlockArticleInfo.equals. A section whose articles change therefore counts as a different
     * item, and is animated as a removal plus an insertion rather than as an in-place update.
     */
    private class BlockAllTabsDiffCallBack : DiffUtil.ItemCallback<ArrayList<BlockArticleInfo>>() {
        override fun areItemsTheSame(
            oldItem: ArrayList<BlockArticleInfo>,
            newItem: ArrayList<BlockArticleInfo>
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ArrayList<BlockArticleInfo>,
            newItem: ArrayList<BlockArticleInfo>
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockAllTabsViewHolder {
        val binding: BlockAllTabsBinding =
            BlockAllTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockAllTabsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockAllTabsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class BlockAllTabsViewHolder(
        private val blockAllTabsBinding: BlockAllTabsBinding
    ) : RecyclerView.ViewHolder(blockAllTabsBinding.root) {
        fun bind(videoArticles: ArrayList<BlockArticleInfo>) {

            // Any fragType matching none of the Training, Recovery or Game values, including an
            // unexpected string, falls through to the coach title. Every branch applies the same
            // 38f text size.
            if (fragType == BlockFeature.Training.value) {
                blockAllTabsBinding.title.textSize = 38f
                blockAllTabsBinding.title.text =
                    mContext.resources.getString(R.string.labelLibraryTabTitle)
                        .fontTypeConvertToSemiBold()

            } else if (fragType == BlockFeature.Recovery.value) {
                blockAllTabsBinding.title.textSize = 38f
                blockAllTabsBinding.title.text =
                    mContext.resources.getString(R.string.labelRecoveryDayTabTitle)
                        .fontTypeConvertToSemiBold()

            } else if (fragType == BlockFeature.Game.value) {
                blockAllTabsBinding.title.textSize = 38f
                blockAllTabsBinding.title.text =
                    mContext.resources.getString(R.string.labelGameDayTabTitle)
                        .fontTypeConvertToSemiBold()

            } else {
                blockAllTabsBinding.title.textSize = 38f
                blockAllTabsBinding.title.text =
                    mContext.resources.getString(R.string.labelCoachTabTitle)
                        .fontTypeConvertToSemiBold()

            }

            // An empty section keeps its row but sets the title to GONE, so the title takes no
            // space and its inner list has no rows to show.
            if (videoArticles.isNotEmpty()) {
                blockAllTabsBinding.title.visibility = View.VISIBLE
            } else {
                blockAllTabsBinding.title.visibility = View.GONE
            }

            // A new layout manager, animator and row adapter are created on every bind. A recycled
            // holder therefore never keeps the previous section's rows or layout state.
            val layoutManager = LinearLayoutManager(mContext)
            blockAllTabsBinding.recyclerViewAllTabs.layoutManager = layoutManager
            blockAllTabsBinding.recyclerViewAllTabs.itemAnimator = DefaultItemAnimator()
            val rowAdapter = BlockAllTabsRowAdapter(
                mContext, videoArticles, fragType, blockAddToListListener, startForResult
            )
            blockAllTabsBinding.recyclerViewAllTabs.adapter = rowAdapter

        }

    }

    /**
     * Covers the whole string with one CustomTypefaceSpan holding the semibold font; a 7-character
     * title gets a span from 0 to 7. SPAN_EXCLUSIVE_INCLUSIVE means text appended at the end would
     * take the font, while text inserted at the start would not.
     */
    private fun String.fontTypeConvertToSemiBold(): SpannableString {
        val typeface = mContext.getCircularSemiBoldFont()
        val spanString = SpannableString(this)
        spanString.setSpan(
            CustomTypefaceSpan("", typeface), 0, this.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spanString
    }
}
