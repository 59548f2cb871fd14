/*
 * Date and time text helpers built on SimpleDateFormat with a US locale. parse and format make a
 * new formatter on each call, with an optional zone, and the public functions chain them: parse to
 * a Date, then format it with the target pattern. A failed parse becomes null inside and "" in the
 * converters. The countdown functions all go through millisUntil, which reads a DateFormat13
 * string in a given zone and subtracts the current time.
 */
package com.solvilin.client.extensions

import com.solvilin.client.helpers.MethodHelper
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A fresh formatter per call means no instance is ever shared between threads; Locale.US keeps
 * month and day names in English whatever the device locale, and a null timezone leaves the
 * device's own zone.
 */
private fun parse(dateTime: String, pattern: String, timezone: String? = null): Date? = try {
    SimpleDateFormat(pattern, Locale.US).apply {
        if (timezone != null) timeZone = TimeZone.getTimeZone(timezone)
    }.parse(dateTime)
} catch (e: ParseException) {
    // Only ParseException is caught; a malformed pattern still throws IllegalArgumentException to
    // the caller.
    null
}

/**
 * Writes in timezone when given, otherwise in the device's zone; the public callers shown pass
 * none.
 */
private fun format(date: Date, pattern: String, timezone: String? = null): String =
    SimpleDateFormat(pattern, Locale.US).apply {
        if (timezone != null) timeZone = TimeZone.getTimeZone(timezone)
    }.format(date)

/** date re-formatted from the pattern from to the pattern to; "" when it does not parse. */
fun convertDate(date: String, from: String, to: String): String =
    parse(date, from)?.let { format(it, to) } ?: ""

/**
 * Without the JvmName, this receiver form and the three-string convertDate above would share one
 * static JVM signature and clash.
 */
@JvmName("convertDateOf")
fun String.convertDate(from: String, to: String): String = convertDate(this, from, to)

fun convertTime(time: String, from: String, to: String): String = convertDate(time, from, to)

/** dateTime read in the zone timezone and written in the device's zone; "" when it does not parse. */
fun serverToLocal(dateTime: String, from: String, to: String, timezone: String): String =
    parse(dateTime, from, timezone)?.let { format(it, to) } ?: ""

/**
 * Today in the device's zone as yyyy-MM-dd.
 */
fun currentDate(): String = format(Date(), DateFormat.DateFormat2.value)

/**
 * Calendar.add rolls over month and year ends, so the day after the last of a month is the first
 * of the next.
 */
fun tomorrowDate(): String =
    format(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time, DateFormat.DateFormat2.value)

/**
 * Positive while dateTime lies ahead, negative once it has passed.
 */
private fun millisUntil(dateTime: String, timezone: String): Long =
    (parse(dateTime, DateFormat.DateFormat13.value, timezone)?.time ?: 0L) - System.currentTimeMillis()

/** Minutes from now until dateTime ("yyyy-MM-dd HH:mm:ss" in the site's zone); negative once past. */
fun calculateStartTimeDifferenceForBlock(dateTime: String): Int =
    TimeUnit.MILLISECONDS.toMinutes(millisUntil(dateTime, MethodHelper.siteTimezone)).toInt()

/** Seconds from now until dateTime ("yyyy-MM-dd HH:mm:ss" in timezone). */
fun calculateStartTimeDiffLiveSession(dateTime: String, timezone: String): Long =
    TimeUnit.MILLISECONDS.toSeconds(millisUntil(dateTime, timezone))

/** Minutes from now until dateTime ("yyyy-MM-dd HH:mm:ss" in timezone). */
fun calculateStartTimeDiff(dateTime: String, timezone: String): Long =
    TimeUnit.MILLISECONDS.toMinutes(millisUntil(dateTime, timezone))

/** The first letter of each word: "India Standard Time" gives "IST". */
fun String.getAcronyms(): String =
    split(' ').filter { it.isNotEmpty() }.joinToString("") { it.first().uppercase() }

/** The member's initials: "Jane", "Doe" gives "JD". */
fun getUserShortName(firstName: String, lastName: String): String =
    (firstName.take(1) + lastName.take(1)).uppercase()

/**
 * The JvmName avoids the same signature clash as the two-string getUserShortName.
 */
@JvmName("getUserShortNameOf")
fun String.getUserShortName(lastName: String): String = getUserShortName(this, lastName)

/**
 * Uses the US currency pattern, so 12.5 gives "$12.50".
 */
fun getPriceText(price: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(price)
