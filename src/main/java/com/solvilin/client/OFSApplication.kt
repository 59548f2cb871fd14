/*
 * Stores the application context in a static companion field and records the display's pixel size
 * in MethodHelper when the process starts.
 */
package com.solvilin.client

import android.app.Application
import android.content.Context
import com.solvilin.client.helpers.MethodHelper

class OFSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Null until this runs; Java callers read it through getContext().
        context = this
        // The screen size that image requests and card widths are computed from.
        MethodHelper.screenWidth = resources.displayMetrics.widthPixels
        MethodHelper.screenHeight = resources.displayMetrics.heightPixels
    }

    companion object {
        @JvmField
        var context: Context? = null

        @JvmStatic
        fun getContext(): Context? = context
    }
}
