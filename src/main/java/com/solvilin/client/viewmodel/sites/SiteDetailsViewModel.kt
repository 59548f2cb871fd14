/*
 * Fetches the details of the member's most recent site and posts them to siteDetailsLiveData. It
 * also stores them as JSON under "siteDetailsResponse", so other code can read the last details
 * without asking the server again.
 */
package com.solvilin.client.viewmodel.sites

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.viewmodel.NetworkViewModel

/**
 * ViewModel class for the details of the member's recent site, kept in prefs "siteDetailsResponse"
 */
class SiteDetailsViewModel(application: Application) : NetworkViewModel(application) {

    private val getRepository = RepositoryProvider.provideGetRepository(application)

    private val _siteDetails = MutableLiveData<SiteDetailsInfo>()
    val siteDetailsLiveData: LiveData<SiteDetailsInfo> = _siteDetails

    fun getSiteDetails() {
        // With no recent site stored, the request is still sent, with an empty site id.
        val siteID: String = prefs["recentSiteID"] ?: ""
        request(getRepository.getSiteDetails(clientID, siteID), NetworkErrorType.NoInternetMessage) {
            // The preference is written before the LiveData is posted, so an observer that reads
            // the preference already finds the new details.
            prefs["siteDetailsResponse"] = Gson().toJson(it)
            _siteDetails.value = it
        }
    }
}
