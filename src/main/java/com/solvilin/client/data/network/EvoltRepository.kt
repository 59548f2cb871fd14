/*
 * Passes a member ID to the scans endpoint and returns the Retrofit Call, not yet executed.
 */
package com.solvilin.client.data.network

/** Reads the member's body scans from the Evolt API. */
class EvoltRepository(private val service: RestApiService) {

    fun getEvoltScans(memberID: String) = service.getEvoltScans(memberID)
}
