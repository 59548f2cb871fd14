/*
 * Styles Buttons, and FrameLayout-plus-TextView pairs, as contained (filled), outlined or
 * disabled. Each style picks one of two shapes from the boolean resource isSquareButton. Each
 * function first sets a fill: either a plain color, or a mutated copy of a GradientDrawable
 * resource that is recolored in place. Enabled styles then wrap that background in a
 * RippleDrawable, built by getBackgroundDrawable and getPressedState, whose ripple color comes
 * from darkenColor. Colors come from ColorHelper hex strings, color resources and, for some
 * outlined styles, the isDarkLightTheme integer read through OFSApplication.context.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.solvilin.client.OFSApplication
import com.solvilin.client.R

/**
 * Fills the container with ColorHelper.primaryColor, makes the label white and adds a ripple at
 * 0.76 of that color's brightness, so a channel of 200 becomes 152. Only the FrameLayout gets the
 * background and enabled state; the TextView only gets its text color.
 */
fun Activity.referFriendSetContainedButton(button: FrameLayout, txtView: TextView) {
    val context = this
    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)

    if (isSquareButton) {
        // setBackgroundColor replaces the previous background with a plain color, with no shape
        // from a drawable resource.
        button.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
        txtView.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.isEnabled = true
    } else {
        // The drawable is loaded from the resource and mutated before setColor, so recoloring it
        // does not change other views using the same resource. The cast throws ClassCastException
        // if the resource is not a GradientDrawable.
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
        txtView.setTextColor(ContextCompat.getColor(context, R.color.white))
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        // Because the background was just replaced by a color or a fresh resource, wrapping it in
        // a ripple below does not nest ripples on repeated calls.
        button.isEnabled = true
    }

    /**
     * Parse the string color in integer for apply color in drawable with ripple effect
     */
    val pressColor = Color.parseColor(ColorHelper.primaryColor)
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    button.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.76f), button.background.mutate()
    )

}

/**
 * Gives the container a bgColor1 fill with a 5 px primaryColor stroke. The label text and its
 * compound drawables take white only when the theme value is 1, and primaryColor for 0, 2, any
 * other value or a null context. The ripple uses white at 0.92: each channel 255 × 0.92 = 234.6
 * rounds to 235, giving 0xFFEBEBEB.
 */
fun Activity.buyGiftSetOutlinedButton(button: FrameLayout, txtView: TextView) {
    val context = this

    // Null when OFSApplication.context is null, which selects the else branch below.
    val isDarkLightTheme: Int? = OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)
    var textColor: Int
    var colorStateList: ColorStateList

    when (isDarkLightTheme) {
        0 -> {
            textColor = Color.parseColor(ColorHelper.primaryColor)
            colorStateList = ColorStateList.valueOf(Color.parseColor(ColorHelper.primaryColor))
        }
        1 -> {
            textColor = ContextCompat.getColor(context, R.color.white)
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        }
        2 -> {
            textColor = Color.parseColor(ColorHelper.primaryColor)
            colorStateList = ColorStateList.valueOf(Color.parseColor(ColorHelper.primaryColor))
        }
        else -> {
            textColor = Color.parseColor(ColorHelper.primaryColor)
            colorStateList = ColorStateList.valueOf(Color.parseColor(ColorHelper.primaryColor))
        }
    }

    // Tints the TextView's compound drawables (icons beside the text) with the same color chosen
    // for the text.
    TextViewCompat.setCompoundDrawableTintList(
        txtView,
        colorStateList
    )

    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isSquareButton) {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttonwithstrokegoldgym)
        txtView.setTextColor(textColor)
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        // setStroke takes its width in pixels, so 5 is not scaled by screen density.
        unwrappedDrawable.setStroke(5, Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisablewithstroke)
        txtView.setTextColor(textColor)
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        unwrappedDrawable.setStroke(5, Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    }

    /**
     * Color used for the ripple effect on press
     */
    val pressColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    button.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.92f), button.background.mutate()
    )
}

/**
 * Same steps as referFriendSetContainedButton, but one Button takes both the background and the
 * white text color.
 */
fun Activity.setContainedButton(button: Button) {
    val context = this
    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isSquareButton) {
        button.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        // Mutating before setColor keeps the recolor from reaching other users of buttondisable;
        // the cast requires a GradientDrawable.
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    }

    /**
     * Parse the string color in integer for apply color in drawable with ripple effect
     */
    val pressColor = Color.parseColor(ColorHelper.primaryColor)
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    button.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.76f), button.background.mutate()
    )
}

/**
 * Here the theme also picks the fill. Value 0 gives primaryColor text on white, and 1 gives white
 * text on bgColor1. Value 2, any other value or a null context gives primaryColor text on
 * bgColor1. The stroke is always 5 px primaryColor, and no compound-drawable tint is applied.
 */
fun setOutlinedButton(context: Activity, button: Button) {
    val isDarkLightTheme: Int? = OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)
    var textColor: Int
    var bgColor: Int
    when (isDarkLightTheme) {
        0 -> {
            textColor = Color.parseColor(ColorHelper.primaryColor)
            bgColor = ContextCompat.getColor(context, R.color.white)
        }
        1 -> {
            textColor = ContextCompat.getColor(context, R.color.white)
            bgColor = ContextCompat.getColor(context, R.color.bgColor1)
        }
        2 -> {
            textColor = Color.parseColor(ColorHelper.primaryColor)
            bgColor = ContextCompat.getColor(context, R.color.bgColor1)
        }
        else -> {
            textColor = Color.parseColor(ColorHelper.primaryColor)
            bgColor = ContextCompat.getColor(context, R.color.bgColor1)
        }
    }

    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isSquareButton) {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttonwithstrokegoldgym)
        button.setTextColor(textColor)
        // Throws ClassCastException if the stroke resource is not a GradientDrawable; mutate keeps
        // the recolor local to this button.
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(bgColor)
        unwrappedDrawable.setStroke(5, Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisablewithstroke)
        button.setTextColor(textColor)
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(bgColor)
        unwrappedDrawable.setStroke(5, Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    }

    /**
     * Color used for the ripple effect on press
     */
    val pressColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    button.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.92f), button.background.mutate()
    )
}

/**
 * Outlines btnStart with a 2 px blockGreen stroke over bgColor1, with blackAndWhiteColor text
 * whatever the theme. The two shape branches differ only in the drawable resource. The ripple uses
 * Color.WHITE at 0.92, the same 235-per-channel gray as the other outlined styles.
 */
fun setBlockOutlinedButton(context: Activity, btnStart: FrameLayout, txvStart: TextView) {
    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isSquareButton) {
        btnStart.background =
            ContextCompat.getDrawable(context, R.drawable.buttonwithstrokegoldgym)
        txvStart.setTextColor(
            ContextCompat.getColor(
                context, R.color.blackAndWhiteColor
            )
        )
        val unwrappedDrawable = btnStart.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        unwrappedDrawable.setStroke(2, ContextCompat.getColor(context, R.color.blockGreen))
        btnStart.background = unwrappedDrawable
        btnStart.isEnabled = true
    } else {
        btnStart.background = ContextCompat.getDrawable(context, R.drawable.buttondisablewithstroke)
        txvStart.setTextColor(
            ContextCompat.getColor(
                context, R.color.blackAndWhiteColor
            )
        )
        val unwrappedDrawable = btnStart.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        unwrappedDrawable.setStroke(2, ContextCompat.getColor(context, R.color.blockGreen))
        btnStart.background = unwrappedDrawable
        btnStart.isEnabled = true
    }

    /**
     * Color used for the ripple effect on press
     */
    val pressColor = Color.WHITE
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    btnStart.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.92f), btnStart.background.mutate()
    )
}

/**
 * Swaps in a disabled drawable and disables the button, with no ripple and no text color change,
 * so the text keeps whatever color an earlier call set. The square style uses buttondisablegoldgym
 * and the rounded style uses buttondisable unrecolored.
 */
fun Activity.setDisabledButton(button: Button) {
    val context = this
    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isSquareButton) {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisablegoldgym)
        button.isEnabled = false
    } else {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
        button.isEnabled = false
    }
}

/**
 * Same as setContainedButton but with ColorHelper.secondaryColor for both the fill and the ripple.
 */
fun Activity.setSecondaryColorContainedButton(button: Button) {
    val context = this
    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)

    if (isSquareButton) {
        button.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    }

    /**
     * Parse the string color in integer for apply color in drawable with ripple effect
     */
    val pressColor = Color.parseColor(ColorHelper.secondaryColor)
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    button.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.76f), button.background.mutate()
    )
}

/**
 * The background becomes the ripple's content layer, and the null third argument means no separate
 * mask layer. Callers pass button.background.mutate().
 */
fun getBackgroundDrawable(
    pressedColor: Int, backgroundDrawable: Drawable
): RippleDrawable {
    return RippleDrawable(
        getPressedState(pressedColor), backgroundDrawable, null
    )
}

/**
 * A single empty state set matches every view state, so the ripple is drawn in pressedColor
 * whatever state the view is in.
 */
fun getPressedState(pressedColor: Int): ColorStateList {
    return ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(pressedColor)
    )
}

/**
 * Combines setDisabledButton with a contained style that takes a caller-supplied ARGB int, so no
 * hex string is parsed here. When isButtonDisabled is true, no ripple is added and the text color
 * is left alone. Otherwise the text is Color.WHITE and the ripple uses color at 0.76, so a channel
 * of 100 becomes 76.
 */
fun setContainedButtons(context: Activity, isButtonDisabled: Boolean, button: Button, color: Int) {
    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isButtonDisabled) {
        if (isSquareButton) {
            button.background = ContextCompat.getDrawable(context, R.drawable.buttondisablegoldgym)
            button.isEnabled = false
        } else {
            button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
            button.isEnabled = false
        }
    } else {
        if (isSquareButton) {
            button.setBackgroundColor(color)
            button.setTextColor(Color.WHITE)
            button.isEnabled = true
        } else {
            button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
            button.setTextColor(Color.WHITE)
            // The cast requires buttondisable to be a GradientDrawable; mutate keeps the caller's
            // color off other views using that resource.
            val unwrappedDrawable = button.background.mutate() as GradientDrawable
            unwrappedDrawable.setColor(color)
            button.background = unwrappedDrawable
            button.isEnabled = true
        }

        /**
         * Pass the darkened color and background drawable to build the ripple.
         */
        button.background = getBackgroundDrawable(
            darkenColor(color, 0.76f), button.background.mutate()
        )
    }
}

/**
 * Outlined style that does not read isDarkLightTheme: primaryColor text and a 5 px primaryColor
 * stroke on a white fill, with the white-at-0.92 ripple.
 */
fun setOutlinedButtonLanding(context: Activity, button: Button) {

    val textColor: Int = Color.parseColor(ColorHelper.primaryColor)
    val bgColor: Int = ContextCompat.getColor(context, R.color.white)

    val isSquareButton = context.resources.getBoolean(R.bool.isSquareButton)
    if (isSquareButton) {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttonwithstrokegoldgym)
        button.setTextColor(textColor)
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(bgColor)
        unwrappedDrawable.setStroke(5, Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(context, R.drawable.buttondisablewithstroke)
        button.setTextColor(textColor)
        val unwrappedDrawable = button.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(bgColor)
        unwrappedDrawable.setStroke(5, Color.parseColor(ColorHelper.primaryColor))
        button.background = unwrappedDrawable
        button.isEnabled = true
    }

    /**
     * Color used for the ripple effect on press
     */
    val pressColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Pass the darkened color and background drawable to build the ripple.
     */
    button.background = getBackgroundDrawable(
        darkenColor(pressColor, 0.92f), button.background.mutate()
    )
}
