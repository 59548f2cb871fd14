/*
 * Forwards debug and error messages to android.util.Log, turning a null message into the text
 * "null".
 */
package com.solvilin.client.extensions

import android.util.Log

object LogEx {

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun e(tag: String, msg: String?, tr: Throwable) {
        Log.e(tag, msg.toString(), tr)
    }
}
