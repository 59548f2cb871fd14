/*
 * Holds one account summary as a Serializable data class: identity fields, payment, invite,
 * agreement, booking and package lists, and attendance counts over several periods.
 */
package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Only mosoStatus and statsMoso are nullable, so any parser filling this needs values for every
 * other field; sessions and packages are plain strings, not lists.
 */
data class HomeInfo(
        var barcode: String,
        var joinDate: String,
        var failedPayments: ArrayList<FailedPayment>,
        var outstandingPayments : ArrayList<OutstandingPayment>,
        var sessionInvite : ArrayList<SessionInvite>,
        var pendingAgreement: ArrayList<PendingAgreement>,
        var sessions : String,
        var nextBooking: ArrayList<NextBooking>,
        var sessionFeedBackPending: Boolean,
        var statsLifetime: Int,
        var statsLast30: Int,
        var statsWeekly: Int,
        var statsThisMonth: Int,
        var statsPreviousMonth: Int,
        var activePackages: ArrayList<ActivePackages>,
        var cmsActivePackages: ArrayList<ActivePackages>,
        var packages: String,
        var introOffer: ArrayList<IntroOffer>,
        var mosoStatus : String?,
        var statsMoso : Int?



) : Serializable
