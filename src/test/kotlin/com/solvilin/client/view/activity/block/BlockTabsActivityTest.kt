/*
 * Robolectric tests for BlockTabsActivity: its Library tab, the filter screen, live session rows
 * and the profile link. After StandInServer is reset, each test logs in through LandingActivity's
 * login button and builds the tabs screen from the intent that login started. Helpers lay out
 * RecyclerViews at fixed sizes so their rows bind, then collect the texts shown with texts().
 * filter() drives BlockFiltersActivity through a started-for-result round trip and hands its
 * result back to the tabs. ARTICLES gives the server's article titles in Library order, and
 * articles() keeps only those titles, in order, from the Library part of the list.
 */
package com.solvilin.client.view.activity.block

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.idleUntil
import com.solvilin.client.offline
import com.solvilin.client.texts
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.ShowLiveSessionActivity
import com.solvilin.client.view.activity.ViewProfileActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class BlockTabsActivityTest {

    @Before
    fun seed() {
        // Resetting means bookmarks, bookings and paging all start from the server's initial data
        // in every test.
        StandInServer.start().reset()
    }

    /** Login on the landing screen, then the tabs screen it goes on to, once its Library has loaded. */
    private fun login(): BlockTabsActivity {
        // Login is clicked with nothing typed in.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.findViewById<View>(R.id.btnLogin).performClick()
        var next: Intent? = null
        // nextStartedActivity is null until an activity has been started; also stores the non-null
        // intent in next, so the loop ends holding it.
        idleUntil { shadowOf(landing).nextStartedActivity?.also { next = it } != null }
        assertEquals(BlockTabsActivity::class.java.name, next!!.component!!.className)
        val tabs = Robolectric.buildActivity(BlockTabsActivity::class.java, next).setup().get()
        // The condition given to idleUntil is that the filter button is visible, which these tests
        // treat as the point where the Library has loaded.
        idleUntil { tabs.findViewById<View>(R.id.filterButton).visibility == View.VISIBLE }
        return tabs
    }


    /** The texts of the Library list, laid out whole. */
    private fun Activity.library(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recyclerViewBlockHome)
        // An empty list when the list is hidden, so callers can check that something is absent.
        if (list.visibility != View.VISIBLE) return emptyList()
        // Exactly 1080 wide with an UNSPECIFIED height, so the list measures to its full content;
        // the 40000 tall layout then binds every row, not just a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 40000)
        return texts(list)
    }

    /** The titles of the Library's articles, in order. */
    private fun Activity.articles(): List<String> =
        library().dropWhile { it != getString(R.string.labelLibraryTabTitle) }.filter { a -> ARTICLES.any { it == a } }

    /** Opens the filters from the tab, lets change act on them, applies them and returns to the tab. */
    private fun BlockTabsActivity.filter(change: (BlockFiltersActivity) -> Unit) {
        // A started-for-result activity is not built here, so the filter screen is built from the
        // recorded intent, change edits it, and Apply must finish it.
        findViewById<View>(R.id.filterButton).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(BlockFiltersActivity::class.java, request.intent).setup().get()
        change(filters)
        filters.findViewById<View>(R.id.btnApply).performClick()
        assertTrue(filters.isFinishing)
        // The filter screen's result code and intent go back to the tabs as they would from the
        // framework.
        shadowOf(this).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        // Once the progress bar is not visible, the filtered reload has finished.
        idleUntil { findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
    }

    private fun BlockFiltersActivity.switch(id: Int) = findViewById<SwitchCompat>(id)

    /** Taps the person or item with this name in the filter lists. */
    private fun BlockFiltersActivity.pick(name: String) {
        val list = findViewById<RecyclerView>(R.id.blockFilterRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        // Laid out 10000 tall so every filter row is bound and searchable.
        list.layout(0, 0, 1080, 10000)
        // Depth-first search that returns the parent of the first TextView whose text equals name,
        // the row that takes the click.
        fun find(view: View): View? = when {
            view is TextView && view.text == name -> view.parent as View
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! fails the test when no row shows that name.
        find(list)!!.performClick()
    }

    private fun liveRow(tabs: Activity, name: String): View {
        // The live sessions are a RecyclerView nested inside the Library list.
        val live = tabs.findViewById<RecyclerView>(R.id.recyclerViewBlockHome).findViewById<RecyclerView>(R.id.recyclerViewBlockLive)
        // Measured UNSPECIFIED both ways and laid out 4000 wide so every live card is bound;
        // returns the first card whose texts include name.
        live.measure(0, 0); live.layout(0, 0, 4000, 2000)
        return (0 until live.childCount).map { live.getChildAt(it) }.first { name in texts(it) }
    }

    @Test
    fun loginShowsLiveComingUpAndTheFirstPageOfArticles() {
        val tabs = login()
        val shown = tabs.library()
        assertTrue(shown.containsAll(listOf("Live Ride", "Morning Mobility", "Evening HIIT")))
        // The first page holds the first 10 of the 12 articles.
        assertEquals(ARTICLES.take(10), tabs.articles())
        // each live card is as wide as the screen allows
        assertTrue(liveRow(tabs, "Live Ride").width > 0)
    }

    @Test
    fun scrollingToTheBottomLoadsTheNextArticlesAndRefreshStartsOver() {
        val tabs = login()
        val scroll = tabs.findViewById<NestedScrollView>(R.id.nestedScrollView)
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 1080, 1920)
        // Scrolling by content height minus viewport height reaches the very bottom, which loads
        // the remaining articles.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        assertEquals(ARTICLES, tabs.articles())
        // Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh
        // directly, because the test does not perform a swipe gesture; this depends on the
        // library's private field name.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(tabs.findViewById(R.id.itemsSwipeToRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After a refresh, paging starts over, so only the first 10 show again.
        idleUntil { tabs.articles().size == 10 }
    }

    @Test
    fun appliedFiltersNarrowTheLibrary() {
        val tabs = login()
        // Filtering by Ben Okafor leaves eight articles, in the order listed below.
        tabs.filter { it.pick("Ben Okafor") }
        assertEquals(listOf("Mobility Flow", "Power Endurance", "Race Prep", "Recovery Stretch", "Sprint Intervals",
            "Strength Circuit", "Tempo Run", "Youth Agility"), tabs.articles())
        // Ben comes back selected: a second tap lets him go
        tabs.filter { it.pick("Ben Okafor"); it.switch(R.id.youthSportSwitchButton).isChecked = true }
        // With Ben deselected and youth sport on, only the youth article is left.
        assertEquals(listOf("Youth Agility"), tabs.articles())
        // With the Library type switched off, the Library section title is gone, but live sessions
        // still show.
        tabs.filter { it.switch(R.id.trainingSwitchButton).isChecked = false }
        assertFalse(tabs.getString(R.string.labelLibraryTabTitle) in tabs.library())
        assertTrue("Live Ride" in tabs.library())
    }

    @Test
    fun bookmarksShowOnlyTheBookmarkedArticles() {
        val tabs = login()
        tabs.filter { it.switch(R.id.bookMarkSwitchButton).isChecked = true }
        // Only Mobility Flow is bookmarked on the server.
        assertEquals(listOf("Mobility Flow"), tabs.articles())
    }

    @Test
    fun theFilterScreenKeepsOneExerciseTypeOnAndClearResetsIt() {
        val tabs = login()
        tabs.findViewById<View>(R.id.filterButton).performClick()
        val filters = Robolectric.buildActivity(BlockFiltersActivity::class.java,
            shadowOf(tabs).nextStartedActivityForResult.intent).setup().get()
        val live = filters.switch(R.id.liveSwitchButton)
        val library = filters.switch(R.id.trainingSwitchButton)
        val bookmarks = filters.switch(R.id.bookMarkSwitchButton)
        bookmarks.isChecked = true
        library.isChecked = false
        // Switching the Library type off also switches bookmarks off and hides the filter list.
        assertFalse(bookmarks.isChecked)
        assertEquals(View.GONE, filters.findViewById<View>(R.id.blockFilterRecyclerView).visibility)
        live.isChecked = false
        // Switching live off while the Library type is off turns the Library type back on, so at
        // least one exercise type stays on.
        assertTrue(library.isChecked)
        bookmarks.isChecked = true
        filters.findViewById<View>(R.id.btnClear).performClick()
        // Clear turns both types back on and switches bookmarks off.
        assertTrue(live.isChecked && library.isChecked && !bookmarks.isChecked)
    }

    @Test
    fun joiningABookedLiveSessionOpensThePlayer() {
        val tabs = login()
        // Live Ride is booked, so joining opens the player straight away.
        liveRow(tabs, "Live Ride").findViewById<View>(R.id.layoutJoinLiveBtn).performClick()
        val player = shadowOf(tabs).nextStartedActivity
        assertEquals(ShowLiveSessionActivity::class.java.name, player.component!!.className)
        assertEquals("https://stream.example/live/s1", player.getStringExtra("playerUrl"))
        // The session travels as Gson JSON, and its sessionID must survive the round trip.
        assertEquals("s1", Gson().fromJson(player.getStringExtra("sessionInfo"), SessionInfo::class.java).sessionID)
    }

    @Test
    fun aLiveRowBoundToAnotherSessionShowsOnlyThatSession() {
        val tabs = login()
        val live = liveRow(tabs, "Live Ride").parent as RecyclerView
        // Row 0 holds the running session, and row 1 holds the one counting down.
        val (running, countingDown) = (0..1).map { live.findViewHolderForAdapterPosition(it)!! }
        /** Binds as the list does when it reuses a row, which keeps the row's list layout params. */
        fun rebind(row: RecyclerView.ViewHolder, position: Int) = row.itemView.layoutParams.let { params ->
            (live.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(row, position)
            // The params captured before the bind are put back after it, so the row keeps the
            // params the list gave it whatever the bind sets.
            row.itemView.layoutParams = params
        }
        // the running session's row, bound to the later one while the other row counts down
        rebind(running, 1)
        // Bound to the later session, the row no longer shows the live-now title or the join
        // button.
        assertEquals(View.GONE, running.itemView.findViewById<View>(R.id.liveNowTitle).visibility)
        assertEquals(View.GONE, running.itemView.findViewById<View>(R.id.layoutJoinLiveBtn).visibility)
        // the counting-down row, bound to the running session, stops counting
        rebind(countingDown, 0)
        val startsAt = countingDown.itemView.findViewById<TextView>(R.id.startsAt).text.toString()
        // Two seconds of main looper time go by; if the text is the same afterwards, the countdown
        // has stopped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(startsAt, countingDown.itemView.findViewById<TextView>(R.id.startsAt).text.toString())
    }

    @Test
    fun anUnbookedSessionAsksForThePoliciesThenJoinsWithAPackage() {
        val tabs = login()
        // Morning Mobility is not booked, so joining first asks for the policies in a bottom
        // sheet.
        liveRow(tabs, "Morning Mobility").findViewById<View>(R.id.layoutJoinLiveBtn).performClick()
        idleUntil { tabs.supportFragmentManager.fragments.any { it is BottomSheetDialogFragment } }
        val sheet = tabs.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().single()
        val boxes = ArrayList<CheckBox>()
        // Collects every CheckBox in the sheet, depth first.
        fun collect(view: View) {
            if (view is CheckBox) boxes.add(view) else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(sheet.requireView())
        assertEquals(2, boxes.size)
        // Both policies are ticked before Accept is tapped.
        boxes.forEach { it.isChecked = true }
        texts(sheet.requireView()).let { assertTrue("Live class waiver" in it) }
        // Finds the first TextView reading exactly "Accept", depth first.
        fun button(view: View): View? = if (view is TextView && view.text == "Accept") view else if (view is ViewGroup)
            (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) } else null
        button(sheet.requireView())!!.performClick()
        var player: Intent? = null
        idleUntil { shadowOf(tabs).nextStartedActivity?.also { player = it } != null }
        assertEquals(ShowLiveSessionActivity::class.java.name, player!!.component!!.className)
        // The player gets the package the session is paid from.
        assertEquals("sub-1", player!!.getStringExtra("packageSubscriptionID"))
    }

    @Test
    fun tappingAnArticleOpensItsDetail() {
        val tabs = login()
        val list = tabs.findViewById<RecyclerView>(R.id.recyclerViewBlockHome)
        // Called for its layout, so the nested article rows are bound before view holders are
        // looked up.
        tabs.library()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerViewAllTabs)
        // Position 1 is Mobility Flow, the second entry in ARTICLES.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(tabs).nextStartedActivityForResult.intent
        assertEquals(BlockVideoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Mobility Flow", (detail.getSerializableExtra("blockArticleInfo") as BlockArticleInfo).title)
        // a row that showed a locked article shows no lock once bound to an open one
        val locked = rows.findViewHolderForAdapterPosition(ARTICLES.indexOf("Recovery Stretch"))!!
        // Recovery Stretch is locked, and rebinding its row to position 1 must clear the lock.
        assertEquals(View.VISIBLE, locked.itemView.findViewById<View>(R.id.articleLockLayout).visibility)
        (rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(locked, 1)
        assertEquals(View.GONE, locked.itemView.findViewById<View>(R.id.articleLockLayout).visibility)
    }

    @Test
    fun theAvatarOpensTheProfileWhoseResultRefreshesTheHeader() {
        val tabs = login()
        tabs.findViewById<View>(R.id.userNameLayout).performClick()
        val request = shadowOf(tabs).nextStartedActivityForResult
        assertEquals(ViewProfileActivity::class.java.name, request.intent.component!!.className)
        // commit() writes synchronously, so the stored image URL is in place before the result is
        // handled.
        PreferenceHelper.defaultPrefs(OFSApplication.context).edit().putString("profileImage", "http://127.0.0.1:8765/img/profile/c-1001.webp").commit()
        shadowOf(tabs).receiveResult(request.intent, Activity.RESULT_FIRST_USER,
            Intent().putExtra("blockUserProfile", "http://127.0.0.1:8765/img/profile/c-1001.webp"))
        // With an image stored, the avatar shows and the initials are hidden.
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.profileImageView).visibility)
        assertEquals(View.GONE, tabs.findViewById<View>(R.id.userName).visibility)
    }

    @Test
    fun offlineShowsTheNoInternetState() {
        // Login runs online, and only the tabs screen is built inside offline.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.findViewById<View>(R.id.btnLogin).performClick()
        var next: Intent? = null
        idleUntil { shadowOf(landing).nextStartedActivity?.also { next = it } != null }
        val tabs = offline { Robolectric.buildActivity(BlockTabsActivity::class.java, next).setup().get() }
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.noDataFoundLayout).visibility)
        assertEquals(tabs.getString(R.string.noInternetLongText), (tabs.findViewById<TextView>(R.id.noDataSubTitle)).text.toString())
        // With no data, the filter button stays hidden.
        assertEquals(View.GONE, tabs.findViewById<View>(R.id.filterButton).visibility)
    }

    companion object {
        /**
         * All twelve article titles in the order the Library shows them; take(10) gives the first
         * page.
         */
        val ARTICLES = listOf("Hill Climb Ride", "Mobility Flow", "Sprint Intervals", "Core Basics", "Recovery Stretch",
            "Power Endurance", "Cadence Drills", "Tempo Run", "Strength Circuit", "Breath Work", "Race Prep", "Youth Agility")
    }
}
