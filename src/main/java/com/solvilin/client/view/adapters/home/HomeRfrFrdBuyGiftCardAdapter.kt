/*
 * Renders a quick-access block per SiteDetailsInfo with a refer-a-friend button and a
 * buy-gift-card button, shown according to the item's two boolean flags. The ListAdapter compares
 * lists with RfrFrdBuyGiftCardDiffCallBack, onCreateViewHolder inflates a QuickAccessBlockBinding,
 * and onBindViewHolder passes each item to bind. bind tints the gift card icon, styles the buttons
 * and shows or hides them. It then attaches listeners that open ReferAFriendActivity or
 * BuyAGiftCardActivity with the activity_in and activity_out animations.
 */
package com.solvilin.client.view.adapters.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.QuickAccessBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.buyGiftSetOutlinedButton
import com.solvilin.client.extensions.referFriendSetContainedButton
import com.solvilin.client.view.activity.BuyAGiftCardActivity
import com.solvilin.client.view.activity.ReferAFriendActivity

/**
 * Refer a Friend and Buy Gift Card details for Home
 */

class HomeRfrFrdBuyGiftCardAdapter(
        private val mContext: FragmentActivity
) : ListAdapter<SiteDetailsInfo, HomeRfrFrdBuyGiftCardAdapter.RfrFrdBuyGiftCardViewHolder>(
        RfrFrdBuyGiftCardDiffCallBack()
) {

    //create a new view holder for new list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RfrFrdBuyGiftCardViewHolder {
        val binding = QuickAccessBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return RfrFrdBuyGiftCardViewHolder(binding)
    }

    //binds the data to view holder
    override fun onBindViewHolder(holder: RfrFrdBuyGiftCardViewHolder, position: Int) {
        val currentRfrFrdBuyGift = getItem(position)
        holder.bind(currentRfrFrdBuyGift)
    }

    //Custom view holder to keep reference to the new list's views
    inner class RfrFrdBuyGiftCardViewHolder(
            private val quickAccessHolder: QuickAccessBlockBinding
    ) : RecyclerView.ViewHolder(quickAccessHolder.root) {

        /**
         * The annotation silences the lint check for a color resource ID passed where a color int
         * is expected.
         */
        @SuppressLint("ResourceAsColor")
        fun bind(siteDetailsInfo: SiteDetailsInfo) {

            //Compound drawable tint is only applied on Android 6.0 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // compoundDrawableTintList exists only from API 23, so on older devices the gift
                // card drawables keep their own colors. Color.parseColor throws if
                // ColorHelper.primaryColor is not a valid color string.
                quickAccessHolder.txvBuyGiftCard.compoundDrawableTintList =
                        ColorStateList.valueOf(Color.parseColor(ColorHelper.primaryColor))
            }

            when {
                (siteDetailsInfo.referFriend && siteDetailsInfo.buyGiftCard) -> {
                    //if both refer a friend and buy a gift card are available
                    quickAccessHolder.btnReferFriend.visibility = View.VISIBLE
                    // The four branches cover every combination of the two flags; for example,
                    // referFriend true and buyGiftCard false shows only the refer button.
                    quickAccessHolder.btnBuyGiftCard.visibility = View.VISIBLE

                    // This cast cannot fail, since FragmentActivity is a subclass of Activity.
                    mContext as Activity
                    mContext.referFriendSetContainedButton(
                            quickAccessHolder.btnReferFriend,
                            quickAccessHolder.txvReferFriend
                    )
                    // When both buttons appear, the refer button gets the contained style and the
                    // gift button the outlined style.
                    mContext.buyGiftSetOutlinedButton(
                            quickAccessHolder.btnBuyGiftCard,
                            quickAccessHolder.txvBuyGiftCard
                    )
                }
                (siteDetailsInfo.referFriend && !siteDetailsInfo.buyGiftCard) -> {
                    //if refer a friend only
                    mContext as Activity
                    mContext.referFriendSetContainedButton(
                            quickAccessHolder.btnReferFriend,
                            quickAccessHolder.txvReferFriend
                    )

                    quickAccessHolder.btnReferFriend.visibility = View.VISIBLE
                    quickAccessHolder.btnBuyGiftCard.visibility = View.GONE
                }
                (!siteDetailsInfo.referFriend && siteDetailsInfo.buyGiftCard) -> {
                    //if buy a gift card only
                    mContext as Activity
                    // When the gift card button is shown alone, it gets the contained styling
                    // through referFriendSetContainedButton, the same call the refer button uses.
                    mContext.referFriendSetContainedButton(
                            quickAccessHolder.btnBuyGiftCard,
                            quickAccessHolder.txvBuyGiftCard
                    )

                    quickAccessHolder.btnBuyGiftCard.visibility = View.VISIBLE
                    quickAccessHolder.btnReferFriend.visibility = View.GONE
                }
                else -> {
                    quickAccessHolder.btnBuyGiftCard.visibility = View.GONE
                    quickAccessHolder.btnReferFriend.visibility = View.GONE
                }
            }
            // Both listeners are attached on every bind regardless of the flags; a button set to
            // GONE keeps its listener but cannot be tapped.
            quickAccessHolder.btnReferFriend.setOnClickListener {
                val intent = Intent(mContext, ReferAFriendActivity::class.java)
                mContext.startActivity(intent)
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            quickAccessHolder.btnBuyGiftCard.setOnClickListener {
                val intent = Intent(mContext, BuyAGiftCardActivity::class.java)
                mContext.startActivity(intent)
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    /**
     * Both checks use SiteDetailsInfo equality, so a changed item is reported to DiffUtil as
     * removed and inserted rather than as updated in place.
     */
    private class RfrFrdBuyGiftCardDiffCallBack : DiffUtil.ItemCallback<SiteDetailsInfo>() {
        override fun areItemsTheSame(oldItem: SiteDetailsInfo, newItem: SiteDetailsInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SiteDetailsInfo, newItem: SiteDetailsInfo): Boolean {
            return oldItem == newItem
        }
    }
}
