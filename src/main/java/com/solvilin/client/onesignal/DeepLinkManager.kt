package com.solvilin.client.onesignal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.solvilin.client.R
import com.solvilin.client.view.activity.BannerDetailActivity

/** The app's own links (R.string.deepLink, or its app:// form). */
object DeepLinkManager {

    /** The app link to path with params as its query, handed to onLink. */
    fun createDeepLink(activity: Activity, params: HashMap<String, String>, path: String, onLink: (String) -> Unit) {
        // trimStart drops leading slashes so "/offers" and "offers" give the same path;
        // appendEncodedPath adds the path without percent-encoding it.
        val link = Uri.parse(activity.getString(R.string.deepLink)).buildUpon().appendEncodedPath(path.trimStart('/'))
        // Sorting the keys fixes the query order, so equal params always give the same link;
        // appendQueryParameter encodes each key and value.
        params.toSortedMap().forEach { (key, value) -> link.appendQueryParameter(key, value) }
        onLink(link.build().toString())
    }

    /** A link of this app opens inside it; any other opens in a browser. */
    fun handleContentfulDeepLink(activity: Activity, link: String, title: String) {
        val appLink = activity.getString(R.string.deepLink)
        if (link.startsWith(appLink) || link.startsWith(appLink.replace("https://", "app://"))) {
            activity.startActivity(Intent(activity, BannerDetailActivity::class.java)
                .putExtra("bannerLink", link).putExtra("title", title))
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
