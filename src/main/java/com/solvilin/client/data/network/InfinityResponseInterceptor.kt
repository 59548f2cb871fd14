/*
 * Adds a ClientId header from the saved clientID preference to each request, then logs the
 * response code and body text. Reading the body consumes it, so the bytes are kept and wrapped in
 * a new ResponseBody for the code that reads the response next.
 */
package com.solvilin.client.data.network

import android.app.Application
import android.content.SharedPreferences
import android.util.Base64
import com.solvilin.client.R
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class InfinityResponseInterceptor(private val app:Application) : Interceptor {
    private val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(app)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // A missing preference becomes an empty string, so the header is still sent, only
            // blank.
            val clientID = prefs.getString("clientID", null) ?: ""

            // Original request, rebuilt below with the ClientId header
            val request = chain.request()

            LogEx.d("Original REQUEST", request.toString())

            val user = app.resources.getString(R.string.eVoltUser)
            val key = app.resources.getString(R.string.eVoltKey)
            val authEncBytes = Base64.encodeToString("$user:$key".toByteArray(), Base64.NO_WRAP)


            val newRequest = request.newBuilder()
            // header() replaces any ClientId value already on the request instead of adding a
            // second one.
            newRequest.header("ClientId", clientID)
                .method(request.method(), request.body())

            val response = chain.proceed(newRequest.build())

            LogEx.d("response code", " " + response.code())
            // Loads the whole body into memory; a null body throws here and ends up in the catch
            // below.
            val bodyBytes = response.body()!!.bytes()
            val jsonString = String(bodyBytes)
            LogEx.d("RESPONSE : ", jsonString)

            // The body was consumed above, so hand back a copy with a fresh body
            return response.newBuilder().body(
                ResponseBody.create(
                    response.body()!!.contentType(),
                    bodyBytes
                )
            ).build()

        } catch (e: Exception) {
            LogEx.e("ResponseInterceptor", e.localizedMessage, e)
            // Rethrowing after logging makes OkHttp report the failure to the caller.
            throw e
        }
    }

}
