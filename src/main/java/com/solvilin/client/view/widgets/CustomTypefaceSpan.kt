/*
 * A span that forces the given Typeface on both measured and drawn text.
 */
package com.solvilin.client.view.widgets

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws its text in the given typeface (a font file's, not only a family name). */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = newType
    }

    /**
     * Measuring with the same typeface keeps text widths consistent with what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = newType
    }
}
