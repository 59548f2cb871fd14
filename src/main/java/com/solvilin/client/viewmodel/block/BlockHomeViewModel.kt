/*
 * Loads the data for a block home screen and publishes it as LiveData for a view to observe.
 * getBlockHome checks connectivity and starts callAPIs. callAPIs reads the site, client and
 * digital-location values from default preferences, then fetches home info and, for digital
 * locations only, a session list in parallel on the IO dispatcher. setData routes the results:
 * home info updates the "tags" preference and the homeInfo field, and
 * getNextUpLiveUpComingSessions splits sessions into live and coming-up lists. The homeInfo,
 * liveSessions and comingUpSessions fields persist between calls, so a later publish can reuse
 * values kept from an earlier one.
 */
package com.solvilin.client.viewmodel.block

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.NetworkResponseArray
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.SessionBookStatus
import com.solvilin.client.view.adapters.SessionStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import retrofit2.Response

class BlockHomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds home info, live sessions and coming-up sessions, in that order. Apart from the initial
     * null, only getNextUpLiveUpComingSessions sets it.
     */
    private val blockHomeData = MutableLiveData<Triple<HomeInfo?, ArrayList<SessionInfo>, ArrayList<SessionInfo>>?>()
    private var homeInfo: HomeInfo? = null
    private var liveSessions = ArrayList<SessionInfo>()
    private var comingUpSessions = ArrayList<SessionInfo>()

    val blockHomeLiveData: LiveData<Triple<HomeInfo?, ArrayList<SessionInfo>, ArrayList<SessionInfo>>?>
        get() = blockHomeData

    /**
     * Posted true when a fetch starts, and false when there is no connection or the fetch throws.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    /**
     * The ordinal of a NetworkErrorType is used as the error code in each reported error.
     */
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    internal val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    init {
        // Gives the LiveData an explicit null value, so an observer attached before the first load
        // receives null instead of nothing.
        blockHomeData.value = null
    }

    /**
     * Each call launches a new coroutine, so repeated calls can overlap, and whichever fetch
     * finishes last sets the published data.
     */
    fun getBlockHome() {
        viewModelScope.launch {
            if (MethodHelper.isConnectingToInternet()) {
                _isViewLoading.postValue(true)
                callAPIs()
            } else {
                _isViewLoading.postValue(false)
                // This uses value rather than postValue, which works because viewModelScope runs
                // on the main thread.
                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet")
            }
        }
    }

    /**
     * Calls the APIs needed for the block home screen
     */
    private suspend fun callAPIs() {
        try {
            val defaultPreference = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // Missing keys fall back to an empty string, which is passed to the repository as it
            // is.
            val siteKey = defaultPreference.getString("recentSiteID", null) ?: ""
            val clientID = defaultPreference.getString("clientID", null) ?: ""
            val isDigitalLocation = defaultPreference.getBoolean("digitalLocation", false)

            var date = ""
            var currentStartTime = ""
            var currentEndDate = ""
            // Only digital locations need the time window. For other locations the three strings
            // stay empty and are never used.
            if (isDigitalLocation) {
                currentStartTime = MethodHelper.getCurrentTimeBySiteTimeZone()
                date = MethodHelper.getCurrentDateBySiteTimeZone()
                // The end date is derived from the site's current date, with 1 passed to the
                // helper as the day count.
                currentEndDate = MethodHelper.getSiteDetailsDaysToDisplayDate(date, 1)
            }

            // Call APIs below
            coroutineScope {
                // For a digital location the sessions are fetched as well as the home info
                val tasks =
                        if (isDigitalLocation) {
                            // Home info is always requested. The session request is added only in
                            // this branch, so sessionsResponse stays null for non-digital
                            // locations.
                            listOf(
                                async(Dispatchers.IO) { getRepository.getBlockHome(clientID, siteKey) },
                                async(Dispatchers.IO) {
                                    getRepository.getSessionsResponse(
                                        currentStartTime, "booked,checkedIn,empty", "23:59:59",
                                        "classes", siteKey, false, currentEndDate, true, clientID,
                                        date, "open,waitlist,full"
                                    )
                                }
                            )
                        } else {
                            listOf(async(Dispatchers.IO) { getRepository.getBlockHome(clientID, siteKey) })
                        }

                // awaitAll rethrows the first failure, and coroutineScope cancels the other
                // request. Any network exception therefore lands in the catch below, and no data
                // is published.
                val response = tasks.awaitAll()
                var homeResponse: Response<NetworkResponse<HomeInfo>>? = null
                var sessionsResponse: NetworkResponseArray<SessionInfo>? = null

                // Get all response back on the main thread and process it
                response.forEach {
                    // Results are matched by type, not by list position: any Retrofit Response is
                    // taken as home info and any NetworkResponseArray as sessions. The casts are
                    // unchecked because generic arguments are erased at run time.
                    when (it) {
                        is Response<*> -> homeResponse = it as Response<NetworkResponse<HomeInfo>>
                        is NetworkResponseArray<*> -> sessionsResponse = it as NetworkResponseArray<SessionInfo>
                    }
                }

                // This runs only after every request has finished, still on the launching
                // coroutine's main-thread context, which lets the methods below set LiveData
                // values directly.
                setData(homeResponse, sessionsResponse)
            }
        } catch (e: Exception) {
            // Any exception, including one from preferences or parsing, ends loading and reports a
            // generic unknown error.
            e.printStackTrace()
            _isViewLoading.postValue(false)
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.UnknownError.errorType)
        }
    }

    /**
     * Set all data received
     * Set some data in the preference and some on live data.
     */
    private fun setData(homeResponse: Response<NetworkResponse<HomeInfo>>?,
                        sessionResponse: NetworkResponseArray<SessionInfo>?) {

        val defaultPreference = PreferenceHelper.defaultPrefs(OFSApplication.context)

        // A null homeResponse publishes nothing. Otherwise, session processing runs on every
        // branch except a missing body or missing data.
        homeResponse?.let {
            if (it.isSuccessful) {
                it.body()?.let { networkResponse ->
                    if (networkResponse.success) {
                        // homeInfo is updated only when data is present; otherwise the field keeps
                        // the value from an earlier load.
                        networkResponse.data?.let { homeInfo ->
                            getHomeInfo(homeInfo)
                            getNextUpLiveUpComingSessions(sessionResponse)
                        }
                    } else {
                        // When the server reports failure, the tags preference is reset to the
                        // JSON array ["All"], and sessions are still processed.
                        val categories = ArrayList<String>()
                        categories.add("All")

                        if (categories.isNotEmpty()) {
                            val json = Gson().toJson(categories)
                            PreferenceHelper.set(defaultPreference, "tags", json)
                        }

                        getNextUpLiveUpComingSessions(sessionResponse)
                    }
                }
            } else {   // API Error

                // An HTTP error status is handled like a failed body: tags become ["All"],
                // sessions are still processed, and homeInfo is left as before.
                val categories = ArrayList<String>()
                categories.add("All")

                if (categories.isNotEmpty()) {
                    val json = Gson().toJson(categories)
                    PreferenceHelper.set(defaultPreference, "tags", json)
                }

                getNextUpLiveUpComingSessions(sessionResponse)
            }
        }
    }

    /**
     * Process Home info details
     */
    private fun getHomeInfo(homeData: HomeInfo?) {
        val defaultPreference = PreferenceHelper.defaultPrefs(OFSApplication.context)

        // Assigned before the null check, so a null argument clears the kept home info.
        homeInfo = homeData

        // Store the distinct categories of the active packages, followed by "All"
        homeData?.let {
            val categories = ArrayList<String>()
            if (it.cmsActivePackages.isNotEmpty()) {
                val activePackages = it.cmsActivePackages
                // Example: packages (Active, "Yoga"), (Active, "Yoga") and (Inactive, "Pilates")
                // give ["Yoga", "All"]. The status match is case-sensitive, and a list with no
                // active packages gives just ["All"].
                val list = activePackages.filter { packages ->
                    packages.packageStatus == "Active"
                }.toCollection(ArrayList())
                categories.addAll(list.map { activePackage ->
                    activePackage.packageCategory
                }.distinct())
                categories.add("All")

            } else {
                categories.add("All")
            }

            // categories always holds at least "All" here, so the JSON is always written.
            if (categories.isNotEmpty()) {
                val json = Gson().toJson(categories)
                PreferenceHelper.set(defaultPreference, "tags", json)
            }
        }
    }

    /**
     * Splits the sessions into live and coming up sessions and publishes them
     */
    private fun getNextUpLiveUpComingSessions(sessionResponse: NetworkResponseArray<SessionInfo>?) {
        // A null response, which is always the case for non-digital locations, republishes the
        // kept lists unchanged along with the current homeInfo.
        sessionResponse?.let {
            // A response whose success flag is false or null also republishes the previous lists.
            // A successful response with null data publishes nothing.
            if (it.success == true) {
                it.data?.let { listSession ->
                    if (listSession.size > 0) {
                        val data = arrayListOf<SessionInfo>()

                        // Each session first passes through MethodHelper.setDataIfDigitalLocation,
                        // and the returned objects, not the originals, are the ones classified.
                        listSession.forEach { info ->
                            data.add(MethodHelper.setDataIfDigitalLocation(info))
                        }

                        liveSessions.clear()
                        comingUpSessions.clear()

                        // The helper returns a pair of flags: only (true, false) goes to live and
                        // only (false, true) to coming up, and both other combinations are
                        // dropped. Within each group, a session is kept if its booking status is
                        // Booked (compared lowercased) or CheckedIn (compared as is), or if it has
                        // no booking status and its lowercased session status equals Open.
                        data.forEach { sessionInfo ->
                            val (isSessionStartAtFromCurrentTime, isSessionEndsAtFromCurrentTime) = MethodHelper.isSessionBeyondInOneHour(sessionInfo)

                            if (isSessionStartAtFromCurrentTime && !isSessionEndsAtFromCurrentTime) {
                                // Next Up/Live Sessions
                                if (sessionInfo.bookingStatus.lowercase() == SessionBookStatus.Booked.value ||
                                    sessionInfo.bookingStatus == SessionBookStatus.CheckedIn.value) {
                                    liveSessions.add(sessionInfo)
                                }
                                else if (sessionInfo.bookingStatus.isEmpty()) {
                                    // Available to book
                                    if (sessionInfo.sessionStatus.lowercase() == SessionStatus.Open.value) {
                                        liveSessions.add(sessionInfo)
                                    }
                                }
                            }
                            // Coming Up Sessions
                            else if (!isSessionStartAtFromCurrentTime && isSessionEndsAtFromCurrentTime) {
                                if (sessionInfo.bookingStatus.lowercase() == SessionBookStatus.Booked.value ||
                                    sessionInfo.bookingStatus == SessionBookStatus.CheckedIn.value) {
                                    comingUpSessions.add(sessionInfo)
                                }
                                else if (sessionInfo.bookingStatus.isEmpty()) {
                                    // Available to book
                                    if (sessionInfo.sessionStatus.lowercase() == SessionStatus.Open.value) {
                                        comingUpSessions.add(sessionInfo)
                                    }
                                }
                            }
                        }

                        // Live sessions are ordered by LiveSessionComparator. Sorting returns new
                        // lists, so the fields are replaced rather than reordered in place.
                        liveSessions = liveSessions
                                .sortedWith(LiveSessionComparator()).toCollection(ArrayList())

                        // Coming-up sessions sort ascending by the natural order of
                        // digitalSessionDate.
                        comingUpSessions = comingUpSessions
                                .sortedBy { info -> info.digitalSessionDate }.toCollection(ArrayList())

                        blockHomeData.value = Triple(homeInfo, liveSessions, comingUpSessions)
                    } else {
                        // An empty session list clears both groups, so the published Triple
                        // carries no sessions from an earlier load.
                        liveSessions.clear()
                        comingUpSessions.clear()
                        blockHomeData.value = Triple(homeInfo, liveSessions, comingUpSessions)
                    }
                }
            } else {
                blockHomeData.value = Triple(homeInfo, liveSessions, comingUpSessions)
            }
        }
                ?: run {
                    blockHomeData.value = Triple(homeInfo, liveSessions, comingUpSessions)
                }
    }

    companion object {
        const val TAG = "BlockHomeViewModel"
    }
}
