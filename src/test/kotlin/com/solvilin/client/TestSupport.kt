/*
 * Shared helpers for the Robolectric tests. They wait on LiveData or a condition by idling the
 * main looper, collect the visible texts of a view tree, build the app's REST API, and run code
 * with the network switched off.
 */
package com.solvilin.client

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.solvilin.client.data.network.RestApiService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the server's answer has set a value. */
fun <T> LiveData<T>.await(): T & Any {
    // The value is captured inside the condition, so the one returned is exactly the first
    // non-null value that was seen.
    var result: T? = null
    idleUntil { value?.also { result = it } != null }
    return result!!
}

/** Runs the main looper until check holds (answers from the server stand-in arrive on other threads). */
fun idleUntil(check: () -> Boolean) {
    // There are 2000 rounds with a 10 ms sleep each, so the helper gives up after at least 20 s of
    // real time. The check runs after each idle, so work already queued is counted first.
    repeat(2000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The texts a view shows, in layout order. */
fun texts(view: View): List<String> = when {
    // A view that is GONE or INVISIBLE hides its whole subtree, so nothing below it is listed.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // A TextView with blank text adds nothing. A non-TextView leaf, such as an image, also adds
    // nothing.
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The app's REST API, as the app builds it, for reading the server stand-in's state. */
fun api(): RestApiService = RestApiService.create(RuntimeEnvironment.getApplication())

/** Runs block with the device off the network, then gives it back the network it had. */
fun <T> offline(block: () -> T): T {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The active network is saved first, so the finally block can restore it even when block
    // throws.
    val network = connectivity.activeNetworkInfo
    shadowOf(connectivity).setActiveNetworkInfo(null)
    try {
        return block()
    } finally {
        shadowOf(connectivity).setActiveNetworkInfo(network)
    }
}
