/*
 * Checks that the package's launcher intent names LandingActivity, and that this activity shows
 * the "Login" button text once its main looper has run.
 */
package com.solvilin.client

import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.solvilin.client.view.activity.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launcherShowsTheLandingScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LandingActivity::class.java.name, launch.component!!.className)
        // A copy of the launch intent is passed, so the activity gets the same component and flags
        // as a real launch.
        val activity = Robolectric.buildActivity(LandingActivity::class.java, Intent(launch)).setup().get()
        // Idling runs the work the activity posted during setup before the button text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Login", activity.findViewById<Button>(R.id.btnLogin).text.toString())
    }
}
