// Stand-in for the studio's sign-in service: it signs in the member of the server stand-in's data
// and stores the session prefs that the app reads.
package signin

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvilin.client.R
import com.solvilin.client.helpers.PreferenceHelper
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object SignIn {

    /** Signs in off the main thread; onDone then runs on it, told whether a session was stored. */
    fun signIn(context: Context, onDone: (Boolean) -> Unit) {
        val request = Request.Builder().url(context.getString(R.string.baseUrl) + "signin")
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()
        Thread {
            val session = try {
                OkHttpClient().newCall(request).execute().body()?.string()
                    ?.let { JsonParser.parseString(it).asJsonObject }
                    ?.takeIf { it["success"].asBoolean }?.getAsJsonObject("data")
            } catch (e: Exception) {
                null
            }
            session?.let { store(context, it) }
            Handler(Looper.getMainLooper()).post { onDone(session != null) }
        }.start()
    }

    private fun store(context: Context, session: JsonObject) {
        val site = session.getAsJsonObject("site")
        val editor = PreferenceHelper.defaultPrefs(context).edit()
        for (key in listOf("clientID", "firstName", "lastName", "email", "profileImage")) {
            editor.putString(key, session[key].asString)
        }
        editor.putString("recentSiteID", site["siteID"].asString)
            .putString("siteName", site["siteName"].asString)
            .putString("timezone", site["timezone"].asString)
            .putBoolean("digitalLocation", site["digitalLocation"].asBoolean)
            .putBoolean("pendingProperties", session["pendingProperties"].asBoolean)
            .putString("settingsResponse", session["settings"].toString())
            .putString("siteDetailsResponse", site.toString())
            .commit()
    }
}
