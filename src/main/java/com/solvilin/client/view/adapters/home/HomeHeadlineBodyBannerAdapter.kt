/*
 * Shows home-screen banners in a RecyclerView as cards, each with an optional caption and a cover
 * image whose aspect ratio follows the banner type. Items arrive through ListAdapter's submitList
 * and are diffed by whole-object equality. onBindViewHolder hands each item to the holder's bind,
 * which sets visibility, the click action, the cover ratio and the image load. The click handler
 * tests bannerLink for known substrings and then opens a companion app or its store page, calls
 * the view model, opens another app or a browser with the member barcode appended, or passes the
 * link to DeepLinkManager.
 */
package com.solvilin.client.view.adapters.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.databinding.NewsFeedBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.fragment.BannerType
import com.solvilin.client.viewmodel.home.HomeViewModel

class HomeHeadlineBodyBannerAdapter(
    private val mContext: FragmentActivity,
    private var homeInfo: HomeInfo,
    private var viewModel: HomeViewModel
) : ListAdapter<HomeBannerInfo, HomeHeadlineBodyBannerAdapter.HeadlineBodyBannerViewHolder>(
    HeadlineBodyBannerDiffCallBack()) {

    /**
     * Both checks use equals, so any field change makes DiffUtil treat the item as removed and
     * reinserted rather than as the same item with new contents.
     */
    private class HeadlineBodyBannerDiffCallBack : DiffUtil.ItemCallback<HomeBannerInfo>() {
        override fun areItemsTheSame(oldItem: HomeBannerInfo, newItem: HomeBannerInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HomeBannerInfo, newItem: HomeBannerInfo): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadlineBodyBannerViewHolder {
        val binding = NewsFeedBlockBinding.inflate(
            LayoutInflater.from(parent.context),parent,false)
        return HeadlineBodyBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeadlineBodyBannerViewHolder, position: Int) {
        val homeHeadlineBodyBanner = getItem(position)
        holder.bind(homeHeadlineBodyBanner)
    }

    inner class HeadlineBodyBannerViewHolder(private val newsFeedHolder: NewsFeedBlockBinding
    ) : RecyclerView.ViewHolder(newsFeedHolder.root) {
        fun bind(homeBannerData: HomeBannerInfo) {
            // The title row is hidden on every bind, so only the caption row can show text.
            newsFeedHolder.newsTitleLayout.visibility = View.GONE

            // Both branches set visibility because a recycled holder still carries the previous
            // banner's state.
            if (homeBannerData.displayCaption) {
                newsFeedHolder.captionLayout.visibility = View.VISIBLE
                newsFeedHolder.captionTitle.text = homeBannerData.title
            } else {
                newsFeedHolder.captionLayout.visibility = View.GONE
            }

            // When the link is empty the listener is cleared, so a reused card does not keep the
            // previous banner's click action.
            if (homeBannerData.bannerLink.isNotEmpty()) {
                newsFeedHolder.cardView.setOnClickListener {
                    // The event is logged on every click before routing, with "view" as its action
                    // label.
                    GTMLogger.logBannerEvent(mContext, "CMS Banner", "view", homeBannerData.title, "HomeBanner")

                    // The checks run in order and the first substring match wins, so a link
                    // containing both "spivihome" and "memberapp.example" takes this branch.
                    if(homeBannerData.bannerLink.contains("spivihome"))
                    {
                        val installed = MethodHelper.isAppInstalled(mContext, "com.spivitech.Spivi.Home")
                        if (installed) {
                            val launchIntent: Intent? = mContext.packageManager.getLaunchIntentForPackage("com.spivitech.Spivi.Home")
                            // If the app counts as installed but has no launch intent, the click
                            // does nothing.
                            if (launchIntent != null) {
                                mContext.startActivity(launchIntent) //null pointer check in case package name was not found
                            }
                        } else {
                            // The market: scheme is tried first, and the web store URL is used
                            // when no activity handles it.
                            try {
                                mContext.startActivity( //Try Google play
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + "com.spivitech.Spivi.Home")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                mContext.startActivity( //Market (Google play) app seems not installed, let's try to open a webbrowser
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.spivitech.Spivi.Home")
                                    )
                                )
                            }
                        }
                    }
                    else if(homeBannerData.bannerLink.contains("https://api.partnergym.example"))
                    {
                        // The link itself is not passed, so the view model decides what to open.
                        viewModel.bannerWithLinkHeader()
                    }
                    else if(homeBannerData.bannerLink.contains("memberapp.example"))
                    {
                        var url: String = homeBannerData.bannerLink
                        if(homeBannerData.bannerLink.contains("https://memberapp.example/moso?memberID="))
                        {
                            url += homeInfo.barcode
                        }
                        val installed = MethodHelper.isAppInstalled(mContext, "com.tsi.mysportsclubs")
                        if (installed) {
                            val uri: Uri = Uri.parse(url)

                            val launchIntent: Intent? = mContext.packageManager.getLaunchIntentForPackage("com.tsi.mysportsclubs")
                            if (launchIntent != null) {
                                // The launch intent is changed to ACTION_VIEW with the link as its
                                // data, so the app opens on that link instead of its start screen.
                                launchIntent.action = Intent.ACTION_VIEW
                                launchIntent.data = uri
                                mContext.startActivity(launchIntent)
                            }
                        } else {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            // NEW_TASK starts the browser in its own task rather than in the
                            // current activity's task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setPackage("com.android.chrome")
                            try {
                                mContext.startActivity(intent)
                            } catch (ex: ActivityNotFoundException) {
                                // Clearing the package lets any app that handles the link resolve
                                // it when Chrome is not available.
                                intent.setPackage(null)
                                mContext.startActivity(intent)
                            }
                        }
                    }
                    else
                    {
                        // Links that match none of the known substrings go here, together with the
                        // banner title.
                        DeepLinkManager.handleContentfulDeepLink(mContext!!, homeBannerData.bannerLink, homeBannerData.title)
                    }
                }
            } else {
                newsFeedHolder.cardView.setOnClickListener(null)
            }

            // The "H," prefix makes the height follow the width, so Banner41 on a 400-pixel-wide
            // card gives a height of 100. Unknown types fall back to 2:1. The ratio is set on
            // every bind because holders are reused across banner types.
            if (homeBannerData.bannerType == BannerType.Banner11.value) {
                (newsFeedHolder.newsCover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,1:1"
            } else if (homeBannerData.bannerType == BannerType.Banner21.value) {
                (newsFeedHolder.newsCover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,2:1"
            } else if (homeBannerData.bannerType == BannerType.Banner31.value) {
                (newsFeedHolder.newsCover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,3:1"
            } else if (homeBannerData.bannerType == BannerType.Banner41.value) {
                (newsFeedHolder.newsCover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,4:1"
            } else {
                (newsFeedHolder.newsCover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,2:1"
            }

            // An empty image string loads the bundled no_img drawable instead. Both loads show the
            // primary color as a placeholder and round the corners by 12 pixels.
            if (homeBannerData.image.isEmpty()) {
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .transform(RoundedCorners(12))
                    .into(newsFeedHolder.newsCover)
            } else {
                Glide.with(mContext)
                    .load(homeBannerData.image)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .transform(RoundedCorners(12))
                    .into(newsFeedHolder.newsCover)
            }


        }
    }
}
