package com.solvilin.client.viewmodel.block

import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.OFSApplication
import com.solvilin.client.await
import com.solvilin.client.data.network.RestApiService
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.viewmodel.MyViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class BlockViewModelsTest {

    private val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
    private val provider = ViewModelProvider(activity, MyViewModelFactory(activity.application))
    private val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
    private lateinit var server: StandInServer

    @Before
    fun signedIn() {
        server = StandInServer.start().reset()
        prefs["clientID"] = "c-1001"
        prefs["recentSiteID"] = "site-1"
    }

    @Test
    fun digitalSiteSplitsLiveAndComingUpSessions() {
        prefs["digitalLocation"] = true
        val home = provider[BlockHomeViewModel::class.java].apply { getBlockHome() }.blockHomeLiveData.await()
        assertEquals("1001", home.first!!.barcode)
        assertEquals(listOf("s1", "s2"), home.second.map { it.sessionID })
        assertEquals(listOf("s3", "s4"), home.third.map { it.sessionID })
        assertEquals("[\"Digital\",\"All\"]", prefs.getString("tags", null))
    }

    @Test
    fun nonDigitalSiteLoadsHomeWithoutSessions() {
        prefs["digitalLocation"] = false
        val home = provider[BlockHomeViewModel::class.java].apply { getBlockHome() }.blockHomeLiveData.await()
        assertNotNull(home.first)
        assertTrue(home.second.isEmpty() && home.third.isEmpty())
    }

    @Test
    fun moduleArticlesAreLockedByTagsWithFilterOptions() {
        prefs["tags"] = "[\"Digital\",\"All\"]"
        val (articles, filters) = provider[BlockModuleViewModel::class.java]
            .apply { getBlockModule(activity, "article") }.onDataSourceLiveData.await()
        assertEquals(12, articles.size)
        assertEquals(setOf("Recovery Stretch", "Breath Work"), articles.filter { it.isLocked }.map { it.title }.toSet())
        assertTrue(filters.containsKey("coaches") && filters.containsKey("equipment"))
    }

    @Test
    fun filterFeedNarrowsByTrainingTypeCoachAndYouthSport() {
        val model = provider[BlockModuleViewModel::class.java].apply { getBlockModule(activity, "article") }
        val (articles, options) = model.onDataSourceLiveData.await()
        val ben = (options["coaches"] as ArrayList<*>).filter { (it as ArticleInstructorInfo).instructorName == "Ben Okafor" }
        fun filtered(filters: HashMap<String, Any>, type: String): List<String?> {
            model.filterFeed(filters, articles, type)
            return model.onDataFilterSourceLiveData.await().first.map { it.title }
        }
        val warmUpOnly = hashMapOf<String, Any>("Warm-up" to true, "Recovery" to false)
        assertEquals(listOf("Core Basics", "Hill Climb Ride", "Recovery Stretch", "Strength Circuit", "Tempo Run", "Youth Agility"),
            filtered(warmUpOnly, BlockFeature.Game.value))
        // the training types count on the Game screen only
        assertEquals(12, filtered(warmUpOnly, BlockFeature.Training.value).size)
        assertEquals(listOf("Recovery Stretch", "Tempo Run"),
            filtered(HashMap(warmUpOnly).apply { put("coaches", ArrayList(ben)) }, BlockFeature.Game.value))
        assertEquals(listOf("Youth Agility"), filtered(hashMapOf("youthSport" to true), BlockFeature.Training.value))
        assertTrue(filtered(hashMapOf("youthSport" to true, "coaches" to ArrayList(ben)), BlockFeature.Training.value).isEmpty())
    }

    @Test
    fun contentListHoldsBookmarksOrIsEmptyOnFailure() {
        val model = provider[BlockModuleViewModel::class.java]
        model.getContentList()
        assertEquals(listOf("article02"), model.myContentListLiveData.await().contentAdded!!.map { it.contentID })
        prefs["clientID"] = "someone-else"
        val other = ViewModelProvider(Robolectric.buildActivity(LandingActivity::class.java).setup().get(),
            MyViewModelFactory(activity.application))[BlockModuleViewModel::class.java]
        other.getContentList()
        assertTrue(other.myContentListLiveData.await().contentAdded!!.isEmpty())
    }

    @Test
    fun infinityServiceSendsTheClientId() {
        RestApiService.createInfinity(RuntimeEnvironment.getApplication()).getContentList("c-1001").execute()
        assertEquals("c-1001", server.lastHeaders["clientid"])
    }
}
