/*
 * Declares the app's HTTP endpoints as a Retrofit interface and builds instances of it. Every
 * companion factory goes through build, which pairs a base URL with an OkHttp client and lets Gson
 * map JSON bodies to the response classes. create uses a plain client, createInfinity routes
 * traffic through InfinityResponseInterceptor, and createEvolt adds a Basic Authorization header
 * and a different base URL. All methods exist on every instance, and their relative paths resolve
 * against whichever base URL built it.
 */
package com.solvilin.client.data.network

import android.app.Application
import android.util.Base64
import com.solvilin.client.R
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.EvoltScanInfo
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.NetworkResponseArray
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.data.response.ValidCredit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The app's REST API (R.string.baseUrl) and the body-scan API (R.string.evoltBaseUrl). */
interface RestApiService {

    /**
     * With a Response wrapper a non-2xx status does not throw; callers check isSuccessful, and
     * body is null on failure.
     */
    @GET("home/block")
    suspend fun getBlockHome(
        @Query("clientID") clientID: String,
        @Query("siteID") siteID: String
    ): Response<NetworkResponse<HomeInfo>>

    /**
     * Because it returns the body directly, this throws HttpException on a non-2xx status; the
     * Boolean queries are sent as true or false.
     */
    @GET("sessions")
    suspend fun getSessionsResponse(
        @Query("startTime") startTime: String,
        @Query("bookingStatus") bookingStatus: String,
        @Query("endTime") endTime: String,
        @Query("type") type: String,
        @Query("siteID") siteID: String,
        @Query("isPrivate") isPrivate: Boolean,
        @Query("endDate") endDate: String,
        @Query("isDigital") isDigital: Boolean,
        @Query("clientID") clientID: String,
        @Query("startDate") startDate: String,
        @Query("sessionStatus") sessionStatus: String
    ): NetworkResponseArray<SessionInfo>

    /**
     * Call methods send nothing until execute or enqueue, and a Call runs only once; clone it to
     * repeat a request.
     */
    @GET("content/list")
    fun getContentList(@Query("clientID") clientID: String): Call<NetworkResponse<ContentListInfo>>

    @GET("content/status")
    fun getContentStatus(
        @Query("clientID") clientID: String,
        @Query("contentID") contentID: String
    ): Call<NetworkResponse<ContentStatusInfo>>

    @POST("content")
    fun updateContent(@Body request: UpdateContentRequest): Call<NetworkResponse<String>>

    @POST("checkin")
    fun postCheckIn(@Body body: HashMap<String, String>): Call<NetworkResponse<CheckInInfo>>

    @POST("payments/credits")
    fun makePaymentUsingCredits(@Body body: HashMap<String, String>): Call<NetworkResponse<BookingInfo>>

    @GET("properties")
    fun getProperties(
        @Query("clientID") clientID: String,
        @Query("screenType") screenType: String
    ): Call<NetworkResponse<ArrayList<PropertiesValue>>>

    @POST("properties")
    fun updateProperties(@Body body: HashMap<String, String>): Call<NetworkResponse<UpdatePropertiesInfo>>

    /**
     * The clientID RequestBody is sent as a part named clientID, while the unnamed image part must
     * carry its own name and filename in MultipartBody.Part.
     */
    @Multipart
    @POST("profile/image")
    fun uploadProfileImage(
        @Part("clientID") clientID: RequestBody,
        @Part image: MultipartBody.Part
    ): Call<NetworkResponse<UpdateProfileImageInfo>>

    @GET("site/details")
    fun getSiteDetails(
        @Query("clientID") clientID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<SiteDetailsInfo>>

    @GET("policies/private")
    fun getPrivatePolicies(
        @Query("clientID") clientID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<ArrayList<SessionDetailPolicy>>>

    @POST("policies/accept")
    fun postSessionPolicies(@Body body: HashMap<String, String>): Call<NetworkResponse<String>>

    @GET("home")
    fun getHome(
        @Query("clientID") clientID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<HomeInfo>>

    @GET("home/banners")
    fun getHomeBanners(
        @Query("clientID") clientID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<ArrayList<HomeBannerInfo>>>

    @GET("home/banner/link")
    fun getBannerLink(@Query("clientID") clientID: String): Call<NetworkResponse<String>>

    /** Evolt API (createEvolt). */
    @GET("scans")
    fun getEvoltScans(@Query("memberID") memberID: String): Call<NetworkResponse<EvoltScanInfo>>

    @GET("credits/valid")
    fun getValidCredits(
        @Query("clientID") clientID: String,
        @Query("buddyID") buddyID: String,
        @Query("sessionType") sessionType: String,
        @Query("sessionDate") sessionDate: String
    ): Call<NetworkResponse<ArrayList<ValidCredit>>>

    @POST("logout")
    fun logOut(@Body body: HashMap<String, String>): Call<NetworkResponse<String>>

    companion object {

        // Each call makes a new Retrofit and Gson converter, so the factories return independent
        // instances; Retrofit rejects a base URL that does not end in a slash.
        private fun build(baseUrl: String, client: OkHttpClient): RestApiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RestApiService::class.java)

        // OkHttp defaults, with no interceptors or extra headers.
        fun create(app: Application): RestApiService = build(app.getString(R.string.baseUrl), OkHttpClient())

        // Same base URL as create; every request and its response pass through
        // InfinityResponseInterceptor, which receives the Application.
        fun createInfinity(app: Application): RestApiService = build(
            app.getString(R.string.baseUrl),
            OkHttpClient.Builder().addInterceptor(InfinityResponseInterceptor(app)).build()
        )

        /** Basic authentication with R.string.eVoltUser and R.string.eVoltKey. */
        fun createEvolt(app: Application): RestApiService {
            // Joined as user:key, the form that Basic authentication encodes.
            val credentials = app.getString(R.string.eVoltUser) + ":" + app.getString(R.string.eVoltKey)
            // toByteArray uses UTF-8, and NO_WRAP keeps the Base64 text free of line breaks, which
            // would break the header value.
            val auth = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            // The header string is built once here and set on every request, replacing any
            // Authorization header the request already had.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", auth).build())
            }.build()
            // Only instances from this factory send getEvoltScans to evoltBaseUrl; on the others
            // its scans path resolves against baseUrl.
            return build(app.getString(R.string.evoltBaseUrl), client)
        }
    }
}
