/*
 * Names the SimpleDateFormat patterns the date helpers use, each constant carrying its pattern in
 * value.
 */
package com.solvilin.client.extensions

enum class DateFormat(val value: String) {
    DateFormat2("yyyy-MM-dd"),
    DateFormat5("MMM dd"),
    DateFormat7("EEE, MMM dd"),
    DateFormat11("EEEE, MMM d"),
    /**
     * The pattern every countdown parses.
     */
    DateFormat13("yyyy-MM-dd HH:mm:ss"),
    DateFormat21("EEEE"),
    DateFormat22("MMM dd, yyyy"),
    DateFormat25("MMM dd yyyy"),
    CalendarDateFormat("yyyy-MM-dd HH:mm"),
    TimeFormat1("HH:mm:ss"),
    TimeFormat4("h:mm a")
}
