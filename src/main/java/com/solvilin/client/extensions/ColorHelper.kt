/*
 * Turns brand colour resources into hex strings, reading the application context on every property
 * read.
 */
package com.solvilin.client.extensions

import com.solvilin.client.OFSApplication
import com.solvilin.client.R

/** The brand colours as "#RRGGBB", from the colour resources. */
object ColorHelper {

    val primaryColor: String
        get() = hex(R.color.colorPrimary)

    val secondaryColor: String
        get() = hex(R.color.colorSecondary)

    /**
     * Masking with 0xFFFFFF drops the alpha byte and %06X pads to six digits, so opaque red
     * 0xFFFF0000 gives "#FF0000".
     */
    private fun hex(id: Int): String =
        String.format("#%06X", 0xFFFFFF and OFSApplication.context!!.getColor(id))
}
