/*
 * Issues three separate requests for home info, banners and the banner link. Each publishes to its
 * own LiveData through the shared request helper.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.viewmodel.NetworkViewModel

/**
 * ViewModel class for the home screen: the member's home info, the banners, and the partner gym
 * link that the server gives with the member's header
 */
class HomeViewModel(application: Application) : NetworkViewModel(application) {

    private val getRepository = RepositoryProvider.provideGetRepository(application)

    private val _home = MutableLiveData<HomeInfo>()
    val homeLiveData: LiveData<HomeInfo> = _home

    private val _banners = MutableLiveData<ArrayList<HomeBannerInfo>>()
    val bannersLiveData: LiveData<ArrayList<HomeBannerInfo>> = _banners

    private val _bannerLink = MutableLiveData<String>()
    val bannerLinkLiveData: LiveData<String> = _bannerLink

    /**
     * The most recent site id from preferences, read on each use; when absent it is an empty
     * string.
     */
    private val siteID: String
        get() = prefs["recentSiteID"] ?: ""

    fun getHome() {
        // Offline reports NoInternetLayout, whereas the banners and link requests report
        // NoInternetMessage.
        request(getRepository.getHome(clientID, siteID), NetworkErrorType.NoInternetLayout) { _home.value = it }
    }

    fun getBanners() {
        request(getRepository.getHomeBanners(clientID, siteID), NetworkErrorType.NoInternetMessage) { _banners.value = it }
    }

    fun bannerWithLinkHeader() {
        // Unlike the other two requests, this one sends only the client id and no site id.
        request(getRepository.getBannerLink(clientID), NetworkErrorType.NoInternetMessage) { _bannerLink.value = it }
    }
}
