/*
 * Drives the home tab of BottomMenuTabsActivity against StandInServer with a signed-in member.
 * Each test first resets the server data and signs in. home() then builds a fresh activity and
 * idles until the home list has all its blocks, laying the list out on every round so its rows
 * exist. Tests click shown texts or views, read the intents the activity started, change the
 * server data with server.edit, and call home() again to see the new state.
 */
package com.solvilin.client.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.api
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.databinding.ActivityBottomMenuTabsBinding
import com.solvilin.client.idleUntil
import com.solvilin.client.texts
import com.solvilin.client.view.adapters.home.HomeHeadlineBodyBannerAdapter
import com.solvilin.client.viewmodel.home.HomeViewModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import signin.SignIn

@RunWith(RobolectricTestRunner::class)
class BottomMenuTabsActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun signedIn() {
        // reset gives each test the same starting data, whatever earlier tests edited.
        server = StandInServer.start().reset()
        var done = false
        // The callback's flag ends the wait. If sign-in reports false, idleUntil times out and
        // fails the test.
        SignIn.signIn(OFSApplication.context!!) { done = it }
        idleUntil { done }
    }


    /** The home tab, laid out whole once its blocks and the body scans (or their error) have arrived. */
    private fun home(): Pair<BottomMenuTabsActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(BottomMenuTabsActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.container).getChildAt(0) as RecyclerView
        // The list is measured 1080 wide with no height limit and laid out 20000 tall, so every
        // row is bound and visible to texts. Loading is done once the ConcatAdapter holds five
        // blocks or the body-scan value "68.4" is shown.
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 20000)
            list.adapter != null && (list.adapter as ConcatAdapter).adapters.let { blocks -> blocks.size == 5 || "68.4" in texts(list) }
        }
        return activity to list
    }

    /** Clicks the view that shows this text (or the view with this id) in the home list. */
    private fun RecyclerView.click(text: String) {
        // The search is depth-first and takes the first match in child order. The !! fails the
        // test when no view shows the text.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(this)!!.performClick()
    }

    /**
     * Robolectric removes the intent it returns, so each call gives the next started activity, or
     * null when none is left.
     */
    private fun started(activity: BottomMenuTabsActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun alertsOpenTheirScreens() {
        val (activity, list) = home()
        assertTrue("Your package Studio month is on hold. " in texts(list))
        list.click("Retry payment")
        started(activity).let {
            assertEquals(PaymentActivity::class.java.name, it.component!!.className)
            assertEquals("inv-7", it.getStringExtra("checkoutID"))
        }
        // The agreement screen is started for a result, so it sits in a separate queue and carries
        // request code 3001.
        list.click("Review agreement")
        val review = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PkgAgreementActivity::class.java.name, review.intent.component!!.className)
        assertEquals(3001, review.requestCode)
        // A second failed payment is added. The fresh home then shows the generic failed-payment
        // button, which opens the list screen and not a single checkout.
        server.edit { data ->
            data.getAsJsonObject("member").getAsJsonObject("home").getAsJsonArray("failedPayments")
                .add(JsonParser.parseString("{\"paymentDate\":\"2026-12-08\",\"invoiceID\":\"inv-8\",\"siteID\":\"site-1\"}"))
        }
        val (again, twoFailed) = home()
        twoFailed.click(again.getString(R.string.btnFailedPayment))
        assertEquals(FailedPaymentsActivity::class.java.name, started(again).component!!.className)
    }

    @Test
    fun theNextBookingJoinsChecksInAndSwitchesToTheSchedule() {
        val (activity, list) = home()
        assertTrue(texts(list).containsAll(listOf("Next up today", "Booked", "Ben Okafor")))
        list.findViewById<View>(R.id.zoomLayout).performClick()
        started(activity).let {
            assertEquals(ShowLiveSessionActivity::class.java.name, it.component!!.className)
            assertEquals("https://cdn.jwplayer.com/live/events/n1.m3u8", it.getStringExtra("playerUrl"))
            assertEquals(LiveSessionFrom.IsNextBooking.ordinal, it.getIntExtra("liveSessionFrom", -1))
        }
        // The server is polled until the booking shows as "checkedIn", which shows that joining
        // the stream also checked the member in.
        idleUntil { api().getHome("c-1001", "site-1").execute().body()!!.data!!.nextBooking[0].bookingStatus == "checkedIn" }
        // the home shown again stops the countdown of the list it replaces
        val countdown = list.findViewById<TextView>(R.id.zoomTitle)
        val replaced = list.adapter
        ViewModelProvider(activity)[HomeViewModel::class.java].getHome()
        idleUntil { list.adapter !== replaced }
        val shown = countdown.text.toString()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(shown, countdown.text.toString())
        list.click(activity.getString(R.string.labelSeeFullSchedule))
        // The activity's content root is bound again, so the selected tab and the container's
        // texts can be read.
        val tabs = ActivityBottomMenuTabsBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(R.string.tabMyBookings, tabs.bottomNavigation.selectedItemId)
        assertEquals(listOf("My bookings"), texts(tabs.container))
    }

    @Test
    fun anIntroOfferOpensItsPackage() {
        val (activity, list) = home()
        list.findViewById<View>(R.id.btnIntroOffer).performClick()
        started(activity).let {
            assertEquals(BuyPackageDetailActivity::class.java.name, it.component!!.className)
            assertEquals("pkg-intro", it.getStringExtra("packageID"))
        }
        // With the intro offers emptied, a fresh home no longer shows the offer.
        server.edit { it.getAsJsonObject("member").getAsJsonObject("home").add("introOffer", JsonParser.parseString("[]")) }
        val (_, withoutOffers) = home()
        assertFalse("Intro week" in texts(withoutOffers))
    }

    @Test
    fun theBodyScanShowsItsValuesOrLeavesOnAnError() {
        val (activity, list) = home()
        assertTrue(texts(list).containsAll(listOf("68.4", "21.5", "53.7", "6.0")))
        list.findViewById<View>(R.id.bodyFatLayout).performClick()
        started(activity).let {
            assertEquals(BodyFatGraphActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("evoltResultList")!!.contains("21.5"))
        }
        // With no scans, the list still has five blocks, but none of them shows a scan title.
        server.edit { it.getAsJsonObject("member").add("evoltScans", JsonParser.parseString("[]")) }
        val (_, withoutScans) = home()
        assertEquals(5, (withoutScans.adapter as ConcatAdapter).adapters.size)
        assertFalse(texts(withoutScans).any { it.startsWith("Evolt Scan") })
    }

    @Test
    fun bannersAndQuickAccessFollowTheSite() {
        val (activity, list) = home()
        // The log is cleared, so only the analytics line written by this click is checked.
        ShadowLog.clear()
        assertTrue("Summer challenge" in texts(list))
        list.findViewById<View>(R.id.cardView).performClick()
        assertTrue(ShadowLog.getLogsForTag("GTMLogger").any { "Summer challenge" in it.msg })
        started(activity).let {
            assertEquals(BannerDetailActivity::class.java.name, it.component!!.className)
            assertEquals("https://app.solvilin.example/challenge", it.getStringExtra("bannerLink"))
        }
        list.findViewById<View>(R.id.btnReferFriend).performClick()
        assertEquals(ReferAFriendActivity::class.java.name, started(activity).component!!.className)
        // the banner's row, bound to a banner without caption or link, shows no caption and opens nothing
        val card = list.findViewById<View>(R.id.cardView)
        // The loop walks up from the card to the row whose parent is the RecyclerView. That row's
        // holder is then bound directly to a banner with empty caption and link.
        val row = generateSequence(card) { it.parent as? View }.first { it.parent is RecyclerView }
        ((row.parent as RecyclerView).getChildViewHolder(row) as HomeHeadlineBodyBannerAdapter.HeadlineBodyBannerViewHolder)
            .bind(HomeBannerInfo("Plain", "", "", "2:1", false))
        assertEquals(View.GONE, row.findViewById<View>(R.id.captionLayout).visibility)
        card.performClick()
        assertNull(started(activity))
        // Turning off gift cards for the site hides only that button. Refer-a-friend stays
        // visible.
        server.edit { (it.getAsJsonObject("site") as JsonObject).addProperty("buyGiftCard", false) }
        val (_, noGiftCards) = home()
        assertEquals(View.GONE, noGiftCards.findViewById<View>(R.id.btnBuyGiftCard).visibility)
        assertEquals(View.VISIBLE, noGiftCards.findViewById<View>(R.id.btnReferFriend).visibility)
    }
}
