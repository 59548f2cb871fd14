/*
 * Posts a logout request for the stored client id and publishes the server's data string to
 * logOutLiveData.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorType

/**
 * ViewModel class for logging out on the server
 */
class LogOutViewModel(application: Application) : NetworkViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val _logOut = MutableLiveData<String>()
    val logOutLiveData: LiveData<String> = _logOut

    fun logOut() {
        // Offline, the call is skipped and NoInternetMessage is reported; a missing client id is
        // sent as an empty string.
        request(postRepository.logOut(hashMapOf("clientID" to clientID)), NetworkErrorType.NoInternetMessage) {
            _logOut.value = it
        }
    }
}
