/*
 * Reads and writes the app's SharedPreferences file, named after the package plus "_preferences",
 * through set and get operators on SharedPreferences. set picks the putter from the value's
 * runtime type and saves with apply; get picks the getter from the reified type T. The set and get
 * functions on the object wrap those operators for Java callers as setValue and getValue.
 */
package com.solvilin.client.helpers

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences, read and written by key. */
object PreferenceHelper {

    /**
     * A null context throws NullPointerException here.
     */
    fun defaultPrefs(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmName("setValue")
    fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)

    @JvmName("getValue")
    inline fun <reified T : Any> get(prefs: SharedPreferences, key: String, defaultValue: T? = null): T? =
        prefs.get(key, defaultValue)

    /** Stores a String, Int, Boolean, Float or Long; null removes the key. */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor.apply()
    }

    /** The stored value of type T; a missing key gives defaultValue, or false for a Boolean and -1 for a number. */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? =
        when (T::class) {
            // A defaultValue of the wrong type is dropped by as?, so get<Int>(key, "x") falls back
            // to -1; a value stored under key with another type makes the getter throw
            // ClassCastException.
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
}
