/*
 * Drives the block video detail screen under Robolectric against StandInServer. Setup signs a
 * member in through preferences, builds a landing activity and loads the article module once,
 * keeping its article list. Each test then opens an article through an intent that carries that
 * article and a screen type. Assertions read the rendered views, the my-list icon resource, the
 * bookmarks the server holds afterwards, the intent the start button starts and the latest toast.
 * The server is reset before every test, so the bookmark checks can expect its initial list.
 */
package com.solvilin.client.view.activity.block

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.api
import com.solvilin.client.await
import com.solvilin.client.contentful.android.MarkyMarkView
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.idleUntil
import com.solvilin.client.infinitecycle.presentation.common.getVideoUrl
import com.solvilin.client.offline
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockModuleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class BlockVideoDetailActivityTest {

    private val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
    /**
     * Loaded once per test. open() picks an entry by title, so a change made to an entry
     * beforehand, such as clearing its mediaID, goes into the next intent.
     */
    private lateinit var articles: List<BlockArticleInfo>

    @Before
    fun loadLibrary() {
        StandInServer.start().reset()
        prefs["clientID"] = "c-1001"
        // Stored as a JSON array string, the form the module load reads when it marks articles
        // locked.
        prefs["tags"] = "[\"Digital\",\"All\"]"
        val host = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The await yields a pair; only its first part, the article list, is kept.
        articles = ViewModelProvider(host, MyViewModelFactory(host.application))[BlockModuleViewModel::class.java]
            .apply { getBlockModule(host, "article") }.onDataSourceLiveData.await().first
    }

    /** Opens the article as BlockAllTabsRowAdapter does, and waits for its status answer. */
    private fun open(title: String, fragmentType: String = BlockFeature.Training.value): BlockVideoDetailActivity {
        val intent = Intent(OFSApplication.context, BlockVideoDetailActivity::class.java)
            .putExtra("blockArticleInfo", articles.first { it.title == title })
            .putExtra("fragmentType", fragmentType)
        val activity = Robolectric.buildActivity(BlockVideoDetailActivity::class.java, intent).setup().get()
        // Either outcome ends the wait: the start button shown once the status answer arrives, or
        // a toast, as when offline, where the button stays gone.
        idleUntil { activity.findViewById<View>(R.id.btnStart).visibility == View.VISIBLE || ShadowToast.getLatestToast() != null }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Compares drawable resource IDs through the shadow: the plain icon means the article is not
     * on the member's list, and the select icon means it is.
     */
    private fun Activity.myListIcon() = shadowOf(findViewById<ImageView>(R.id.blockMyList).drawable).createdFromResId

    /**
     * Reads c-1001's list straight from the server, so the check does not rest on the icon; a
     * missing body or field fails the test through the !! operators.
     */
    private fun bookmarks() = api().getContentList("c-1001").execute().body()!!.data!!.contentAdded!!.map { it.contentID }

    @Test
    fun showsTheArticleWithItsPeopleMarkdownAndEquipment() {
        val activity = open("Hill Climb Ride", BlockFeature.Game.value)
        assertEquals("Hill Climb Ride", activity.text(R.id.nameTitle))
        assertEquals("Jan 10 2026, Saturday", activity.text(R.id.date))
        assertEquals("20 min", activity.text(R.id.duration))
        assertEquals("Ann Carter", activity.text(R.id.coachName))
        assertEquals("Mia Lund", activity.text(R.id.athleteName))
        assertEquals("Running", activity.text(R.id.sportType))
        val markdown = activity.findViewById<MarkyMarkView>(R.id.mMarkDownView)
        // Each markdown block is one TextView child of the view, so this lists the block texts in
        // order; list items carry a leading bullet.
        val blocks = (0 until markdown.childCount).map { (markdown.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Hill Climb Ride", "A 20 minute session.", "\u2022 Warm up", "\u2022 Main set", "\u2022 Cool down",
            "More at app://app.solvilin.example/classes"), blocks)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.equipmentRecycleView).adapter!!.itemCount)
        assertEquals(R.drawable.ic_block_mylist_icon, activity.myListIcon())
        // the sport shows on the Game screen only; a bookmarked article starts selected
        val other = open("Mobility Flow")
        assertEquals(View.GONE, other.findViewById<View>(R.id.sportMainLayout).visibility)
        // Mobility Flow is article02, the one entry on the server's initial list, so it opens with
        // the select icon.
        assertEquals(R.drawable.ic_block_mylist_select_icon, other.myListIcon())
    }

    @Test
    fun myListAddsThenRemovesAndReportsTheRemoval() {
        val activity = open("Hill Climb Ride")
        activity.findViewById<View>(R.id.blockMyList).performClick()
        idleUntil { activity.myListIcon() == R.drawable.ic_block_mylist_select_icon }
        assertTrue("article01" in bookmarks())
        activity.findViewById<View>(R.id.blockMyList).performClick()
        idleUntil { activity.myListIcon() == R.drawable.ic_block_mylist_icon }
        // Only the initial entry is left, so the removal reached the server and not just the icon.
        assertEquals(listOf("article02"), bookmarks())
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startOpensTheLiveOrOnDemandVideo() {
        // One live and one on-demand article; each must start BlockVideoActivity with its own URL.
        for ((title, url) in listOf(
            "Hill Climb Ride" to "https://cdn.jwplayer.com/live/events/m01.m3u8?DVR",
            "Mobility Flow" to "https://content.jwplatform.com/videos/m02-solvilin.mp4"
        )) {
            val activity = open(title)
            activity.findViewById<View>(R.id.btnStart).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BlockVideoActivity::class.java.name, started.component!!.className)
            assertEquals(url, started.getVideoUrl())
        }
        articles.first { it.title == "Mobility Flow" }.mediaID = ""
        val withoutMedia = open("Mobility Flow")
        withoutMedia.findViewById<View>(R.id.btnStart).performClick()
        // With no media, the start button shows this toast instead of starting the player.
        assertEquals(withoutMedia.getString(R.string.labelPleaseCheckMediaID), ShadowToast.getTextOfLatestToast())
        // generateSequence stops at the first null, so this drains every queued intent and checks
        // that none targets the player.
        assertTrue(generateSequence { shadowOf(withoutMedia).nextStartedActivity }.none {
            it.component!!.className == BlockVideoActivity::class.java.name })
    }

    @Test
    fun offlineShowsOnlyTheHeaderAndAnExpiredSessionStillBuildsTheBody() {
        // open() runs inside offline, so the screen gets no status answer and shows only its
        // header.
        val offline = offline { open("Mobility Flow") }
        assertEquals(OFSApplication.context!!.getString(R.string.noInternetLongText), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, offline.findViewById<View>(R.id.btnStart).visibility)
        // Cleared so that the next open() waits for a new toast or the button, not this earlier
        // toast.
        ShadowToast.reset()
        // With a client ID other than the signed-in one, the session counts as expired. The title
        // still shows, and the article is not marked as bookmarked.
        prefs["clientID"] = "someone-else"
        val expired = open("Mobility Flow")
        assertEquals("Mobility Flow", expired.text(R.id.nameTitle))
        assertEquals(R.drawable.ic_block_mylist_icon, expired.myListIcon())
    }
}
