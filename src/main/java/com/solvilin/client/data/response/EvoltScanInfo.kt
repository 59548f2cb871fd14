/*
 * Gson-filled scans result; data holds the scans and isLoading is mutable.
 */
package com.solvilin.client.data.response

data class EvoltScanInfo(var isLoading: Boolean, val data: ArrayList<EvoltScanData>)
