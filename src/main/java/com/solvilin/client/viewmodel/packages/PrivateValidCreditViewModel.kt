/*
 * Holds the credits a linked buddy has for a given session type and date. A screen calls
 * getValidCredits and observes the list through getPrivateValidCreditsLiveData. The request is
 * made for the member's own clientID together with the buddy's id.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.viewmodel.NetworkViewModel

/**
 * ViewModel class for the credits a linked buddy has for a session type on a date
 */
class PrivateValidCreditViewModel(application: Application) : NetworkViewModel(application) {

    private val getRepository = RepositoryProvider.provideGetRepository(application)

    private val privateValidCredits = MutableLiveData<ArrayList<ValidCredit>>()

    fun getPrivateValidCreditsLiveData(): LiveData<ArrayList<ValidCredit>> = privateValidCredits

    fun getValidCredits(sessionType: String, sessionDate: String, buddyID: String) {
        // The call is built from the member's clientID and the buddy's id. The list from the
        // answer replaces the whole LiveData value, so observers get only the latest result and
        // never a merged one.
        request(getRepository.getValidCredits(clientID, buddyID, sessionType, sessionDate), NetworkErrorType.NoInternetMessage) {
            privateValidCredits.value = it
        }
    }
}
