/*
 * Sends booking actions to the server and posts each successful answer to its own LiveData. The
 * three actions are check-in, paying for a session with package credits, and accepting session
 * policies. Each public method builds a form map headed by the member's clientID and hands the
 * repository call to post. post enqueues the call and writes the answer into the matching
 * LiveData. A failed call only writes a log line, so observers of that LiveData receive nothing.
 */
package com.solvilin.client.viewmodel.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.viewmodel.enqueueWith
import retrofit2.Call

/**
 * ViewModel class for bookings: check-in, paying for a session with credits and accepting policies
 */
class BookingViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository = RepositoryProvider.providePostRepository(application)

    private val _checkIn = MutableLiveData<CheckInInfo>()
    val checkInLiveData: LiveData<CheckInInfo> = _checkIn

    private val _sessionBooking = MutableLiveData<BookingInfo>()
    val onSessionBookingSuccess: LiveData<BookingInfo> = _sessionBooking

    private val _policySuccess = MutableLiveData<String?>()
    val onPolicySuccess: LiveData<String?> = _policySuccess

    /**
     * The id is read from the default preferences on every access, so a sign-in that happens after
     * this ViewModel was created is still used. It is an empty string when nothing is stored.
     */
    private val clientID: String
        get() = PreferenceHelper.defaultPrefs(OFSApplication.context)["clientID"] ?: ""

    fun postCheckIn(bookingID: String) {
        post(postRepository.postCheckIn(hashMapOf("clientID" to clientID, "bookingID" to bookingID)), _checkIn)
    }

    fun makePaymentUsingCredits(
        paymentType: String, sessionID: String, paymentMode: String, sessionDate: String,
        siteID: String, packageSubscriptionID: String, isDigital: String
    ) {
        // These key names are the form fields the server receives. Every argument is passed
        // through as a string, so isDigital is sent as text and not as a boolean.
        val body = hashMapOf(
            "clientID" to clientID, "paymentType" to paymentType, "sessionID" to sessionID,
            "paymentMode" to paymentMode, "sessionDate" to sessionDate, "siteID" to siteID,
            "packageSubscriptionID" to packageSubscriptionID, "isDigital" to isDigital
        )
        post(postRepository.makePaymentUsingCredits(body), _sessionBooking)
    }

    /** Accepts the policies whose ids policyString lists, comma separated. */
    fun postSessionPolicies(policyString: String) {
        post(postRepository.postSessionPolicies(hashMapOf("clientID" to clientID, "policyIDs" to policyString)), _policySuccess)
    }

    /** A successful answer is posted to target; a refusal or failure is only logged. */
    private fun <T> post(call: Call<NetworkResponse<T>>, target: MutableLiveData<in T>) {
        // The error lambda only logs the error type and message under TAG. The target is declared
        // as in T, so a LiveData of a wider type, such as the nullable _policySuccess, can take
        // the answer.
        call.enqueueWith(null, NetworkErrorType.NoDataMessage, { type, msg -> LogEx.d(TAG, "$type: $msg") }) {
            target.value = it
        }
    }

    companion object {
        const val TAG = "BookingViewModel"
    }
}
