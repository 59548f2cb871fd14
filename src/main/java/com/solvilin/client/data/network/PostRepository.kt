package com.solvilin.client.data.network

/** Writes to the app's REST API. */
class PostRepository(private val service: RestApiService) {

    fun updateContent(request: UpdateContentRequest) = service.updateContent(request)

    fun postCheckIn(body: HashMap<String, String>) = service.postCheckIn(body)

    fun makePaymentUsingCredits(body: HashMap<String, String>) = service.makePaymentUsingCredits(body)
}
