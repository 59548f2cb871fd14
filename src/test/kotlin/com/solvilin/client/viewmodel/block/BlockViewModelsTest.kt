/*
 * Exercises the block home and module view models against StandInServer, editing its JSON data in
 * some tests to steer each branch. Each test instance gets a landing activity and a
 * ViewModelProvider built with MyViewModelFactory. Setup resets the server and stores the client
 * and site IDs, and tests set digitalLocation or tags before they trigger a load. Results are read
 * by awaiting the LiveData that a load posts to: a Triple for home, a pair of articles and filter
 * options for the module, or an error whose type is a NetworkErrorType ordinal.
 */
package com.solvilin.client.viewmodel.block

import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.OFSApplication
import com.solvilin.client.await
import com.solvilin.client.data.network.RestApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.idleUntil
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
    /**
     * Set in setup; tests use it to edit the served data and to read the last request's headers.
     */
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
        // The server's four sessions split two and two between the Triple's second and third
        // parts.
        assertEquals(listOf("s1", "s2"), home.second.map { it.sessionID })
        assertEquals(listOf("s3", "s4"), home.third.map { it.sessionID })
        // Loading home also stores the member's tags as a JSON array string.
        assertEquals("[\"Digital\",\"All\"]", prefs.getString("tags", null))
    }

    @Test
    fun nonDigitalSiteLoadsHomeWithoutSessions() {
        // For a non-digital site the home loads with both session lists empty.
        prefs["digitalLocation"] = false
        val home = provider[BlockHomeViewModel::class.java].apply { getBlockHome() }.blockHomeLiveData.await()
        assertNotNull(home.first)
        assertTrue(home.second.isEmpty() && home.third.isEmpty())
    }

    @Test
    fun homeAndModuleLoadsEndInDataOrAReportedError() {
        prefs["digitalLocation"] = true
        // Gson's add replaces an existing member, so the sessions become an empty array.
        server.edit { it.add("sessions", JsonArray()) }
        val home = provider[BlockHomeViewModel::class.java].apply { getBlockHome() }
        assertTrue(home.blockHomeLiveData.await().second.isEmpty())
        // A barcode object where a value is expected, together with no contentful data, makes this
        // second home load report NoResponse.
        server.edit { it.getAsJsonObject("member").getAsJsonObject("home").add("barcode", JsonObject()); it.remove("contentful") }
        home.getBlockHome()
        assertEquals(NetworkErrorType.NoResponse.ordinal, home.onMessageError.await().errorType)
        // The loading flag must return to false after the error as well.
        idleUntil { home.isViewLoading.value == false }
        val module = provider[BlockModuleViewModel::class.java].apply { getBlockModule(activity, "article") }
        // With contentful removed, the module load reports NoDataMessage.
        assertEquals(NetworkErrorType.NoDataMessage.ordinal, module.onMessageError.await().errorType)
        idleUntil { module.isViewLoading.value == false }
    }

    @Test
    fun moduleArticlesAreLockedByTagsWithFilterOptions() {
        prefs["tags"] = "[\"Digital\",\"All\"]"
        val (articles, filters) = provider[BlockModuleViewModel::class.java]
            .apply { getBlockModule(activity, "article") }.onDataSourceLiveData.await()
        assertEquals(12, articles.size)
        // With the tags Digital and All, exactly these two of the twelve articles come back
        // locked.
        assertEquals(setOf("Recovery Stretch", "Breath Work"), articles.filter { it.isLocked }.map { it.title }.toSet())
        assertTrue(filters.containsKey("coaches") && filters.containsKey("equipment"))
    }

    @Test
    fun filterFeedNarrowsByTrainingTypePeopleEquipmentSportAndYouthSport() {
        // Gives article03 two people, two equipment references and a sport list that starts with
        // an equipment reference.
        server.edit { data -> data.getAsJsonObject("contentful").getAsJsonArray("entries").map { it.asJsonObject }
            .first { it["id"].asString == "article03" }.getAsJsonObject("fields").apply {
                add("athlete", JsonParser.parseString("[\"@coachAnn\", \"@athleteMia\"]"))
                add("equipment", JsonParser.parseString("[\"@eqBike\", \"@eqMat\"]"))
                add("sport", JsonParser.parseString("[\"@eqBike\", \"@spRun\"]"))
            } }
        val model = provider[BlockModuleViewModel::class.java].apply { getBlockModule(activity, "article") }
        val (articles, options) = model.onDataSourceLiveData.await()
        // Selects the option objects whose instructor name or equipment title equals name.
        fun option(key: String, name: String) = ArrayList((options[key] as ArrayList<*>).filter {
            name == (it as? ArticleInstructorInfo)?.instructorName || name == (it as? EquipmentInfo)?.title })
        // Runs filterFeed and returns the titles it posts, in order.
        fun filtered(filters: HashMap<String, Any>, type: String): List<String?> {
            model.filterFeed(filters, articles, type)
            return model.onDataFilterSourceLiveData.await().first.map { it.title }
        }
        // Warm-up is selected and Recovery is not; on the Game screen only the six articles of the
        // selected type remain.
        val warmUpOnly = hashMapOf<String, Any>("Warm-up" to true, "Recovery" to false)
        assertEquals(listOf("Core Basics", "Hill Climb Ride", "Recovery Stretch", "Strength Circuit", "Tempo Run", "Youth Agility"),
            filtered(warmUpOnly, BlockFeature.Game.value))
        // the training types count on the Game screen only
        assertEquals(12, filtered(warmUpOnly, BlockFeature.Training.value).size)
        // any of an article's people, equipment and sports can match, not only the first
        assertEquals(listOf("Recovery Stretch", "Strength Circuit", "Tempo Run", "Youth Agility"),
            filtered(HashMap(warmUpOnly).apply { put("coaches", option("coaches", "Ben Okafor")) }, BlockFeature.Game.value))
        // With athlete, equipment and sport filters together, only one article remains.
        assertEquals(listOf("Sprint Intervals"), filtered(hashMapOf("athletes" to option("athletes", "Mia Lund"),
            "equipment" to option("equipment", "Mat"), "sports" to option("sports", "Running")), BlockFeature.Training.value))
        assertEquals(listOf("Youth Agility"), filtered(hashMapOf("youthSport" to true), BlockFeature.Training.value))
        // Adding a coach filter on top of youthSport still leaves the youth article.
        assertEquals(listOf("Youth Agility"), filtered(hashMapOf("youthSport" to true, "coaches" to option("coaches", "Ben Okafor")), BlockFeature.Training.value))
    }

    @Test
    fun contentListHoldsBookmarksOrIsEmptyOnFailure() {
        val model = provider[BlockModuleViewModel::class.java]
        model.getContentList()
        assertEquals(listOf("article02"), model.myContentListLiveData.await().contentAdded!!.map { it.contentID })
        prefs["clientID"] = "someone-else"
        // A second activity brings a new ViewModelStore, so the provider creates a fresh view
        // model instead of returning the cached one.
        val other = ViewModelProvider(Robolectric.buildActivity(LandingActivity::class.java).setup().get(),
            MyViewModelFactory(activity.application))[BlockModuleViewModel::class.java]
        other.getContentList()
        // The failed request for another client ID still posts a list, with contentAdded empty.
        assertTrue(other.myContentListLiveData.await().contentAdded!!.isEmpty())
    }

    @Test
    fun infinityServiceSendsTheClientId() {
        RestApiService.createInfinity(RuntimeEnvironment.getApplication()).getContentList("c-1001").execute()
        // The request built by createInfinity carried the signed-in client ID in a clientid
        // header.
        assertEquals("c-1001", server.lastHeaders["clientid"])
    }
}
