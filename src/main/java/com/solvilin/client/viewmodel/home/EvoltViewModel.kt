/*
 * Requests the member's Evolt scans for the stored client id and publishes the result to
 * evoltScanLiveData.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.EvoltScanInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.viewmodel.NetworkViewModel

/**
 * ViewModel class for the member's body scans from the Evolt server
 */
class EvoltViewModel(application: Application) : NetworkViewModel(application) {

    private val evoltRepository = RepositoryProvider.provideEvoltRepository(application)

    private val _evoltScan = MutableLiveData<EvoltScanInfo?>()
    val evoltScanLiveData: LiveData<EvoltScanInfo?> = _evoltScan

    fun getEvoltData() {
        // Offline reports EvoltError instead of a no-internet type; refused answers become
        // NoDataLayout, and 401 answers ServerError.
        request(evoltRepository.getEvoltScans(clientID), NetworkErrorType.EvoltError) { _evoltScan.value = it }
    }
}
