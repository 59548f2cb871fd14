/*
 * A thin write layer over RestApiService whose methods forward request bodies unchanged and return
 * Retrofit Calls that are not yet executed. Gson serialises each HashMap body as a flat JSON
 * object of string fields.
 */
package com.solvilin.client.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Writes to the app's REST API. */
class PostRepository(private val service: RestApiService) {

    fun updateContent(request: UpdateContentRequest) = service.updateContent(request)

    fun postCheckIn(body: HashMap<String, String>) = service.postCheckIn(body)

    fun makePaymentUsingCredits(body: HashMap<String, String>) = service.makePaymentUsingCredits(body)

    fun updateProperties(body: HashMap<String, String>) = service.updateProperties(body)

    /**
     * clientID travels as its own multipart part beside the image part.
     */
    fun uploadProfileImage(clientID: RequestBody, image: MultipartBody.Part) = service.uploadProfileImage(clientID, image)

    fun logOut(body: HashMap<String, String>) = service.logOut(body)

    fun postSessionPolicies(body: HashMap<String, String>) = service.postSessionPolicies(body)
}
