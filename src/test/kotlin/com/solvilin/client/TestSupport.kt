package com.solvilin.client

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the server's answer has set a value. */
fun <T> LiveData<T>.await(): T & Any {
    var result: T? = null
    idleUntil { value?.also { result = it } != null }
    return result!!
}

/** Runs the main looper until check holds (answers from the server stand-in arrive on other threads). */
fun idleUntil(check: () -> Boolean) {
    repeat(2000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
