/*
 * Tests MethodHelper's session timing, time zone conversion, filter counting, region checks, site
 * date and package conversion, together with the date extensions. siteTime and session build
 * sessions relative to the current time in the site's time zone, so the live and coming-up cases
 * hold whenever the tests run. Tests that change the default time zone or the stored preferences
 * restore them in finally blocks.
 */
package com.solvilin.client.helpers

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.ContentBannerInfo
import com.solvilin.client.data.response.HeadlineInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.serverToLocal
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MethodHelperTest {

    /**
     * This formats the current time shifted by the given minutes in the site's time zone. For
     * example, siteTime(30, "HH:mm:ss") is half an hour from now on the site's clock.
     */
    private fun siteTime(minutesFromNow: Int, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone(MethodHelper.siteTimezone) }
            .format(Date(System.currentTimeMillis() + minutesFromNow * 60_000L))

    /**
     * The date and start time default to the start offset's site date and time, and the end time
     * always comes from endIn. Tests can override the date, time zone and start time to pin a
     * fixed moment.
     */
    private fun session(startIn: Int, endIn: Int, zoomJoinURL: String = "", date: String = siteTime(startIn, "yyyy-MM-dd"),
                        timezone: String = MethodHelper.siteTimezone, start: String = siteTime(startIn, "HH:mm:ss")) =
        SessionInfo("s1", "Ride", date, start, siteTime(endIn, "HH:mm:ss"), timezone, "", "", "", "", "booked", "b1",
            "open", zoomJoinURL, 1, false, "class", "t1", "45", 20.0, "Studio", "Coach", "")

    @Test
    fun sessionsAroundNowAreLiveOrComingUp() {
        // A session 30 minutes ahead gives (true, false), and one 90 minutes ahead gives (false,
        // true). This shows that the second value marks a start more than an hour away.
        assertEquals(Pair(true, false), MethodHelper.isSessionBeyondInOneHour(session(30, 75)))
        assertEquals(Pair(false, true), MethodHelper.isSessionBeyondInOneHour(session(90, 135)))
        // started, still running: live only with a stream to join
        assertEquals(Pair(false, false), MethodHelper.isSessionBeyondInOneHour(session(-10, 35)))
        assertEquals(Pair(true, false), MethodHelper.isSessionBeyondInOneHour(session(-10, 35, "https://stream")))
    }

    @Test
    fun digitalTimesAreTheSiteTimeInTheDeviceZone() {
        val saved = TimeZone.getDefault()
        // The default zone is pinned to UTC so the device-zone results are fixed, and the original
        // zone is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // New York is UTC−5 in December, so 22:30 on 16 December there is 03:30 on 17 December
            // in UTC.
            val digitalSession = MethodHelper.setDataIfDigitalLocation(
                session(0, 0, date = "2026-12-16", timezone = "America/New_York", start = "22:30:00"))
            assertEquals("2026-12-17", digitalSession.digitalSessionDate)
            assertEquals("03:30:00", digitalSession.digitalStartTime)
            assertEquals("CUT", digitalSession.digitalTimeZone)
            // Los Angeles is UTC−7 in July, so 08:00 there is 15:00 in UTC.
            assertEquals("15:00:00", serverToLocal("2026-07-01 08:00:00", DateFormat.DateFormat13.value,
                DateFormat.TimeFormat1.value, "America/Los_Angeles"))
            // A string that cannot be parsed gives an empty result and not an exception.
            assertEquals("", serverToLocal("not a date", DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value, "UTC"))
            // The expected value shows that converting to the calendar format drops the seconds.
            assertEquals("2026-12-16 22:30", convertDate("2026-12-16 22:30:59", DateFormat.DateFormat13.value,
                DateFormat.CalendarDateFormat.value))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun filtersCountAgainstEachScreensDefaults() {
        // An empty map and a map holding only the on-by-default switches count as no filter
        // applied on any screen.
        val none = hashMapOf<String, Any>()
        assertFalse(MethodHelper.isFiltersApplied(none, BlockFeature.Training.value))
        val defaults = hashMapOf<String, Any>("live" to true, "trainingLibrary" to true, "Warm-up" to true, "Recovery" to true)
        assertFalse(MethodHelper.isFiltersApplied(defaults, BlockFeature.Training.value))
        assertFalse(MethodHelper.isFiltersApplied(defaults, BlockFeature.Game.value))
        // Turning off "live" counts only on the Training screen. Game and Recovery ignore that
        // switch.
        val liveOff = HashMap(defaults).apply { put("live", false) }
        assertTrue(MethodHelper.isFiltersApplied(liveOff, BlockFeature.Training.value))
        assertFalse(MethodHelper.isFiltersApplied(liveOff, BlockFeature.Game.value))
        assertFalse(MethodHelper.isFiltersApplied(liveOff, BlockFeature.Recovery.value))
        // Turning off "Recovery" counts on Game but not on Technique, so each screen checks only
        // its own defaults.
        val recoveryOff = HashMap(defaults).apply { put("Recovery", false) }
        assertTrue(MethodHelper.isFiltersApplied(recoveryOff, BlockFeature.Game.value))
        assertFalse(MethodHelper.isFiltersApplied(recoveryOff, BlockFeature.Technique.value))
        // A non-empty coach list counts as a filter on Technique.
        val coach = HashMap(defaults).apply { put("coaches", arrayListOf("Ann")) }
        assertTrue(MethodHelper.isFiltersApplied(coach, BlockFeature.Technique.value))
    }

    @Test
    fun headlinesAndBannersHideInExcludedRegionsAndLocations() {
        // The site's region and name are stored in the same preferences MethodHelper reads them
        // from.
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        prefs["siteRegion"] = "North"
        prefs["siteName"] = "Harbour"
        // The first list holds excluded regions and the second holds excluded locations. A null
        // list excludes nothing, and matching either list hides the item.
        assertTrue(MethodHelper.checkHeadlineRegion(HeadlineInfo(null, null)))
        assertTrue(MethodHelper.checkHeadlineRegion(HeadlineInfo(listOf("South"), listOf("Hill"))))
        assertFalse(MethodHelper.checkHeadlineRegion(HeadlineInfo(listOf("North"), null)))
        assertFalse(MethodHelper.checkHeadlineRegion(HeadlineInfo(emptyList(), listOf("Harbour"))))
        assertTrue(MethodHelper.checkContentBannerRegion(ContentBannerInfo(emptyList(), listOf("Hill"))))
        assertFalse(MethodHelper.checkContentBannerRegion(ContentBannerInfo(emptyList(), listOf("Harbour"))))
        assertFalse(MethodHelper.checkContentBannerRegion(ContentBannerInfo(listOf("North"), null)))
    }

    @Test
    fun siteDatesFollowTheStoredTimezone() {
        // Kiritimati is UTC+14 and Pago Pago is UTC−11. Being 25 hours apart, the first always has
        // the later date, whatever time the test runs.
        MethodHelper.prefs["timezone"] = "Pacific/Kiritimati"
        val ahead = MethodHelper.getCurrentDateBySiteTimeZone()
        MethodHelper.prefs["timezone"] = "Pacific/Pago_Pago"
        try {
            assertTrue(ahead > MethodHelper.getCurrentDateBySiteTimeZone())
        } finally {
            // The timezone preference is removed, so later tests fall back to whatever
            // MethodHelper uses without it.
            MethodHelper.prefs.edit().remove("timezone").commit()
        }
    }

    @Test
    fun activePackageBecomesAValidCredit() {
        // The assertion shows how the constructor arguments map onto the credit: name, id,
        // subscription id, credits remaining, agreement accepted and status.
        val credit = MethodHelper.convertActivePackagesToValidCredit(
            ActivePackages("Active", "Digital", arrayListOf("class"), 4, true, "sub1", "Ten rides", "p1"))
        assertEquals(listOf("Ten rides", "p1", "sub1", 4, true, "Active"),
            listOf(credit.packageName, credit.packageID, credit.packageSubscriptionID, credit.creditsRemaining,
                credit.packageAgreementAccepted, credit.packageStatus))
    }
}
