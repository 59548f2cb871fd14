/*
 * Asks the server which policies of the member's most recent site still need accepting before a
 * live session, and posts that list to privatePolicyLiveData.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.viewmodel.NetworkViewModel

/**
 * ViewModel class for the site's policies that the member has yet to accept before a live session
 */
class PolicyViewModel(application: Application) : NetworkViewModel(application) {

    private val getRepository = RepositoryProvider.provideGetRepository(application)

    private val _privatePolicy = MutableLiveData<ArrayList<SessionDetailPolicy>?>()
    val privatePolicyLiveData: LiveData<ArrayList<SessionDetailPolicy>?> = _privatePolicy

    fun getPrivatePolicies() {
        // The site comes from the stored "recentSiteID". When none is stored, the request is sent
        // with an empty site id.
        val siteID: String = prefs["recentSiteID"] ?: ""
        request(getRepository.getPrivatePolicies(clientID, siteID), NetworkErrorType.NoInternetMessage) {
            // Each answer replaces the previous list. Because the LiveData type is nullable,
            // observers must handle a null list.
            _privatePolicy.value = it
        }
    }
}
