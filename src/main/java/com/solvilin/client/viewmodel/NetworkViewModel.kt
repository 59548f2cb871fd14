/*
 * Gives subclasses one request helper that checks connectivity and sends a Retrofit call through
 * enqueueWith. The result goes either to a data callback or to onMessageError. enqueueWith toggles
 * the loading LiveData around the call and sorts the outcome into a failure, an unauthorised
 * answer, a refusal or data. The client id is read from the default preferences on each use.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the profile, properties, logout and site view models share: the loading flag (read as a
 * property by some screens and called as a function by others), errors, and one request at a time.
 */
abstract class NetworkViewModel(application: Application) : AndroidViewModel(application) {

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    /**
     * The property's getter already takes the JVM name isViewLoading, so the function gets another
     * name to avoid a clash.
     */
    @JvmName("isViewLoadingFunction")
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    protected val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    protected val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

    /**
     * Read anew on each use, so a client id stored after construction is picked up; when absent it
     * is an empty string.
     */
    protected val clientID: String
        get() = prefs["clientID"] ?: ""

    /** Offline the call is not made and offlineError is reported; a refusal is NoDataLayout. */
    protected fun <T> request(call: Call<NetworkResponse<T>>, offlineError: NetworkErrorType, onData: (T) -> Unit) {
        if (!MethodHelper.isConnectingToInternet()) {
            // The error code is the enum's ordinal, so reordering NetworkErrorType changes the
            // codes observers see.
            _onMessageError.value = NetworkErrorInfo(offlineError.ordinal, "No Internet")
            return
        }
        call.enqueueWith(_isViewLoading, NetworkErrorType.NoDataLayout, { type, msg ->
            _onMessageError.value = NetworkErrorInfo(type.ordinal, msg)
        }, onData)
    }
}

/**
 * Sends the call with loading (if any) shown meanwhile. A successful answer's data goes to onData; an
 * unauthorised answer (an expired session) is a ServerError, any other refusal refusalError, and a
 * failed call NoResponse.
 */
fun <T> Call<NetworkResponse<T>>.enqueueWith(
    loading: MutableLiveData<Boolean>?, refusalError: NetworkErrorType,
    onError: (NetworkErrorType, String) -> Unit, onData: (T) -> Unit
) {
    // Set before enqueue and cleared on both callback paths, so every call ends with loading
    // false.
    loading?.value = true
    enqueue(object : Callback<NetworkResponse<T>> {
        override fun onFailure(call: Call<NetworkResponse<T>>, t: Throwable) {
            loading?.value = false
            // Timeouts are recognised by the throwable's text; any other failure is UnknownError.
            val msg = if (t.toString().contains("java.net.SocketTimeoutException")) {
                ServerErrorType.RequestTimeOut.errorType
            } else {
                ServerErrorType.UnknownError.errorType
            }
            onError(NetworkErrorType.NoResponse, msg)
        }

        override fun onResponse(call: Call<NetworkResponse<T>>, response: Response<NetworkResponse<T>>) {
            loading?.value = false
            val body = response.body()
            val data = body?.data
            when {
                // Checked before the body, so a 401 is a ServerError even if it carries a body.
                response.code() == 401 -> onError(NetworkErrorType.ServerError, "HTTP 401")
                // Retrofit leaves the body null for other error codes, so those, as well as
                // success false or null data, all fall to refusalError.
                body?.success == true && data != null -> onData(data)
                else -> onError(refusalError, ServerErrorType.UnknownError.errorType)
            }
        }
    })
}
