/*
 * A vertical container that replaces its children with the views MarkyMark builds; setMarkyMark
 * must come before setMarkdown, which otherwise throws IllegalStateException.
 */
package com.solvilin.client.contentful.android

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Shows markdown as one view per block. */
class MarkyMarkView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var markyMark: MarkyMark? = null

    init {
        orientation = VERTICAL
    }

    fun setMarkyMark(markyMark: MarkyMark) {
        this.markyMark = markyMark
    }

    fun setMarkdown(markdown: String) {
        // Parsing finishes before removeAllViews, so a parse failure leaves the old content in
        // place.
        val views = checkNotNull(markyMark) { "setMarkyMark first" }.parseMarkdown(markdown)
        removeAllViews()
        views.forEach { addView(it) }
    }
}
