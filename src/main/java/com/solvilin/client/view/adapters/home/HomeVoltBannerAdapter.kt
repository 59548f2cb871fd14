/*
 * Shows one banner card in a home-screen list that summarises the first scan in the view model's
 * scan data, and sends taps to a results screen or to one of four graph screens. At construction
 * the adapter subscribes to two view model LiveData streams. Scan data is wrapped in a one-item
 * list and submitted, and an error removes this adapter from the shared ConcatAdapter. Binding an
 * item still flagged as loading shows a progress bar and asks the view model for data; its later
 * emission rebinds the card with values.
 */
package com.solvilin.client.view.adapters.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.EvoltScanInfo
import com.solvilin.client.databinding.EvoltBannerBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.view.activity.BodyFatGraphActivity
import com.solvilin.client.view.activity.EvoltResultsActivity
import com.solvilin.client.view.activity.LbmGraphActivity
import com.solvilin.client.view.activity.VflGraphActivity
import com.solvilin.client.view.activity.WeightGraphActivity
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.viewmodel.home.EvoltViewModel

/**
 * mContext is the lifecycle owner for both observers, the source of assets and resources, and the
 * launcher of every detail screen; concatAdapter is the parent this adapter detaches itself from
 * on error.
 */
class HomeVoltBannerAdapter(
    private val mContext: FragmentActivity,
    private var evoltViewModel: EvoltViewModel,
    private var concatAdapter: ConcatAdapter
) : ListAdapter<EvoltScanInfo, HomeVoltBannerAdapter.HomeVoltBannerViewHolder>(
    EvoltBannerDiffCallBack()
) {

    init {
        /**
         * To handle the response of EvoltData. Based on the response from the server the UI is handled here.
         * In the case of with data :
         *     Loading is made to false and is added in the form of list and the data of evolt is passed to
         *     the ListAdapter which sends the information to the bind method.
         *
         * In the case of Failure :
         *     Remove the whole adapter view.
         * */
        evoltViewModel.evoltScanLiveData.observe(mContext) {
            // Null emissions are ignored, so the card keeps whatever state it already shows.
            it?.let {
                // Clearing the flag on the emitted object before submitting is what sends bind
                // into the data branch; a still-loading item would request data again.
                it.isLoading = false
                // A new list is built on each emission so ListAdapter can diff it against the
                // previous one.
                val mutableList: MutableList<EvoltScanInfo> = ArrayList()
                mutableList.add(it)
                submitList(mutableList)
            }
        }

        evoltViewModel.onMessageError.observe(mContext) {
            // Any error emission removes the whole banner, whatever its content; the observer
            // itself stays registered.
            concatAdapter.removeAdapter(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeVoltBannerViewHolder {
        return HomeVoltBannerViewHolder(
            EvoltBannerBlockBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeVoltBannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both checks use equals, so an emission equal to the shown item causes no rebind, and an item
     * with any changed field is treated as a removal plus an insertion rather than an update.
     */
    private class EvoltBannerDiffCallBack : DiffUtil.ItemCallback<EvoltScanInfo>() {
        override fun areItemsTheSame(oldItem: EvoltScanInfo, newItem: EvoltScanInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EvoltScanInfo, newItem: EvoltScanInfo): Boolean {
            return oldItem == newItem
        }
    }

    inner class HomeVoltBannerViewHolder(private val evoltBannerHolder: EvoltBannerBlockBinding) :
        RecyclerView.ViewHolder(evoltBannerHolder.root) {
        fun bind(evoltScanInfo: EvoltScanInfo) {
            if (!evoltScanInfo.isLoading) {
                val scans = evoltScanInfo.data
                // Reformats the first scan's creation time from one app date format to another;
                // the nullable result is appended to the label as is.
                val scanDate: String? = convertDate(
                    scans[0].utcCreated,
                    DateFormat.DateFormat13.value, DateFormat.DateFormat22.value
                )

                // Both typefaces are loaded from assets on every bind of a loaded item.
                val avertaSmBlockTypeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/averta_semibold.otf"
                )
                val avertaStdBlockTypeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/averta_regular.otf"
                )
                val text =
                    mContext.resources.getString(R.string.labelEvoltScan) + scanDate
                val spannable = SpannableString(text)
                // The span offsets are fixed rather than taken from the label's length: semibold
                // covers indices 0 to 9, regular covers 11 to the end, and index 10 gets neither;
                // for a 25-character text the second span covers 11 to 25.
                spannable.setSpan(
                    CustomTypefaceSpan("", avertaSmBlockTypeface),
                    0,
                    10,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    CustomTypefaceSpan("", avertaStdBlockTypeface),
                    11,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                evoltBannerHolder.blockTitle.text = spannable

                evoltBannerHolder.seeAllResults.setTextColor(
                    Color.parseColor(
                        ColorHelper.secondaryColor
                    )
                )

                // All four amounts come from the first scan only and are shown through toString
                // without formatting.
                evoltBannerHolder.tvWeightAmount.text =
                    scans[0].weightResult.toString()
                evoltBannerHolder.tvBodyFatPercentAmount.text =
                    scans[0].bodyFatPercentage.toString()
                evoltBannerHolder.tvLbmAmount.text =
                    scans[0].leanBodyMassResult.toString()
                evoltBannerHolder.tvVflAmount.text =
                    scans[0].visceralFatLevel.toString()
                // Hiding the progress bar and showing the content completes the swap that the
                // loading branch set up.
                evoltBannerHolder.evoltProgressBar.visibility = View.GONE
                evoltBannerHolder.mainEvoltLayout.visibility = View.VISIBLE

                // The list is serialized once per bind and shared by all five click listeners
                // under the same extra key.
                val scansJson = Gson().toJson(scans)
                evoltBannerHolder.seeAllResults.setOnClickListener {
                    val intent = Intent(mContext, EvoltResultsActivity::class.java)
                    intent.putExtra("evoltResultList", scansJson)
                    mContext.startActivity(intent)
                    // The custom enter and exit animations are applied right after each launch;
                    // the other four listeners repeat this step.
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                evoltBannerHolder.weightLayout.setOnClickListener {
                    val intent = Intent(mContext, WeightGraphActivity::class.java)
                    intent.putExtra("evoltResultList", scansJson)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                evoltBannerHolder.bodyFatLayout.setOnClickListener {
                    val intent = Intent(mContext, BodyFatGraphActivity::class.java)
                    intent.putExtra("evoltResultList", scansJson)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                evoltBannerHolder.lbmLayout.setOnClickListener {
                    val intent = Intent(mContext, LbmGraphActivity::class.java)
                    intent.putExtra("evoltResultList", scansJson)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                evoltBannerHolder.vflLayout.setOnClickListener {
                    val intent = Intent(mContext, VflGraphActivity::class.java)
                    intent.putExtra("evoltResultList", scansJson)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }

            } else {
                // INVISIBLE rather than GONE keeps the content's space in the layout while the
                // progress bar shows.
                evoltBannerHolder.evoltProgressBar.visibility = View.VISIBLE
                evoltBannerHolder.mainEvoltLayout.visibility = View.INVISIBLE
                // The fetched result comes back through the evoltScanLiveData observer in init,
                // which submits it and triggers the data branch.
                evoltViewModel.getEvoltData()
            }
        }
    }
}
