/*
 * Records banner analytics events by writing them to the debug log under the tag GTMLogger.
 */
package com.solvilin.client.helpers

import android.content.Context
import com.solvilin.client.extensions.LogEx

/** Analytics events; the app logs them. */
object GTMLogger {

    /**
     * Writes one line such as "Home: banner / click / offer".
     */
    fun logBannerEvent(context: Context, category: String, action: String, label: String, screen: String) {
        LogEx.d("GTMLogger", "$screen: $category / $action / $label")
    }
}
