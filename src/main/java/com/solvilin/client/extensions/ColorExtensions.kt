/*
 * Colors the window's status and navigation bars from the isDarkLightTheme and appType integer
 * resources, and scales ARGB colors for the button ripples. The two bar functions differ mainly in
 * using primaryColor for the status bar where statusBarColor uses white or bgColor1. Both read
 * resources through OFSApplication.context. Both leave the window unchanged for any theme value
 * other than 0, 1 or 2, including a null context.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.graphics.Color
import android.view.Window

import androidx.core.content.ContextCompat

import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.view.activity.AppType

/**
 * Themes 0 and 2 set only the status bar, to white, leaving the navigation bar as it was. Theme 1
 * sets both bars to blockBgColor1 for the Block app type and to bgColor1 otherwise.
 */
fun statusBarColor(context: Activity, window: Window) {
    val isDarkLightTheme: Int? = OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)
    when (isDarkLightTheme) {
        0 -> {
            window.statusBarColor = ContextCompat.getColor(context, R.color.white)
        }
        1 -> {
            // appType is compared with the ordinal of AppType.Block, so reordering that enum
            // changes the result. A null context makes the comparison false and selects bgColor1.
            val isBlock = OFSApplication.context?.resources?.getInteger(R.integer.appType) == AppType.Block.ordinal

            if(isBlock){
                window.statusBarColor = ContextCompat.getColor(context, R.color.blockBgColor1)
                window.navigationBarColor = ContextCompat.getColor(context, R.color.blockBgColor1)
            }else{
                window.statusBarColor = ContextCompat.getColor(context, R.color.bgColor1)
                window.navigationBarColor = ContextCompat.getColor(context, R.color.bgColor1)
            }

        }
        2 -> {
            window.statusBarColor = ContextCompat.getColor(context, R.color.white)
        }
        else -> {

        }
    }
}

/**
 * For theme 1 the Block case matches statusBarColor. The non-Block case colors the status bar
 * primaryColor but the navigation bar bgColor1.
 */
fun statusBarColored(context: Activity, window: Window) {
    val isDarkLightTheme: Int? = OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)
    when (isDarkLightTheme) {
        0 -> {
            window.statusBarColor = Color.parseColor(ColorHelper.primaryColor)
        }
        1 -> {
            val isBlock = OFSApplication.context?.resources?.getInteger(R.integer.appType) == AppType.Block.ordinal

            if(isBlock){
                window.statusBarColor = ContextCompat.getColor(context, R.color.blockBgColor1)
                window.navigationBarColor = ContextCompat.getColor(context, R.color.blockBgColor1)
            }else{
                window.statusBarColor = Color.parseColor(ColorHelper.primaryColor)
                window.navigationBarColor = ContextCompat.getColor(context, R.color.bgColor1)
            }
        }
        2 -> {
            window.statusBarColor = Color.parseColor(ColorHelper.primaryColor)
        }
        else -> {

        }
    }
}

/**
 * factor scales the brightness of RGB; the alpha channel is kept unchanged. A factor
 * above 1 lightens the color, and min caps each channel at 255. Example: 0xFF808080 at 0.5 gives
 * 0xFF404040.
 */
fun darkenColor(
    color: Int,
    factor: Float
): Int {
    val a: Int = Color.alpha(color)
    // Math.round rounds half up, so 255 × 0.76 = 193.8 gives 194.
    val r: Int = Math.round(Color.red(color) * factor)
    val g: Int = Math.round(Color.green(color) * factor)
    val b: Int = Math.round(Color.blue(color) * factor)
    return Color.argb(
        a, Math.min(r, 255),
        Math.min(g, 255), Math.min(b, 255)
    )
}
