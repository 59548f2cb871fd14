/*
 * Binds a list of live sessions into rows that show an image, name, time range, a lock overlay and
 * a join button, and counts down the minutes until a pending session begins. The adapter owns one
 * countdown shared by all rows: timeWorking says whether it runs, countdownRow is the row it
 * writes to, and its ticks and finish update only that row. Binding a row first stops the
 * countdown if that row owned it, then may start it again for a session that has not begun, so at
 * most one upcoming row shows a countdown at a time. The screen's ON_DESTROY cancels a running
 * countdown, and a click on an unlocked row's join button goes to BlockJoinLiveListener.
 */
package com.solvilin.client.view.adapters.block

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.BlockLiveRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.calculateStartTimeDiffLiveSession
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.BlockJoinLiveListener

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockLiveRowAdapter(
    internal val mContext: FragmentActivity,
    private var blockJoinLiveListener: BlockJoinLiveListener,
    private var homeInfo: HomeInfo?,
    private val liveSessionCount: Int
) :
    ListAdapter<SessionInfo, BlockLiveRowAdapter.BlockLiveRowViewHolder>(BlockLiveRowDiffCallBack()) {
    /**
     * Assigned only in startCountDownTimer; every read of it is guarded by timeWorking, so it is
     * never touched before the first countdown has been created.
     */
    lateinit var countdownTimer: CountDownTimer
    /**
     * Remaining milliseconds of the running countdown, set when it starts and overwritten on each
     * tick.
     */
    var timeInMilliSeconds: Long = 0
    /**
     * True from the moment a countdown starts until it finishes or a rebind cancels it; while
     * true, no other row can start its own countdown.
     */
    private var timeWorking: Boolean = false
    /** The row the running countdown writes to. */
    private var countdownRow: BlockLiveRowBinding? = null

    /**
     * Checking timeWorking before cancel keeps the observer from reading the lateinit timer when
     * no countdown was ever created.
     */
    init {
        // The countdown ends with the screen that shows it.
        mContext.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && timeWorking) countdownTimer.cancel()
        })
    }

    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
    /**
     * Handed to calculateStartTimeDiffLiveSession with each session's start; falls back to an
     * empty string when the "timezone" key is absent.
     */
    val siteTimezone = prefs.getString("timezone", null) ?: ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockLiveRowViewHolder {
        val blockLiveRowBinding = BlockLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockLiveRowViewHolder(blockLiveRowBinding)
    }

    override fun onBindViewHolder(holder: BlockLiveRowViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Both checks compare whole SessionInfo values, so an item with any changed field counts as a
     * different item rather than the same item with new contents.
     */
    private class BlockLiveRowDiffCallBack : DiffUtil.ItemCallback<SessionInfo>() {
        override fun areItemsTheSame(oldItem: SessionInfo, newItem: SessionInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SessionInfo, newItem: SessionInfo): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Converts the seconds to milliseconds and runs a CountDownTimer that ticks every second and
     * writes only to the given row; for example 90 seconds becomes 90,000 ms.
     */
    private fun startCountDownTimer(blockLiveRowBinding: BlockLiveRowBinding, secondsInProgress: Int) {
        timeInMilliSeconds = TimeUnit.SECONDS.toMillis(secondsInProgress.toLong())
        countdownRow = blockLiveRowBinding
        countdownTimer = object : CountDownTimer(timeInMilliSeconds, 1000L) {
            // When time runs out, the row takes the same live look that bind gives a running
            // session, and clearing timeWorking lets a later bind start a new countdown.
            override fun onFinish() {
                timeWorking = false
                blockLiveRowBinding.activeView.setCircleContainedDrawable(
                    mContext.getColorCompat(R.color.green)
                )
                blockLiveRowBinding.startsAt.visibility = View.GONE
                blockLiveRowBinding.layoutJoinLiveBtn.visibility = View.VISIBLE
                blockLiveRowBinding.liveNowTitle.visibility = View.VISIBLE
                blockLiveRowBinding.layoutJoinLiveBtn.setRectangleOutlinedDrawable(
                    2,
                    mContext.getColorCompat(R.color.green),
                    ColorUtils.setAlphaComponent(
                        (mContext.getColorCompat(R.color.grey100)),
                        95
                    ),
                    75f
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                // Kept in the field so the adapter always holds the latest remaining time.
                timeInMilliSeconds = millisUntilFinished
                updateTextUI(blockLiveRowBinding, timeInMilliSeconds)
            }
        }.start()
    }

    /**
     * Minutes are not capped at 59 and %02d only pads to two digits, so two hours left prints
     * "120:00".
     */
    private fun updateTextUI(blockLiveRowBinding: BlockLiveRowBinding, timeInMilliSeconds: Long) {
        // Prints whole minutes and leftover seconds. For example, 3,725,000 ms is 62 min and
        // 3,725 s, which prints "62:05".
        val time = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds), TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds))
        )
        blockLiveRowBinding.startsAt.text = "Starts in $time"
    }

    inner class BlockLiveRowViewHolder(private val blockLiveRowBinding: BlockLiveRowBinding) :
        RecyclerView.ViewHolder(blockLiveRowBinding.root) {
        fun bind(sessionInfo: SessionInfo) {
            // A row bound again stops the countdown it showed, so it no longer writes here.
            if (timeWorking && countdownRow == blockLiveRowBinding) {
                countdownTimer.cancel()
                timeWorking = false
            }

            if (liveSessionCount > 1) {
                // With several sessions, each row is the screen width divided by 1.23 and
                // truncated, for example 1080 px gives 878 px, so a row is narrower than the
                // screen.
                val scrollingViewWidth = (MethodHelper.screenWidth.div(1.23)).toInt()
                val scrollingViewParams =
                    RelativeLayout.LayoutParams(scrollingViewWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
                blockLiveRowBinding.mainLayout.layoutParams = scrollingViewParams
            }
            // A single session loads its image by hand and crops it square; with several, the
            // image and overlay get a fixed 320 dp height and Glide fills it with CENTER_CROP.
            if (liveSessionCount <= 1) {
                if (sessionInfo.sessionImage.isEmpty()) {
                    Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockLiveRowBinding.liveSessionImage)
                } else {
                    // The bitmap is fetched with a blocking submit().get() on the IO dispatcher
                    // and applied back on the main thread; a failed load prints the stack trace,
                    // yields null and leaves the image as it was.
                    GlobalScope.launch(Dispatchers.Main) {
                        var bitmap: Bitmap? = null
                        withContext(Dispatchers.IO) {
                            bitmap = try {
                                Glide.with(mContext)
                                    .asBitmap()
                                    .load(sessionInfo.sessionImage).submit().get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        bitmap?.apply {
                            // Centered square crop of the loaded image
                            val side = minOf(this.width, this.height)
                            val squareBitmap =
                                Bitmap.createBitmap(this, (this.width - side) / 2, (this.height - side) / 2, side, side)
                            blockLiveRowBinding.liveSessionImage.setImageBitmap(squareBitmap)
                        }
                    }
                }
            } else {
                val imageHeight = MethodHelper.dpToPx(
                    mContext,
                    320
                )
                val params =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        imageHeight.toInt()
                    )
                blockLiveRowBinding.liveSessionImage.layoutParams = params
                // The overlay gets the same params so it covers exactly the image area.
                blockLiveRowBinding.liveSessionImageOverlay.layoutParams = params
                blockLiveRowBinding.liveSessionImage.scaleType = ImageView.ScaleType.CENTER_CROP
                if (sessionInfo.sessionImage.isEmpty()) {
                    Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockLiveRowBinding.liveSessionImage)
                } else {
                    Glide.with(mContext)
                        .load(sessionInfo.sessionImage)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockLiveRowBinding.liveSessionImage)
                }
            }

            blockLiveRowBinding.lockLayout.setCircleContainedDrawable(
                ColorUtils.setAlphaComponent(
                    (mContext.getColorCompat(R.color.blockBgColor1)),
                    60
                )
            )
            val paymentRequired = sessionInfo.paymentRequired
            val creditsRequired = sessionInfo.creditsRequired
            val sessionType = sessionInfo.sessionType

            // For a paid session that costs credits and has a type, the lock hides when an active
            // package covers the type with enough credits, and shows when there are no active
            // packages; if packages exist but none qualify, or the type is empty, the lock keeps
            // its previous visibility.
            if (paymentRequired && creditsRequired > 0) {
                if (sessionType.isNotEmpty()) {
                    val activePackages = homeInfo?.activePackages ?: ArrayList()
                    if (activePackages.isNotEmpty()) {
                        // A package qualifies when its sessionType contains this session's type
                        // and it has at least the required credits, for example 3 remaining
                        // against 2 required, but not 1.
                        val filteredList = activePackages.filter {
                            it.sessionType.contains(sessionType) &&
                                    it.creditsRemaining >= creditsRequired
                        }
                        if (filteredList.isNotEmpty()) {
                            blockLiveRowBinding.lockLayout.visibility = View.GONE
                        }
                    } else {
                        blockLiveRowBinding.lockLayout.visibility = View.VISIBLE
                    }
                }

            } else {
                // Sessions without payment, or needing zero credits, show the lock.
                blockLiveRowBinding.lockLayout.visibility = View.VISIBLE
            }
            blockLiveRowBinding.liveSessionImageOverlay.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    (mContext.getColorCompat(R.color.grey100)),
                    95
                )
            )
            // Session date and start time joined with a single space, the form passed to
            // calculateStartTimeDiffLiveSession below.
            val joinLiveDateTime = sessionInfo.digitalSessionDate.plus(" ").plus(sessionInfo.digitalStartTime)
            val isLiveSessionRunning = MethodHelper.isJoinLiveSessionCurrentlyRunning(sessionInfo)
            // A running session shows the green dot, the live title and the join button, with the
            // "starts in" text hidden.
            if (isLiveSessionRunning) {
                blockLiveRowBinding.activeView.setCircleContainedDrawable(
                    mContext.getColorCompat(R.color.green)
                )
                blockLiveRowBinding.startsAt.visibility = View.GONE
                blockLiveRowBinding.layoutJoinLiveBtn.visibility = View.VISIBLE
                blockLiveRowBinding.liveNowTitle.visibility = View.VISIBLE

                blockLiveRowBinding.layoutJoinLiveBtn.setRectangleOutlinedDrawable(
                    2,
                    mContext.getColorCompat(R.color.green),
                    ColorUtils.setAlphaComponent(
                        (mContext.getColorCompat(R.color.grey100)),
                        95
                    ),
                    75f
                )
            } else {
                // A session not running starts with the yellow dot and everything hidden; only the
                // row that gets the countdown shows startsAt.
                blockLiveRowBinding.activeView.setCircleContainedDrawable(
                    mContext.getColorCompat(R.color.yellow)
                )
                blockLiveRowBinding.startsAt.visibility = View.GONE
                blockLiveRowBinding.layoutJoinLiveBtn.visibility = View.GONE
                blockLiveRowBinding.liveNowTitle.visibility = View.GONE
                val startTimeDiffInSeconds = calculateStartTimeDiffLiveSession(
                    joinLiveDateTime, siteTimezone
                ).toInt()
                // A countdown starts only when the start is still ahead and none is running, so
                // other upcoming rows keep startsAt hidden and never show the join button until
                // rebound.
                if (startTimeDiffInSeconds > 0 && !timeWorking) {
                    blockLiveRowBinding.startsAt.visibility = View.VISIBLE
                    blockLiveRowBinding.layoutJoinLiveBtn.visibility = View.GONE
                    startCountDownTimer(blockLiveRowBinding, startTimeDiffInSeconds)
                    // Setting the flag after start is enough because the timer's callbacks run
                    // later on the main thread, after bind has returned.
                    timeWorking = true
                }
            }

            blockLiveRowBinding.sessionName.text = sessionInfo.sessionName
            // Start and end times are converted from TimeFormat1 to TimeFormat4, lowercased and
            // joined with " - ".
            blockLiveRowBinding.time.text =
                "${
                    convertTime(
                        sessionInfo.digitalStartTime,
                        DateFormat.TimeFormat1.value,
                        DateFormat.TimeFormat4.value
                    ).lowercase()
                } - ${
                    convertTime(
                        sessionInfo.digitalEndTime,
                        DateFormat.TimeFormat1.value,
                        DateFormat.TimeFormat4.value
                    ).lowercase()
                }"


            // Joining works only while the lock is hidden, so the lock decision above also gates
            // access; a click on a locked row does nothing, and a row without a join URL shows a
            // toast instead of calling the listener.
            blockLiveRowBinding.layoutJoinLiveBtn.setOnClickListener {
                if (blockLiveRowBinding.lockLayout.visibility == View.GONE) {
                    if (sessionInfo.zoomJoinURL.isNotEmpty()) {
                        blockJoinLiveListener.onJoinLiveClick(sessionInfo)
                    } else {
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.noLiveDataStreamAvailable),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
    }

}
