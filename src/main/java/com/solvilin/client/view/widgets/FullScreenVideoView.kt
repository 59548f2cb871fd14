/*
 * A VideoView measured to fill the space its parent gives it.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

/** A VideoView that fills its parent whatever the video's aspect ratio. */
class FullScreenVideoView(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize with 0 takes the spec's size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED; the video's own dimensions are ignored.
        setMeasuredDimension(
            View.getDefaultSize(0, widthMeasureSpec),
            View.getDefaultSize(0, heightMeasureSpec)
        )
    }
}
