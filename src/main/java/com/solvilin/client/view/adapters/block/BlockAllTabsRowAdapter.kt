/*
 * Renders each BlockArticleInfo in the passed list as a card showing its image, rounded duration,
 * title, lock badge, first coach and first athlete, plus a sport chip when fragType is "game".
 * onCreateViewHolder inflates the row binding, the holder caches its views, and onBindViewHolder
 * fills them and wires the click handlers. A tap on the row or on its lock badge takes one of two
 * paths. For a locked article it stores a package type in the default preferences, and for an
 * unlocked one it starts BlockVideoDetailActivity through the optional launcher. The adapter reads
 * the list by reference, so whoever changes it must notify the adapter.
 */
package com.solvilin.client.view.adapters.block

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.databinding.BlockAllTabsRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.NavigatePackageType
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.view.activity.block.BlockVideoDetailActivity
import com.solvilin.client.view.callbacks.BlockAddToListListener

import java.io.Serializable
import java.util.ArrayList

class BlockAllTabsRowAdapter(
    private val mContext: FragmentActivity,
    private val videoArticles: ArrayList<BlockArticleInfo>,
    private val fragType: String,
    private val blockAddToListListener: BlockAddToListListener?=null,
    private val startForResult: ActivityResultLauncher<Intent>?=null,
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * attachToRoot is false because RecyclerView adds the view itself; passing parent still gives
     * the row the right layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BlockAllTabsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockAllTabsRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val blockArticleInfo = videoArticles[position]
        // The cast holds because onCreateViewHolder only ever creates BlockAllTabsRowViewHolder,
        // since this adapter has a single view type.
        val blockAllTabsRowViewHolder = holder as BlockAllTabsRowViewHolder
        blockAllTabsRowViewHolder.coachLayout.setRectangleContainedDrawable(
            mContext.getColorCompat(R.color.blockDarkGrey1),
            75f
        )
        blockAllTabsRowViewHolder.athleteLayout.setRectangleContainedDrawable(
            mContext.getColorCompat(R.color.blockDarkGrey1),
            75f
        )
        // An empty or null image string loads the no_img drawable.
        if(blockArticleInfo.image!=null){
            // The non-null branch chooses between the no_img drawable and the URL, and both use
            // the primary color as a placeholder while loading.
            if(blockArticleInfo.image!!.isEmpty()){
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(blockAllTabsRowViewHolder.articleImage)
            } else {
                Glide.with(mContext)
                    .load(blockArticleInfo.image)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(blockAllTabsRowViewHolder.articleImage)
            }
        } else {
            // Unlike the other loads, the null-image path sets no placeholder.
            Glide.with(mContext).load(R.drawable.no_img).into(blockAllTabsRowViewHolder.articleImage)
        }

        blockAllTabsRowViewHolder.articleLockLayout.setCircleContainedDrawable(
            mContext.getColorCompat(R.color.blockMidDarkGrey1)
        )
        // getColorCompat returns a nullable color, and this !! throws if it resolves to null.
        blockAllTabsRowViewHolder.duration.setBackgroundColor(mContext.getColorCompat(R.color.blockMidDarkGrey1)!!)
        // The format rounds to whole minutes with no decimals and uses the default locale, so a
        // duration of 12.6 shows as "13 min".
        blockAllTabsRowViewHolder.duration.text = String.format("%.0f", blockArticleInfo.duration) + " min"
        blockAllTabsRowViewHolder.articleName.text = blockArticleInfo.title
        // isLocked must be non-null here and in the click handler, because the !! throws on null.
        if(blockArticleInfo.isLocked!!){
            blockAllTabsRowViewHolder.articleLockLayout.visibility = View.VISIBLE
        } else {
            blockAllTabsRowViewHolder.articleLockLayout.visibility = View.GONE
        }
        // Only the first coach is shown. When the coaches list is null this block is skipped
        // entirely, so coachLayout keeps whatever visibility it already had.
        blockArticleInfo.coaches?.let {
            if(it.isNotEmpty()){
                blockAllTabsRowViewHolder.coachLayout.visibility = View.VISIBLE
                val coachInfo = it[0]
                // A coach with an empty profileImage falls back to no_img instead of loading an
                // empty URL.
                if(coachInfo.profileImage.isEmpty()){
                    Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockAllTabsRowViewHolder.coachImage)
                } else {
                    Glide.with(mContext)
                        .load(coachInfo.profileImage)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockAllTabsRowViewHolder.coachImage)
                }
                blockAllTabsRowViewHolder.coachValue.text = coachInfo.instructorName
            } else {
                blockAllTabsRowViewHolder.coachLayout.visibility = View.GONE
            }
        }
        // This mirrors the coach block: only the first athlete is shown, and a null athletes list
        // leaves athleteLayout unchanged.
        blockArticleInfo.athletes?.let {
            if(it.isNotEmpty()){
                blockAllTabsRowViewHolder.athleteLayout.visibility = View.VISIBLE
                val athletesInfo = it[0]
                if(athletesInfo.profileImage.isEmpty()){
                    Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockAllTabsRowViewHolder.athleteImage)
                } else {
                    Glide.with(mContext)
                        .load(athletesInfo.profileImage)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockAllTabsRowViewHolder.athleteImage)
                }
                blockAllTabsRowViewHolder.athleteValue.text = athletesInfo.instructorName
            } else {
                blockAllTabsRowViewHolder.athleteLayout.visibility = View.GONE
            }
        }
        blockAllTabsRowViewHolder.mainLayout.setOnClickListener {
            // The handler captures this position's blockArticleInfo, so each rebind replaces the
            // listener with one for the current item.
            if(blockArticleInfo.isLocked!!){
                // Remember which package screen to open for the locked article
                val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
                // Training, Recovery and Game each map to their own NavigatePackageType, and any
                // other fragType falls back to Technique. The enum ordinal is stored as an Int
                // under "parentBuyPackage".
                when(fragType){
                    BlockFeature.Training.value -> prefs["parentBuyPackage"] = NavigatePackageType.TrainingDay.ordinal
                    BlockFeature.Recovery.value -> prefs["parentBuyPackage"] = NavigatePackageType.RecoveryDay.ordinal
                    BlockFeature.Game.value -> prefs["parentBuyPackage"] = NavigatePackageType.GameDay.ordinal
                    else -> prefs["parentBuyPackage"] = NavigatePackageType.Technique.ordinal
                }
            } else {
                // An unlocked article opens the detail screen, which receives the whole article
                // and the current fragType as extras.
                val intent = Intent(mContext, BlockVideoDetailActivity::class.java)
                // The cast throws ClassCastException unless BlockArticleInfo implements
                // Serializable, and the reader of these extras must use the same keys.
                intent.putExtra("blockArticleInfo", blockArticleInfo as Serializable)
                intent.putExtra("fragmentType", fragType)
                // The activity is launched only when a launcher was supplied, but the transition
                // override below runs either way.
                if(startForResult!=null){
                    startForResult.launch(intent)
                }
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
        blockAllTabsRowViewHolder.articleLockLayout.setOnClickListener {
            // Tapping the lock badge forwards to the row's click handler, so it behaves the same
            // as tapping the row.
            blockAllTabsRowViewHolder.mainLayout.performClick()
        }
        // The sport chip is tied to the literal "game", not to BlockFeature.Game.value.
        if(fragType == "game"){
            blockAllTabsRowViewHolder.gameLayout.visibility = View.VISIBLE
            blockAllTabsRowViewHolder.gameLayout.setRectangleContainedDrawable(
                mContext.getColorCompat(R.color.blockMidDarkGrey1),
                75f
            )
            // A null sports list skips this block and leaves gameLayout visible; an empty list
            // hides it.
            blockArticleInfo.sports?.let { sports ->
                if (sports.isNotEmpty()) {
                    blockAllTabsRowViewHolder.gameName.text = sports[0].title
                    val icon = sports[0].icon
                    // The SRC_IN filter is set on the ImageView before loading, so whatever
                    // drawable Glide delivers is drawn in white, keeping only its alpha shape.
                    blockAllTabsRowViewHolder.gameImage.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        ), PorterDuff.Mode.SRC_IN
                    )
                    if (icon.isNotEmpty()) {
                        Glide.with(mContext)
                            .load(icon)
                            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                            .into(blockAllTabsRowViewHolder.gameImage)
                    } else {
                        Glide.with(mContext)
                            .load(R.drawable.no_img)
                            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                            .into(blockAllTabsRowViewHolder.gameImage)
                    }
                } else {
                    blockAllTabsRowViewHolder.gameLayout.visibility = View.GONE
                }
            }
        } else {
            blockAllTabsRowViewHolder.gameLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return videoArticles.size
    }

    /**
     * Looks up each binding view once per holder so binding a row needs no repeated view lookups;
     * gameName wraps the binding's gameValue view.
     */
    inner class BlockAllTabsRowViewHolder(private val blockAllTabsRowBinding: BlockAllTabsRowBinding): RecyclerView.ViewHolder(blockAllTabsRowBinding.root) {
        val mainLayout = blockAllTabsRowBinding.mainLayout
        val articleLockLayout = blockAllTabsRowBinding.articleLockLayout
        val articleImage = blockAllTabsRowBinding.articleImage
        val duration = blockAllTabsRowBinding.duration
        val articleName = blockAllTabsRowBinding.articleName
        val coachImage = blockAllTabsRowBinding.coachImage
        val coachValue = blockAllTabsRowBinding.coachValue
        val athleteImage = blockAllTabsRowBinding.athleteImage
        val athleteValue = blockAllTabsRowBinding.athleteValue
        val coachLayout = blockAllTabsRowBinding.coachLayout
        val athleteLayout = blockAllTabsRowBinding.athleteLayout
        val gameLayout = blockAllTabsRowBinding.gameLayout
        val gameImage = blockAllTabsRowBinding.gameImage
        val gameName = blockAllTabsRowBinding.gameValue
    }
}
