/*
 * Serializable value record of a package: its status, category, session types, remaining credit
 * count, agreement flag and IDs.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class ActivePackages(
    val packageStatus: String,
    val packageCategory: String,
    val sessionType: ArrayList<String>,
    val creditsRemaining: Int,
    val packageAgreementAccepted: Boolean,
    val packageSubscriptionID: String,
    val packageName: String,
    val packageID: String
) : Serializable
