/*
 * Base for text-only screens. Subclasses override detail to choose which extra appears under the
 * title.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that the app opens by name and whose own features are not part of this app: it shows
 * its title (the manifest label) and the [detail] it takes from its extras.
 */
open class PlainScreenActivity : AppCompatActivity() {

    open fun detail(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // Empty parts are dropped, so an empty detail leaves just the title, with no trailing
            // newline.
            text = listOf(title, detail()).filter { it.isNotEmpty() }.joinToString("\n")
            setPadding(48, 48, 48, 48)
        })
    }
}
