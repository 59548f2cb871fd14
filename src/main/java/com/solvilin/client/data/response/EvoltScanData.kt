/*
 * One set of scan measurements, with its creation time kept as the server's string.
 */
package com.solvilin.client.data.response

data class EvoltScanData(
    val utcCreated: String,
    val weightResult: Double,
    val bodyFatPercentage: Double,
    val leanBodyMassResult: Double,
    val visceralFatLevel: Double
)
