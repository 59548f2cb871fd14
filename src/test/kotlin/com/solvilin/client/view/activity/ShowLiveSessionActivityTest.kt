/*
 * Robolectric tests for ShowLiveSessionActivity, the live stream player. Setup resets
 * StandInServer, signs in c-1001 at site-1 with digitalLocation on, and loads the block home
 * through BlockHomeViewModel on a LandingActivity host. It keeps the sessions from the second part
 * of that result. join() builds the player intent from one of those sessions. The tests switch the
 * JW Player licence with LicenseUtil.setValidForTest, move the main looper clock forward, and read
 * back credits and booking or check-in results.
 */
package com.solvilin.client.view.activity

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.jwplayer.api.JWPlayerImpl
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.license.LicenseUtil
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.api
import com.solvilin.client.await
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.infinitecycle.presentation.common.getVideoUrl
import com.solvilin.client.infinitecycle.presentation.main.BleActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockHomeViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ShowLiveSessionActivityTest {

    private val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
    private lateinit var live: List<SessionInfo>

    @Before
    fun liveSessions() {
        StandInServer.start().reset()
        prefs["clientID"] = "c-1001"
        prefs["recentSiteID"] = "site-1"
        // The set operator imported from PreferenceHelper writes each value into the default
        // preferences.
        prefs["digitalLocation"] = true
        // The landing screen serves only as the ViewModelStoreOwner and application that
        // BlockHomeViewModel and its factory need.
        val host = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // getBlockHome starts the load, and await() supplies the live data's value; its second
        // element is the list of sessions.
        live = ViewModelProvider(host, MyViewModelFactory(host.application))[BlockHomeViewModel::class.java]
            .apply { getBlockHome() }.blockHomeLiveData.await().second
    }

    /**
     * Runs after every test, so a licence made valid in one test cannot carry into the next,
     * including the unlicensed test that expects ERROR.
     */
    @After
    fun noLicence() = LicenseUtil.setValidForTest(false)

    /** Starts the player as TrainingDayFragment.onJoinLiveClick does. */
    private fun join(sessionID: String): ShowLiveSessionActivity {
        // first throws NoSuchElementException if the loaded sessions have no such ID.
        val session = live.first { it.sessionID == sessionID }
        // The extras are playerUrl from zoomJoinURL, the whole session as Gson JSON,
        // liveSessionFrom as the ordinal of IsLiveSession, and packageSubscriptionID "sub-1", the
        // package the credit checks read.
        val intent = Intent(OFSApplication.context, ShowLiveSessionActivity::class.java)
            .putExtra("playerUrl", session.zoomJoinURL)
            .putExtra("sessionInfo", Gson().toJson(session))
            .putExtra("liveSessionFrom", LiveSessionFrom.IsLiveSession.ordinal)
            .putExtra("packageSubscriptionID", "sub-1")
        // Idling the main looper after setup runs the tasks the activity posted, so player state
        // and views are settled before the test reads them.
        return Robolectric.buildActivity(ShowLiveSessionActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Reads creditsRemaining of package sub-1 from a fresh block home request, so each call
     * reflects the server's current count.
     */
    private fun credits() = runBlocking {
        api().getBlockHome("c-1001", "site-1")
            .body()!!.data!!.activePackages.first { it.packageSubscriptionID == "sub-1" }.creditsRemaining
    }

    /**
     * Cast to JWPlayerImpl so the tests can read arguments, playlist and state.
     */
    private fun ShowLiveSessionActivity.player() = findViewById<com.jwplayer.pub.view.JWPlayerView>(R.id.jwplayer).player as JWPlayerImpl

    @Test
    fun bookedSessionPlaysItsStreamAndIsCheckedIn() {
        // Set before join, because the player is set up while the activity is built.
        LicenseUtil.setValidForTest(true)
        val activity = join("s1")
        val player = activity.player()
        assertTrue(player.arguments.isNotEmpty())
        // single() also fails when the playlist has more than one item.
        assertEquals("https://stream.example/live/s1", player.playlist.single().file)
        assertEquals(PlayerState.PLAYING, player.state)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        val checkIn = ViewModelProvider(activity, MyViewModelFactory(activity.application))[BookingViewModel::class.java]
        // s1 is booked, so check-in happens with no play time needed.
        assertEquals("Checked in to Live Ride", checkIn.checkInLiveData.await().message)
    }

    @Test
    fun unbookedSessionIsPaidWithCreditsOnceAfterTwoMinutesOfPlay() {
        val before = credits()
        LicenseUtil.setValidForTest(true)
        val activity = join("s2")
        // 121 seconds is just past two minutes of play; idleFor moves the looper clock forward and
        // runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        val booking = ViewModelProvider(activity, MyViewModelFactory(activity.application))[BookingViewModel::class.java]
        // s2 was not booked beforehand, so the booking made during play comes back as "b-s2".
        assertEquals("b-s2", booking.onSessionBookingSuccess.await().bookingID)
        // Another two minutes pass, and the count must drop by exactly one, so play time must not
        // charge a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(before - 1, credits())
    }

    @Test
    fun withoutALicenceNothingPlaysAndNothingIsPaid() {
        val before = credits()
        val activity = join("s2")
        // Without a licence the player ends in ERROR.
        assertEquals(PlayerState.ERROR, activity.player().state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        // Even after two minutes, the progress bar stays up and no credit is taken.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(before, credits())
    }

    @Test
    fun backReturnsToTheLibraryTabAndBluetoothOpensTheBikeScreen() {
        val activity = join("s1")
        val bluetooth = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // The adapter is enabled first because the test expects the menu item to start BleActivity
        // straight away.
        shadowOf(bluetooth.adapter).setEnabled(true)
        shadowOf(activity).clickMenuItem(R.id.bluetooth_item)
        val ble = shadowOf(activity).nextStartedActivity
        assertEquals(BleActivity::class.java.name, ble.component!!.className)
        // The stream URL is passed on to the bike screen, where getVideoUrl reads it back.
        assertEquals("https://stream.example/live/s1", ble.getVideoUrl())
        // Back does not finish the activity; it starts BlockTabsActivity with reload_screen
        // "Library" and sets reloadTrainingDay, both checked below.
        activity.onBackPressed()
        val tabs = shadowOf(activity).nextStartedActivity
        assertEquals(BlockTabsActivity::class.java.name, tabs.component!!.className)
        assertEquals("Library", tabs.getStringExtra("reload_screen"))
        assertTrue(prefs.getBoolean("reloadTrainingDay", false))
        assertFalse(activity.isFinishing)
    }
}
