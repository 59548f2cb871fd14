package com.solvilin.client

import android.app.Application
import android.content.Context

class OFSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @JvmField
        var context: Context? = null

        @JvmStatic
        fun getContext(): Context? = context
    }
}
