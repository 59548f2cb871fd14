/*
 * Serializable record linking a package subscription to the site of a pending agreement.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class PendingAgreement(
    val siteName: String,
    val packageName: String,
    val packageID: String,
    val packageSubscriptionID: String,
    val siteID: String
) : Serializable
