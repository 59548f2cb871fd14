/*
 * Binds a home-screen block that shows either an empty state with an explore button or the first
 * upcoming booking, with its date heading, times, site, status badge and action buttons. Items
 * arrive through ListAdapter submissions, and onBindViewHolder hands each HomeInfo to the holder's
 * bind, which branches on its sessions value and reads only nextBooking[0]. For booked or
 * checked-in sessions that have a join URL, bind works out the seconds until start or end and
 * starts one CountDownTimer that rewrites the join label every second. The timer, its remaining
 * time and the timeWorking flag are adapter-level state shared by all holders. Taps set a reload
 * preference and switch tabs, open detail, check-in or live-session screens, and report joins
 * through CheckInHomeListener.
 */
package com.solvilin.client.view.adapters.home

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.SessionCheckInData
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.UpcomingSessionBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.calculateStartTimeDiff
import com.solvilin.client.extensions.calculateStartTimeDiffLiveSession
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.extensions.tomorrowDate
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BannerDetailActivity
import com.solvilin.client.view.activity.BookingStatus
import com.solvilin.client.view.activity.LiveSessionFrom
import com.solvilin.client.view.activity.SessionDetailActivity
import com.solvilin.client.view.activity.ShowLiveSessionActivity
import com.solvilin.client.view.activity.SlideCheckInActivity
import com.solvilin.client.view.callbacks.CheckInHomeListener
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import java.util.concurrent.TimeUnit

/**
 * Adapter for the next-booking block. mContext is the hosting activity and is used for resources,
 * for starting activities, for transition animations and for lifecycle observation.
 * siteDetailsInfo supplies the explore flags and the timezone used for the time differences.
 * switchFragmentListener may be null, in which case tab switches are skipped but the reload
 * preferences are still written.
 */
class HomeSessionsNextBookingAdapter(
    private val mContext: FragmentActivity,
    private var siteDetailsInfo: SiteDetailsInfo,
    private var switchFragmentListener: SwitchFragmentListener?,
    private var checkInHomeListener: CheckInHomeListener,
) :
    ListAdapter<HomeInfo, HomeSessionsNextBookingAdapter.SessionsNextBookingViewHolder>(
        SessionsNextBookingDiffCallBack()
    ) {
    /**
     * Milliseconds left on the running countdown. It is set from the starting seconds in
     * startCountDownTimer and then overwritten on each tick with the value the timer reports.
     */
    var timeInMilliSeconds: Long = 0
    /**
     * Assigned only inside startCountDownTimer, so every cancel is guarded by timeWorking; reading
     * it before the first assignment would throw UninitializedPropertyAccessException.
     */
    lateinit var countdownTimer: CountDownTimer
    /**
     * Set when a countdown starts and cleared in onFinish or when the list is replaced, so at most
     * one countdown is started at a time.
     */
    private var timeWorking: Boolean = false

    init {
        // The countdown ends with the screen that shows it.
        mContext.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && timeWorking) countdownTimer.cancel()
        })
    }

    /**
     * Both checks use whole-object equality, so any changed field makes DiffUtil treat the item as
     * a different item (a remove plus an insert) rather than as a changed one.
     */
    private class SessionsNextBookingDiffCallBack :
        DiffUtil.ItemCallback<HomeInfo>() {
        override fun areItemsTheSame(
            oldItem: HomeInfo,
            newItem: HomeInfo
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: HomeInfo,
            newItem: HomeInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inner so that bind can reach the adapter's context, site settings, listeners and the shared
     * countdown flag.
     */
    inner class SessionsNextBookingViewHolder(private val upcomingSessionHolder: UpcomingSessionBlockBinding) :
        RecyclerView.ViewHolder(upcomingSessionHolder.root) {

        /**
         * Sets every view from scratch on each bind, because a recycled holder keeps whatever the
         * previous bind left. A sessions value other than "noBookings" or "upcoming" changes
         * nothing, so the views keep their earlier state.
         */
        fun bind(homeInfo: HomeInfo) {
            val upComingNoBookingStatus = homeInfo.sessions

            // Empty state: the booking layout is hidden and only the title and explore button are
            // filled.
            if (upComingNoBookingStatus == "noBookings") {
                upcomingSessionHolder.noFutureBookingLayout.visibility = View.VISIBLE
                upcomingSessionHolder.upComingBookingLayout.visibility = View.GONE
                upcomingSessionHolder.nofutureBookingTitle.text =
                    mContext.resources.getString(R.string.labelNoUpcomingBooking)
                // Outlined pill with a 2-unit border and a 50f corner radius; the text colour
                // comes from the runtime secondary colour string, which Color.parseColor must be
                // able to parse.
                upcomingSessionHolder.btnExplore.setRectangleOutlinedDrawable(
                    2,
                    mContext.getColorCompat(R.color.borderColor),
                    mContext.getColorCompat(R.color.bgColor1), 50.0f
                )
                upcomingSessionHolder.btnExplore.setTextColor(
                    Color.parseColor(
                        ColorHelper.secondaryColor
                    )
                )
                upcomingSessionHolder.btnExplore.text = mContext.resources.getString(R.string.tabExplore)
                // The explore button appears when at least one of the three explore flags is true;
                // with all three false there is nothing to explore, so it is removed.
                if (!siteDetailsInfo.exploreClasses && !siteDetailsInfo.exploreWorkshop && !siteDetailsInfo.explorePrivates) {
                    upcomingSessionHolder.btnExplore.visibility = View.GONE
                } else {
                    upcomingSessionHolder.btnExplore.visibility = View.VISIBLE
                }

                upcomingSessionHolder.btnExplore.setOnClickListener {
                    val prefs =
                        PreferenceHelper.defaultPrefs(OFSApplication.context) // getting reference of the user preference
                    // The flag is written before the tab switch so that the explore tab can see it
                    // and reload when it appears.
                    PreferenceHelper.set(prefs, "reloadExplore", true)
                    switchFragmentListener?.switchTab(mContext.resources.getString(R.string.tabExplore))
                }
            } else if (upComingNoBookingStatus == "upcoming") {
                // Upcoming state. Every read below uses nextBooking[0], so this branch requires a
                // non-empty nextBooking list or it throws.
                upcomingSessionHolder.noFutureBookingLayout.visibility = View.GONE
                upcomingSessionHolder.upComingBookingLayout.visibility = View.VISIBLE

                upcomingSessionHolder.seeFullSchedule.setTextColor(
                    Color.parseColor(
                        ColorHelper.secondaryColor
                    )
                )
                upcomingSessionHolder.seeFullSchedule.text =
                    mContext.resources.getString(R.string.labelSeeFullSchedule)

                val currentSessionDate = homeInfo.nextBooking[0].digitalSessionDate

                // The comparison is by string equality, so digitalSessionDate must be in the same
                // format that currentDate() and tomorrowDate() return. Any other date falls
                // through to the formatted "Next up on" heading.
                if (currentSessionDate == currentDate()) {
                    upcomingSessionHolder.blockTitle.text =
                        mContext.resources.getString(R.string.labelNextUpToday)
                } else if (currentSessionDate == tomorrowDate()) {
                    upcomingSessionHolder.blockTitle.text =
                        mContext.resources.getString(R.string.labelNextUpTomorrow)
                } else {
                    // Reformats the session date from DateFormat2 into DateFormat11 for the
                    // heading.
                    upcomingSessionHolder.blockTitle.text = "Next up on ${
                        convertDate(
                            homeInfo.nextBooking[0].digitalSessionDate,
                            DateFormat.DateFormat2.value, DateFormat.DateFormat11.value
                        )
                    }"
                }

                // Plain text first; the digital check below may replace it with a spanned version
                // that carries an icon.
                upcomingSessionHolder.sessionName.text = homeInfo.nextBooking[0].sessionName
                upcomingSessionHolder.sessionTime.text = homeInfo.nextBooking[0].digitalStartTime
                upcomingSessionHolder.sessionTimeDuration.text = homeInfo.nextBooking[0].duration
                upcomingSessionHolder.sessionType.text = homeInfo.nextBooking[0].instructorName
                upcomingSessionHolder.timeZoneShortName.text = homeInfo.nextBooking[0].digitalTimeZone

                // An alpha of 25 out of 255 gives roughly a 10% tint of the secondary colour
                // behind the timezone chip, with a 75f corner radius.
                upcomingSessionHolder.timeZoneShortNameLayout.setRectangleContainedDrawable(
                    ColorUtils.setAlphaComponent(Color.parseColor(ColorHelper.secondaryColor), 25),
                    75.0f
                )
                upcomingSessionHolder.timeZoneShortName.setTextColor(
                    Color.parseColor(
                        ColorHelper.secondaryColor
                    )
                )

                // For digital sessions the name is prefixed with two spaces. The ImageSpan covers
                // index 0 to 1, so the first space is replaced by the live-stream icon and the
                // second space remains as a gap before the name.
                if (homeInfo.nextBooking[0].digitalLocation || homeInfo.nextBooking[0].sessionLocationType == "digital") {
                    val startSideImage = ImageSpan(mContext, R.drawable.ic_live_stream)
                    val firstSessionName = "  " + homeInfo.nextBooking[0].sessionName
                    val spannable = SpannableStringBuilder(firstSessionName)
                    spannable.setSpan(startSideImage, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    upcomingSessionHolder.sessionName.text = spannable
                }

                // With a room the label becomes "site • room", for example "Main Studio • Room 2";
                // without one only the site name is shown.
                if (homeInfo.nextBooking[0].roomName.isEmpty()) {
                    upcomingSessionHolder.siteName.text = homeInfo.nextBooking[0].siteName
                } else {
                    upcomingSessionHolder.siteName.text =
                        homeInfo.nextBooking[0].siteName + " " + "\u2022" + " " + homeInfo.nextBooking[0].roomName
                }

                //Start Time calculation for check in and zoom section
                upcomingSessionHolder.checkIn.text = mContext.resources.getString(R.string.btnCheckin)
                upcomingSessionHolder.checkIn.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                // The background is set on every bind, but the layout's visibility is decided
                // later by the timing logic.
                upcomingSessionHolder.zoomLayout.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
                // Does nothing when the join URL is null or empty, and in that case no check-in is
                // posted. A URL containing the first checked substring opens in an external
                // ACTION_VIEW viewer. A URL from either of the two player hosts opens the in-app
                // live player, and anything else opens in BannerDetailActivity with the session
                // name as its title.
                upcomingSessionHolder.zoomLayout.setOnClickListener {
                    if (homeInfo.nextBooking[0].zoomJoinURL != null && homeInfo.nextBooking[0].zoomJoinURL!!.isNotEmpty()) {
                        if (homeInfo.nextBooking[0].zoomJoinURL!!.contains("zoom")) {
                            val browserIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(homeInfo.nextBooking[0].zoomJoinURL))
                            mContext.startActivity(browserIntent)
                        } else {
                            if (homeInfo.nextBooking[0].zoomJoinURL!!.contains("cdn.jwplayer.com") || homeInfo.nextBooking[0].zoomJoinURL!!.contains(
                                    "content.jwplatform.com"
                                )
                            ) {
                                val intent = Intent(mContext, ShowLiveSessionActivity::class.java)
                                intent.putExtra("playerUrl", homeInfo.nextBooking[0].zoomJoinURL)
                                // The ordinal of the LiveSessionFrom entry is passed, so the
                                // receiving screen must map the int back with the same enum order.
                                intent.putExtra("liveSessionFrom", LiveSessionFrom.IsNextBooking.ordinal)
                                mContext.startActivity(intent)
                                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            } else {
                                val appIntent = Intent(mContext, BannerDetailActivity::class.java)
                                appIntent.putExtra("bannerLink", homeInfo.nextBooking[0].zoomJoinURL)
                                appIntent.putExtra("title", homeInfo.nextBooking[0].sessionName)
                                mContext.startActivity(appIntent)
                                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            }
                        }
                        // Runs after whichever of the three screens was launched, so any non-empty
                        // join URL also posts a check-in for this booking ID.
                        checkInHomeListener.postCheckIn(homeInfo.nextBooking[0].bookingID)
                    }
                }

                upcomingSessionHolder.seeFullSchedule.setOnClickListener {
                    val preferences =
                        PreferenceHelper.defaultPrefs(OFSApplication.context) // getting reference of the user preference
                    // As with explore, the reload flag for My Bookings is set before the tab
                    // switch.
                    PreferenceHelper.set(preferences, "reloadMyBooking", true)
                    switchFragmentListener?.switchTab(mContext.resources.getString(R.string.tabMyBookings))
                }

                // The detail screen is identified by three extras: session ID, session date and
                // site ID.
                upcomingSessionHolder.upComingBookingSubLayout.setOnClickListener {
                    val intent = Intent(mContext, SessionDetailActivity::class.java)
                    intent.putExtra("sessionID", homeInfo.nextBooking[0].sessionID)
                    intent.putExtra("sessionDate", homeInfo.nextBooking[0].sessionDate)
                    intent.putExtra("siteID", homeInfo.nextBooking[0].siteID)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }

                upcomingSessionHolder.checkIn.setOnClickListener {
                    // Collects the booking fields the slide-to-check-in screen displays, passing
                    // both the raw start time and the digital start time.
                    val sessionCheckInData = SessionCheckInData(
                        homeInfo.nextBooking[0].sessionName,
                        homeInfo.nextBooking[0].instructorName,
                        homeInfo.nextBooking[0].bookingID,
                        homeInfo.nextBooking[0].siteName,
                        homeInfo.nextBooking[0].roomName,
                        homeInfo.nextBooking[0].startTime,
                        homeInfo.nextBooking[0].digitalStartTime,
                        homeInfo.nextBooking[0].duration
                    )

                    val intent = Intent(mContext, SlideCheckInActivity::class.java)
                    intent.putExtra("sessionCheckInData", sessionCheckInData)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }

                // The timing logic runs only for booked or checked-in bookings that have both a
                // start time and an end time. Otherwise this block leaves the visibility of
                // zoomLayout and checkinStatusLayout as it was.
                if ((homeInfo.nextBooking[0].bookingStatus == "booked" || homeInfo.nextBooking[0].bookingStatus == "checkedIn")
                    && (homeInfo.nextBooking[0].startTime.isNotEmpty()) && (homeInfo.nextBooking[0].endTime.isNotEmpty())
                ) {
                    // Builds a "date time" string that is parsed with CalendarDateFormat and
                    // rewritten as DateFormat13 for the difference helpers.
                    val time = homeInfo.nextBooking[0].sessionDate + " " + homeInfo.nextBooking[0].startTime
                    val endingTime = homeInfo.nextBooking[0].sessionDate + " " + homeInfo.nextBooking[0].endTime

                    val classStartData = convertDate(
                        time,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.DateFormat13.value
                    )
                    val classEndData = convertDate(
                        endingTime,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.DateFormat13.value
                    )

                    // The result is treated as seconds until the start in the site's timezone. For
                    // example, 900 becomes 900000 ms and then 15 minutes. Whole-minute division
                    // truncates, so anything under 60 seconds counts as 0 minutes.
                    var startDiff =
                        calculateStartTimeDiffLiveSession(classStartData, siteDetailsInfo.timezone)
                    val seconds = TimeUnit.SECONDS.toMillis(startDiff)
                    val minutes = seconds / (60 * 1000).toLong()
                    // With a join URL, the live-join layout takes the place of the check-in status
                    // layout.
                    if (homeInfo.nextBooking[0].zoomJoinURL.isNotEmpty()) {
                        upcomingSessionHolder.checkinStatusLayout.visibility = View.GONE
                        var diffTime = 0
                        // If the session starts in 1 to 30 minutes, the countdown runs to the
                        // start; for example, 15 minutes gives a diffTime of about 900 seconds. At
                        // 0 minutes or less the countdown runs to the end time, provided the end
                        // is still ahead. Above 30 minutes, diffTime stays 0 and the layout is
                        // hidden.
                        if (minutes in 1..30) {
                            startDiff =
                                calculateStartTimeDiffLiveSession(classStartData, siteDetailsInfo.timezone)
                            diffTime = startDiff.toInt()
                        } else if (minutes <= 0) {
                            startDiff = calculateStartTimeDiffLiveSession(classEndData, siteDetailsInfo.timezone)
                            if (startDiff > 0) {
                                diffTime = startDiff.toInt()
                            }
                        }

                        // diffTime is in seconds. The join layout is shown for the whole window,
                        // even when a countdown is already running from an earlier bind.
                        if (diffTime > 0) {
                            // Zoom Layout Visible
                            upcomingSessionHolder.zoomLayout.visibility = View.VISIBLE
                            // Later binds do not restart a countdown that is already running; only
                            // onFinish, or a replaced list, allows a new one.
                            if (!timeWorking && diffTime != 0) {
                                // The timer holds this holder's binding, so its ticks update the
                                // views of the holder that started it.
                                startCountDownTimer(upcomingSessionHolder, diffTime)
                                timeWorking = true
                            }
                        } else {
                            upcomingSessionHolder.zoomLayout.visibility = View.GONE
                        }
                    } else if (homeInfo.nextBooking[0].bookingStatus != "checkedIn") {
                        upcomingSessionHolder.zoomLayout.visibility = View.GONE

                        // Checkin Code Logic work here
                        var checkInStatusDiffTime: Int = 0
                        // This local startDiff is separate from the outer one. It stays 0 unless
                        // the session has already started, and the label choice below depends on
                        // that.
                        var startDiff: Long = 0
                        // If checkinStatus is false, checkInStatusDiffTime stays 0 and the status
                        // layout is hidden.
                        if (homeInfo.nextBooking[0].checkinStatus) {
                            // If the start is 1 to 120 minutes away, the value holds minutes. If
                            // the start has passed, it holds whatever calculateStartTimeDiff
                            // returns for the end time, as long as that is positive. Beyond 120
                            // minutes it is 0.
                            if (minutes > 0 && minutes.toInt() <= 120) {
                                checkInStatusDiffTime = minutes.toInt()
                            } else if (minutes <= 0) {
                                startDiff =
                                    calculateStartTimeDiff(endingTime, siteDetailsInfo.timezone)
                                if (startDiff > 0) {
                                    checkInStatusDiffTime = startDiff.toInt()
                                } else {
                                    checkInStatusDiffTime = 0
                                }
                            } else {
                                checkInStatusDiffTime = 0
                            }
                        }

                        if (checkInStatusDiffTime > 0) {
                            upcomingSessionHolder.zoomLayout.visibility = View.GONE
                            upcomingSessionHolder.checkinStatusLayout.visibility = View.VISIBLE
                            // Class progress
                            if (startDiff > 0) {
                                upcomingSessionHolder.classStartTime.text =
                                    mContext.resources.getString(R.string.labelSessionCheckPart2)
                            } else {
                                // Only the minutes path reaches here, so the value is 1 to 120 and
                                // hours is 0, 1 or 2. For example, 45 gives "… 45 …", 90 gives
                                // hours 1 and minutes 30, which becomes "… 1 hr 30 …", and 60 or
                                // 120 give "… 1 hr" and "… 2 hr".
                                val hours: Int = checkInStatusDiffTime / 60 //since both are ints, you get an int
                                val minutes: Int = checkInStatusDiffTime - 60
                                if (hours == 0) {
                                    upcomingSessionHolder.classStartTime.text =
                                        mContext.resources.getString(R.string.labelSessionCheckPart1) + " " + checkInStatusDiffTime + " " + mContext.resources.getString(
                                            R.string.labelSessionCheckPart3
                                        )
                                } else if (minutes in 1..59) {
                                    upcomingSessionHolder.classStartTime.text =
                                        mContext.resources.getString(R.string.labelSessionCheckPart1) + " 1 hr " + minutes + " " + mContext.resources.getString(
                                            R.string.labelSessionCheckPart3
                                        )
                                } else {
                                    upcomingSessionHolder.classStartTime.text =
                                        mContext.resources.getString(R.string.labelSessionCheckPart1) + " " + hours + " hr"
                                }
                            }

                            upcomingSessionHolder.checkIn.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                        } else {
                            upcomingSessionHolder.checkinStatusLayout.visibility = View.GONE
                        }
                    }
                }

                //Booking Status work here

                when {
                    // Each status sets its own text, colour and icon. Statuses that match no
                    // branch leave the earlier status text in place.
                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.Booked.value) -> {
                        upcomingSessionHolder.sessionStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.booked, 0, 0,
                            0
                        )
                        upcomingSessionHolder.sessionStatus.text =
                            mContext.resources.getString(R.string.bookStatusBooked)
                        upcomingSessionHolder.sessionStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.green
                            )
                        )

                        // A spot badge appears only when a spot is assigned (spotID above 0). It
                        // is drawn as a filled circle in the primary colour with white text.
                        if (homeInfo.nextBooking[0].spotID > 0) {
                            upcomingSessionHolder.spotNumber.visibility = View.VISIBLE
                            upcomingSessionHolder.spotNumber.text = homeInfo.nextBooking[0].spotName
                            upcomingSessionHolder.spotNumber.setTextColor(Color.WHITE)
                            upcomingSessionHolder.spotNumber.setCircleContainedDrawable(
                                Color.parseColor(
                                    ColorHelper.primaryColor
                                )
                            )
                            // Disabled so that the badge is display-only.
                            upcomingSessionHolder.spotNumber.isEnabled = false
                        } else {
                            upcomingSessionHolder.spotNumber.visibility = View.GONE
                        }
                    }

                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.Invite.value) -> {
                        // An invite with no pending payment and an existing booking ID gets the
                        // same confirm label and waitlist icon as a waitlist confirmation.
                        // Otherwise the invite label is shown in orange with no icon.
                        if (!homeInfo.nextBooking[0].paymentPending && homeInfo.nextBooking[0].bookingID.isNotEmpty()) {
                            val startSideImage = ImageSpan(mContext, R.drawable.waitlist)
                            val status = mContext.resources.getString(R.string.bookStatusConfirm)

                            // When the helper reports true for the name text, the status fits on
                            // one line with a compound drawable. Otherwise the status is split at
                            // spaces into two lines, with the icon as a span.
                            if (MethodHelper.isStatusOneLineOrNot(upcomingSessionHolder.sessionName.text.toString())) {
                                upcomingSessionHolder.sessionStatus.text = status
                                upcomingSessionHolder.sessionStatus.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.waitlist,
                                    0,
                                    0,
                                    0
                                )
                            } else {
                                // Needs at least two space-separated words in the status string,
                                // and only the first two are shown. The two leading spaces give
                                // the ImageSpan a character to replace and a gap after it.
                                val firstSessionStatus: Array<String> = status.split(" ").toTypedArray()
                                val sessionName =
                                    "  " + firstSessionStatus[0] + '\n'.toString() + firstSessionStatus[1]
                                val spannable = SpannableStringBuilder(sessionName)
                                spannable.setSpan(startSideImage, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                upcomingSessionHolder.sessionStatus.text = spannable
                            }
                            upcomingSessionHolder.sessionStatus.setTextColorRes(R.color.orange)
                        } else {
                            upcomingSessionHolder.sessionStatus.setTextColorRes(R.color.orange)

                            if (MethodHelper.isStatusOneLineOrNot(upcomingSessionHolder.sessionName.text.toString())) {
                                upcomingSessionHolder.sessionStatus.text =
                                    mContext.resources.getString(R.string.bookStatusInvite)
                            } else {
                                val status = mContext.resources.getString(R.string.bookStatusInvite)
                                val firstSessionStatus: Array<String> = status.split(" ").toTypedArray()
                                // No leading spaces here, because this two-line invite label
                                // carries no image span.
                                val sessionName = firstSessionStatus[0] + '\n'.toString() + firstSessionStatus[1]
                                upcomingSessionHolder.sessionStatus.text = sessionName
                            }
                        }
                    }

                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.WaitList.value) -> {
                        var waitList: String = mContext.resources.getString(R.string.bookStatusWaitlist)
                        // Appends the queue position, for example waitlistNumber 3 gives
                        // "<waitlist label> • #3", with the waitlist icon span in front.
                        waitList += " " + "\u2022" + " " + "#" + homeInfo.nextBooking[0].waitlistNumber

                        val startSideImage = ImageSpan(mContext, R.drawable.waitlist)
                        val firstSessionName = "  $waitList"
                        val spannable = SpannableStringBuilder(firstSessionName)
                        spannable.setSpan(startSideImage, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        upcomingSessionHolder.sessionStatus.text = spannable

                        upcomingSessionHolder.sessionStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.orange
                            )
                        )
                    }

                    // Uses the same one-line or two-line layout as the invite case, with the
                    // awaiting label.
                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.AwaitingConfirmation.value) -> {
                        val startSideImage = ImageSpan(mContext, R.drawable.waitlist)
                        val status = mContext.resources.getString(R.string.bookStatusAwaiting)

                        if (MethodHelper.isStatusOneLineOrNot(upcomingSessionHolder.sessionName.text.toString())) {
                            upcomingSessionHolder.sessionStatus.text = status
                            upcomingSessionHolder.sessionStatus.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.waitlist,
                                0,
                                0,
                                0
                            )
                        } else {
                            val firstSessionStatus: Array<String> = status.split(" ").toTypedArray()
                            val sessionName = "  " + firstSessionStatus[0] + '\n'.toString() + firstSessionStatus[1]
                            val spannable = SpannableStringBuilder(sessionName)
                            spannable.setSpan(startSideImage, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            upcomingSessionHolder.sessionStatus.text = spannable
                        }
                        upcomingSessionHolder.sessionStatus.setTextColorRes(R.color.orange)
                    }

                    // Uses the same layout as above, with the confirm label.
                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.WaitListConfirmation.value) -> {
                        val startSideImage = ImageSpan(mContext, R.drawable.waitlist)
                        val status = mContext.resources.getString(R.string.bookStatusConfirm)

                        if (MethodHelper.isStatusOneLineOrNot(upcomingSessionHolder.sessionName.text.toString())) {
                            upcomingSessionHolder.sessionStatus.text = status
                            upcomingSessionHolder.sessionStatus.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.waitlist,
                                0,
                                0,
                                0
                            )
                        } else {
                            val firstSessionStatus: Array<String> = status.split(" ").toTypedArray()
                            val sessionName = "  " + firstSessionStatus[0] + '\n'.toString() + firstSessionStatus[1]
                            val spannable = SpannableStringBuilder(sessionName)
                            spannable.setSpan(startSideImage, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            upcomingSessionHolder.sessionStatus.text = spannable
                        }
                        upcomingSessionHolder.sessionStatus.setTextColorRes(R.color.orange)
                    }

                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.CheckedIn.value) -> {
                        // Clears any compound drawable that another branch set on an earlier bind,
                        // since this status draws its icon as a span instead, and hides the spot
                        // badge.
                        upcomingSessionHolder.sessionStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        upcomingSessionHolder.spotNumber.visibility = View.GONE
                        val startSideImage = ImageSpan(mContext, R.drawable.booked)
                        val status = mContext.resources.getString(R.string.bookStatusCheckedin)
                        val spannable = SpannableStringBuilder("  $status")
                        spannable.setSpan(
                            startSideImage,
                            0,
                            1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        upcomingSessionHolder.sessionStatus.text = spannable
                        upcomingSessionHolder.sessionStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.green
                            )
                        )
                    }

                    // Cancelled shows red text with no icon and no spot badge.
                    homeInfo.nextBooking[0].bookingStatus.equals(BookingStatus.Cancelled.value) -> {
                        upcomingSessionHolder.sessionStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        upcomingSessionHolder.spotNumber.visibility = View.GONE
                        upcomingSessionHolder.sessionStatus.text =
                            mContext.resources.getString(R.string.bookStatusCancelled)
                        upcomingSessionHolder.sessionStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionsNextBookingViewHolder {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        val binding = UpcomingSessionBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SessionsNextBookingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SessionsNextBookingViewHolder, position: Int) {
        // Binds the item at this position from the list most recently submitted.
        val apiResponse = getItem(position)
        holder.bind(apiResponse)
    }


    //Live Class Count Down Timer work here
    private fun startCountDownTimer(upcomingSessionHolder: UpcomingSessionBlockBinding, timeInSecond: Int) {
        // Converts the starting seconds to milliseconds, for example 900 s to 900000 ms. The timer
        // then ticks every 1000 ms until it reaches zero.
        timeInMilliSeconds = TimeUnit.SECONDS.toMillis(timeInSecond.toLong())
        countdownTimer = object : CountDownTimer(timeInMilliSeconds, 1000) {
            // Receives the milliseconds remaining, stores them, and redraws the label with that
            // value.
            override fun onTick(timeInSecond: Long) {
                timeInMilliSeconds = timeInSecond
                updateTextUI(upcomingSessionHolder, timeInMilliSeconds)
            }

            override fun onFinish() {
                // Clearing the flag lets the next bind start a new countdown. The label loses its
                // time suffix and keeps the plain join text.
                timeWorking = false
                upcomingSessionHolder.zoomTitle.text = mContext.resources.getString(R.string.labelJoinLiveSession)
            }
        }
        countdownTimer.start()
    }

    /** A list shown in place of this one stops its countdown. */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The guard keeps the lateinit timer from being read if no countdown was ever started. The
        // flag is then reset so that a later attach can start a new one.
        if (timeWorking) countdownTimer.cancel()
        timeWorking = false
    }

    private fun updateTextUI(upcomingSessionHolder: UpcomingSessionBlockBinding, timeInMilliSeconds: Long) {
        // Splits the remaining time into hours, minutes and seconds by subtracting the larger
        // units. For example, 3725000 ms gives 1 hour, 62−60 = 2 minutes and 3725−3720 = 5
        // seconds, so "01:02:05".
        val time = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(timeInMilliSeconds),
            TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    timeInMilliSeconds
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    timeInMilliSeconds
                )
            )
        )

        // The label reads as the join text followed by the time in parentheses, for example "<join
        // label> (01:02:05) ".
        upcomingSessionHolder.zoomTitle.text =
            mContext.resources.getString(R.string.labelJoinLiveSession) + " (" + time + ") "
    }
}
