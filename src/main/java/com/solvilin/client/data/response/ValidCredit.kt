/*
 * Gson-filled credits/valid entry: a package subscription's remaining credits, expiry, agreement
 * and status, category, site, and the session types it covers.
 */
package com.solvilin.client.data.response

data class ValidCredit(
    val packageName: String,
    val packageID: String,
    val packageSubscriptionID: String,
    val packageDescription: String,
    val creditsRemaining: Int,
    val expiryDate: String,
    val packageAgreementAccepted: Boolean,
    val packageStatus: String,
    val packageCategory: String,
    val siteID: String,
    val sessionType: ArrayList<String>
)
