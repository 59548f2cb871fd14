/*
 * Fetches an article's content status and posts its updates, each through one private call helper
 * that checks connectivity and tags errors with the API name. Results go to their own LiveData,
 * errors go to onMessageError as NetworkContentErrorInfo, and loading goes to isViewLoading. It
 * keeps its own loading and error LiveData rather than extending NetworkViewModel.
 */
package com.solvilin.client.viewmodel.block

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.UpdateContentRequest
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.viewmodel.enqueueWith
import retrofit2.Call

/**
 * ViewModel class for the article detail: its My List status and its updates
 */
class BlockVideoDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository = RepositoryProvider.providePostRepository(application)

    private val _contentStatusInfo = MutableLiveData<ContentStatusInfo?>()
    val contentStatusInfoLiveData: LiveData<ContentStatusInfo?> = _contentStatusInfo

    private val _updateContent = MutableLiveData<String>()
    val updateContentLiveData: LiveData<String> = _updateContent

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkContentErrorInfo>()
    val onMessageError: LiveData<NetworkContentErrorInfo> = _onMessageError

    /**
     * Read from preferences on each use; when absent it is an empty string.
     */
    private val clientID: String
        get() = PreferenceHelper.defaultPrefs(OFSApplication.context)["clientID"] ?: ""

    fun getContentStatus(contentID: String) {
        // The apiType tag lets an observer of onMessageError tell which request failed.
        call(getRepository.getContentStatus(clientID, contentID), "getContentStatus") {
            _contentStatusInfo.value = it
        }
    }

    fun updateContent(
        contentID: String, contentType: String, contentName: String, contentStatus: String,
        contentImageUrl: String, seekTime: Int, contentInfo: String, videoLength: Int
    ) {
        // Builds the request with the stored client id first, followed by the arguments in the
        // order given.
        val request = UpdateContentRequest(
            clientID, contentID, contentType, contentName, contentStatus, contentImageUrl,
            seekTime, contentInfo, videoLength
        )
        call(postRepository.updateContent(request), "updateContent") {
            _updateContent.value = it ?: ""
        }
    }

    /** An answer with success false is reported as NoDataMessage, a failed call as NoResponse. */
    private fun <T> call(call: Call<NetworkResponse<T>>, apiType: String, onData: (T?) -> Unit) {
        if (!MethodHelper.isConnectingToInternet()) {
            // Offline, the call is skipped and NoInternetMessage is reported with the API tag.
            _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet", apiType)
            return
        }
        // A 401 answer comes back as ServerError with "HTTP 401", also tagged with apiType.
        call.enqueueWith(_isViewLoading, NetworkErrorType.NoDataMessage, { type, msg ->
            _onMessageError.value = NetworkContentErrorInfo(type.ordinal, msg, apiType)
        }, onData)
    }
}
