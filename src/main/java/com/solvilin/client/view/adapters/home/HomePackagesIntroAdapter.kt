/*
 * Shows one home-screen block per HomeInfo and chooses between an intro-offer panel and a
 * no-active-packages panel based on the item's packages string. The ListAdapter compares submitted
 * lists with PackagesIntroDiffCallBack, and onCreateViewHolder inflates one
 * IntroofferPackagesBlockBinding per holder. onBindViewHolder passes each item to the holder's
 * bind, which toggles the two panels, styles the buttons and attaches click listeners. Those
 * listeners record the home screen as the caller in the default shared preferences and then open a
 * purchase activity. The number of intro offers decides which activity opens.
 */
package com.solvilin.client.view.adapters.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.databinding.IntroofferPackagesBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.activity.NavigatePackageType

/**
 * IntroOffer and No Active Packages Block
 */

class HomePackagesIntroAdapter(
    private val mContext: FragmentActivity
) : ListAdapter<HomeInfo, HomePackagesIntroAdapter.PackagesIntroViewHolder>(
    PackagesIntroDiffCallBack()
) {

    //create a new view holder for new list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesIntroViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself when it lays
        // out the holder.
        val binding = IntroofferPackagesBlockBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PackagesIntroViewHolder(binding)
    }

    //binds the data to view holder
    override fun onBindViewHolder(holder: PackagesIntroViewHolder, position: Int) {
        val currentHomeInfo = getItem(position)
        holder.bind(currentHomeInfo)
    }

    //Custom view holder to keep reference to the new list's views
    inner class PackagesIntroViewHolder(
        private val introOfferPackagesHolder: IntroofferPackagesBlockBinding
    ) : RecyclerView.ViewHolder(introOfferPackagesHolder.root) {
        fun bind(homeInfo: HomeInfo) {

            // Only "introOffer" and "inactive" are handled. Any other value leaves visibility,
            // text and listeners exactly as a previous bind of this recycled holder set them.
            when (homeInfo.packages) {

                //IntroOffer Layout for Home data from API
                "introOffer" -> {
                    // Both panels live in one layout, so each branch shows its own panel and hides
                    // the other.
                    introOfferPackagesHolder.introOfferLayout.visibility = View.VISIBLE
                    introOfferPackagesHolder.noActivePackagesLayout.visibility = View.GONE

                    // IntroOffer Details
                    introOfferPackagesHolder.introOfferTitle.text =
                        homeInfo.introOffer.firstOrNull()?.packageName

                    // firstOrNull returns null for an empty offer list, so the title above and
                    // this description are then set to null and show no text.
                    introOfferPackagesHolder.introOfferDescription.text =
                        homeInfo.introOffer.firstOrNull()?.packageDescription

                    introOfferPackagesHolder.btnIntroOffer.setRectangleOutlinedDrawable(
                        2, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 50f
                    )

                    // Color.parseColor throws IllegalArgumentException if
                    // ColorHelper.secondaryColor is not a parsable color string.
                    introOfferPackagesHolder.btnIntroOffer.setTextColor(
                        Color.parseColor(
                            ColorHelper.secondaryColor
                        )
                    )

                    // The offer count picks the layout. Two or more offers hide the detail texts
                    // and link to the package list. Exactly one offer shows its title and price
                    // and links straight to that package. An empty list skips both branches, so
                    // the button text and listener stay as they were.
                    if (homeInfo.introOffer.size > 0) {
                        if (homeInfo.introOffer.size > 1) {
                            introOfferPackagesHolder.introOfferTitle.visibility = View.GONE
                            introOfferPackagesHolder.introOfferDescription.visibility = View.GONE
                            introOfferPackagesHolder.introOfferPrice.visibility = View.GONE

                            introOfferPackagesHolder.btnIntroOffer.text =
                                mContext.resources.getString(R.string.btnViewIntroOffers)
                            introOfferPackagesHolder.introOfferPrice.text =
                                getPriceText(homeInfo.introOffer[0].packagePrice)
                            // The listener is replaced on every bind, so a tap always follows the
                            // branch chosen for the current item; this path opens
                            // BuyPackageActivity with no extras.
                            introOfferPackagesHolder.btnIntroOffer.setOnClickListener {

                                //set parent detection for NavigatePackageType.Home.ordinal in SharedPreferences
                                val prefs = PreferenceHelper.defaultPrefs(mContext)
                                // The caller is stored as NavigatePackageType.Home.ordinal, so the
                                // saved int changes if that enum's constants are reordered.
                                prefs["parentBuyPackage"] = NavigatePackageType.Home.ordinal

                                //Intent to Buy My Packages Page
                                val intent = Intent(mContext, BuyPackageActivity::class.java)
                                mContext.startActivity(intent)
                                // overridePendingTransition is called right after startActivity so
                                // the activity_in and activity_out animations replace the default
                                // transition.
                                mContext.overridePendingTransition(
                                    R.anim.activity_in,
                                    R.anim.activity_out
                                )
                            }
                        } else if (homeInfo.introOffer.size == 1) {
                            // In the single-offer case the title and price are shown, the
                            // description is hidden and the button is labelled for a direct
                            // purchase.
                            introOfferPackagesHolder.introOfferTitle.visibility = View.VISIBLE
                            introOfferPackagesHolder.introOfferDescription.visibility = View.GONE
                            introOfferPackagesHolder.introOfferPrice.visibility = View.VISIBLE
                            introOfferPackagesHolder.introOfferPrice.setTextColor(
                                Color.parseColor(
                                    ColorHelper.secondaryColor
                                )
                            )
                            introOfferPackagesHolder.btnIntroOffer.text =
                                mContext.resources.getString(R.string.btnPurchaseIntroOffers)

                            // A price above zero is shown through getPriceText; for example, 12.5
                            // shows getPriceText(12.5). Exactly 0.0 hides the price view. A
                            // negative price matches neither branch, so the view stays visible
                            // with whatever text it held before.
                            if (homeInfo.introOffer[0].packagePrice > 0) {
                                introOfferPackagesHolder.introOfferPrice.text =
                                    getPriceText(homeInfo.introOffer[0].packagePrice)
                            } else if (homeInfo.introOffer[0].packagePrice == 0.0) {
                                introOfferPackagesHolder.introOfferPrice.visibility = View.GONE
                            }

                            introOfferPackagesHolder.btnIntroOffer.setOnClickListener {

                                //set parent detection for NavigatePackageType.Home.ordinal in SharedPreferences
                                val prefs = PreferenceHelper.defaultPrefs(mContext)
                                prefs["parentBuyPackage"] = NavigatePackageType.Home.ordinal

                                //siteID from sharedPreferences for API
                                val siteID = prefs.getString("recentSiteID", null) ?: ""

                                //Intent to Package Details Page
                                val intent = Intent(mContext, BuyPackageDetailActivity::class.java)
                                // recentSiteID falls back to an empty string when absent, so the
                                // detail activity always receives a non-null siteID extra along
                                // with the first offer's packageID.
                                intent.putExtra(
                                    "packageID",
                                    homeInfo.introOffer.get(0).packageID
                                )
                                intent.putExtra("siteID", siteID)
                                mContext.startActivity(intent)
                                mContext.overridePendingTransition(
                                    R.anim.activity_in,
                                    R.anim.activity_out
                                )
                            }
                        }
                    }
                }

                //No Active Packages Layout for Home data from API
                "inactive" -> {
                    // The inactive panel uses the same button styling as the intro-offer panel,
                    // but its button always opens BuyPackageActivity after writing the same caller
                    // marker.
                    introOfferPackagesHolder.noActivePackagesLayout.visibility = View.VISIBLE
                    introOfferPackagesHolder.introOfferLayout.visibility = View.GONE

                    introOfferPackagesHolder.btnNoActPackages.setRectangleOutlinedDrawable(
                        2, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 50f
                    )

                    introOfferPackagesHolder.btnNoActPackages.setTextColor(
                        Color.parseColor(
                            ColorHelper.secondaryColor
                        )
                    )

                    introOfferPackagesHolder.btnNoActPackages.setOnClickListener {

                        //set parent detection for NavigatePackageType.Home.ordinal in SharedPreferences
                        val prefs = PreferenceHelper.defaultPrefs(mContext)
                        prefs["parentBuyPackage"] = NavigatePackageType.Home.ordinal

                        //Intent to Buy My Packages Page
                        val intent = Intent(mContext, BuyPackageActivity::class.java)
                        mContext.startActivity(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }
                }
            }
        }
    }

    /**
     * Both checks use HomeInfo equality, so an item whose fields change is never matched as the
     * same item. DiffUtil then treats it as a removal plus an insertion rather than as a content
     * change at the same position.
     */
    private class PackagesIntroDiffCallBack : DiffUtil.ItemCallback<HomeInfo>() {
        override fun areItemsTheSame(oldItem: HomeInfo, newItem: HomeInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HomeInfo, newItem: HomeInfo): Boolean {
            return oldItem == newItem
        }
    }
}
