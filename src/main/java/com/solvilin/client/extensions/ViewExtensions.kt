/*
 * Small helpers for views and activities: ContextCompat resource lookups, asset fonts,
 * GradientDrawable backgrounds, switch tints and the camera permission flow. The shape helpers all
 * go through shape, which builds a fresh GradientDrawable, makes it the view's background and
 * returns it so the outlined variants can add a stroke. The permission helpers fit together: check
 * with isPermissionGranted, ask with requestPermissionForCamera, then point to settings with
 * alertForPermissionSetting.
 */
package com.solvilin.client.extensions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solvilin.client.R

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun TextView.setTextColorRes(@ColorRes id: Int) = setTextColor(context.getColorCompat(id))

/**
 * Reads the font file from assets on every call; a missing file throws at creation.
 */
fun Context.getAvertaSemiBoldFont(): Typeface = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")

fun Context.getCircularSemiBoldFont(): Typeface = Typeface.createFromAsset(assets, "fonts/circular_semibold.otf")

/**
 * Returns the drawable after it is already the background, so a stroke set by the caller shows on
 * the view; each call replaces any earlier background, and radius affects only RECTANGLE.
 */
private fun View.shape(shape: Int, fillColor: Int, radius: Float = 0f) = GradientDrawable().also {
    it.shape = shape
    it.cornerRadius = radius
    it.setColor(fillColor)
    background = it
}

/**
 * strokeWidth is in pixels, and all colours are colour ints, not resource IDs.
 */
fun View.setRectangleOutlinedDrawable(strokeWidth: Int, strokeColor: Int, fillColor: Int, radius: Float) {
    shape(GradientDrawable.RECTANGLE, fillColor, radius).setStroke(strokeWidth, strokeColor)
}

/**
 * The extension and this view-first form have the same JVM signature, so the JvmName keeps them
 * apart for Java callers.
 */
@JvmName("setRectangleOutlinedDrawableOf")
fun setRectangleOutlinedDrawable(view: View, strokeWidth: Int, strokeColor: Int, fillColor: Int, radius: Float) =
    view.setRectangleOutlinedDrawable(strokeWidth, strokeColor, fillColor, radius)

fun View.setRectangleContainedDrawable(color: Int, radius: Float) {
    shape(GradientDrawable.RECTANGLE, color, radius)
}

/**
 * An OVAL fills the view's bounds, so only a square view gets a true circle.
 */
fun View.setCircleContainedDrawable(color: Int) {
    shape(GradientDrawable.OVAL, color)
}

fun View.setCircleOutlinedDrawable(strokeWidth: Int, strokeColor: Int, fillColor: Int) {
    shape(GradientDrawable.OVAL, fillColor).setStroke(strokeWidth, strokeColor)
}

/** A switch that is on, in the Block green. */
fun SwitchCompat.blockCheckedTrueSwitchCompat() {
    // Thumb and track take the same colour.
    thumbTintList = ColorStateList.valueOf(context.getColorCompat(R.color.blockGreen))
    trackTintList = ColorStateList.valueOf(context.getColorCompat(R.color.blockGreen))
}

/** A switch that is off, in grey. */
fun SwitchCompat.checkedFalseSwitchCompat() {
    // Thumb and track take different greys, unlike the on state.
    thumbTintList = ColorStateList.valueOf(context.getColorCompat(R.color.grey100))
    trackTintList = ColorStateList.valueOf(context.getColorCompat(R.color.grey2))
}

fun isPermissionGranted(permission: String, activity: Activity): Boolean =
    ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

/** Asks for the camera; the answer comes to onRequestPermissionsResult with request code 3. */
fun requestPermissionForCamera(activity: Activity) =
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 3)

/** Tells that a permission was refused for good and offers the app's settings. */
fun alertForPermissionSetting(activity: Activity) {
    // The positive button opens this app's detail page in system settings through a package: URI;
    // Cancel only dismisses the dialog.
    AlertDialog.Builder(activity)
        .setMessage(R.string.permissionSettingMessage)
        .setPositiveButton(R.string.btnSettings) { _, _ ->
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
        .setNegativeButton(R.string.btnCancel, null)
        .show()
}
