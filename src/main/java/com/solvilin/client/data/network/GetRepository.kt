/*
 * A thin read layer over RestApiService: each method forwards its arguments unchanged and returns
 * the service's result. The two suspend methods must run in a coroutine and return once the
 * request completes. The rest return Retrofit Calls that the caller still has to execute or
 * enqueue.
 */
package com.solvilin.client.data.network

/** Reads from the app's REST API. */
class GetRepository(private val service: RestApiService) {

    suspend fun getBlockHome(clientID: String, siteID: String) = service.getBlockHome(clientID, siteID)

    /**
     * Arguments are passed by position, so this order must match the service's; swapping two
     * same-typed strings such as startTime and endTime would still compile but would send the
     * wrong query values.
     */
    suspend fun getSessionsResponse(
        startTime: String, bookingStatus: String, endTime: String, type: String, siteID: String,
        isPrivate: Boolean, endDate: String, isDigital: Boolean, clientID: String, startDate: String,
        sessionStatus: String
    ) = service.getSessionsResponse(
        startTime, bookingStatus, endTime, type, siteID, isPrivate, endDate, isDigital, clientID,
        startDate, sessionStatus
    )

    fun getContentList(clientID: String) = service.getContentList(clientID)

    fun getContentStatus(clientID: String, contentID: String) = service.getContentStatus(clientID, contentID)

    fun getProperties(clientID: String, screenType: String) = service.getProperties(clientID, screenType)

    fun getSiteDetails(clientID: String, siteID: String) = service.getSiteDetails(clientID, siteID)

    fun getPrivatePolicies(clientID: String, siteID: String) = service.getPrivatePolicies(clientID, siteID)

    fun getHome(clientID: String, siteID: String) = service.getHome(clientID, siteID)

    fun getHomeBanners(clientID: String, siteID: String) = service.getHomeBanners(clientID, siteID)

    fun getBannerLink(clientID: String) = service.getBannerLink(clientID)

    fun getValidCredits(clientID: String, buddyID: String, sessionType: String, sessionDate: String) =
        service.getValidCredits(clientID, buddyID, sessionType, sessionDate)
}
