package com.solvilin.client.contentful.android

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Shows markdown as one view per block. */
class MarkyMarkView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
