/*
 * Robolectric tests for the member profile screen (ViewProfileActivity) and the profile editing
 * screen (PropertiesActivity opened with screenType "editProfile"). Before each test,
 * StandInServer is started and reset, and the default preferences are seeded with a signed-in
 * member "c-1001", cached site details with editProfile false, and settings with profileImage
 * true. Each test builds an activity through setup(), so it has been created, started and resumed.
 * It then clicks views and checks the intents started, the preferences, toasts and dialogs. After
 * a save, savedValue reads back through api() what the server now holds, so the checks cover the
 * round trip and not just the screen.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.api
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.idleUntil
import com.solvilin.client.offline
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ProfileActivitiesTest {

    /**
     * These are the same default preferences the activities read, so whatever is written here
     * before an activity is built is what that screen starts from.
     */
    private val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

    @Before
    fun signedIn() {
        // Resetting first means each test starts from the server's initial data, so a save or
        // upload in another test cannot change what this one reads back.
        StandInServer.start().reset()
        // apply() updates the in-memory preferences at once, so the activity built later in the
        // test already sees these values; editProfile false in the cached site details is what
        // keeps the edit row hidden until fresh details arrive.
        prefs.edit().putString("clientID", "c-1001").putString("firstName", "Jane").putString("lastName", "Doe")
            .putString("email", "jane.doe@example.com").putString("profileImage", "").putString("recentSiteID", "site-1")
            .putString("siteDetailsResponse", "{\"timezone\":\"Europe/London\",\"editProfile\":false}")
            .putString("settingsResponse", "{\"profileImage\":true}").putBoolean("credentialSaveDialog", true).apply()
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; screenType
     * defaults to "BlockTabsActivity", the value the profile tests open with.
     */
    private fun profile(screenType: String = "BlockTabsActivity") = Robolectric.buildActivity(ViewProfileActivity::class.java,
        Intent(OFSApplication.context, ViewProfileActivity::class.java).putExtra("screenType", screenType)).setup().get()

    /**
     * The condition given to idleUntil is that btnSaveAndContinue is visible, which these tests
     * treat as the point where the fields have loaded, so callers can read both lists straight
     * away.
     */
    private fun editProfile() = Robolectric.buildActivity(PropertiesActivity::class.java,
        Intent(OFSApplication.context, PropertiesActivity::class.java).putExtra("screenType", "editProfile")).setup().get()
        .also { activity -> idleUntil { activity.findViewById<View>(R.id.btnSaveAndContinue).visibility == View.VISIBLE } }

    /**
     * Returns a TextView's current text as a String so it can be compared with assertEquals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Lists are not laid out in these tests until asked: measure(0, 0) passes UNSPECIFIED specs,
     * and the 1080 by 4000 layout binds every row that fits, so the view holder for position is
     * found; the !! fails the test when that row was not bound.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Fetches the editProfile properties of c-1001 from the server and returns the fieldValue of
     * the first field with that fieldName; first throws NoSuchElementException when no field has
     * that name.
     */
    private fun savedValue(name: String) = api()
        .getProperties("c-1001", "editProfile").execute().body()!!.data!!.first { it.fieldName == name }.fieldValue

    @Test
    fun profileShowsTheMemberAndItsRowsOpenTheirScreens() {
        val activity = profile()
        assertEquals("Jane Doe", activity.text(R.id.fullName))
        assertEquals("jane.doe@example.com", activity.text(R.id.email))
        // Initials built from the seeded first name "Jane" and last name "Doe".
        assertEquals("JD", activity.text(R.id.userName))
        // the cached site details forbid editing; the refreshed ones allow it
        idleUntil { activity.findViewById<View>(R.id.editProfileLayout).visibility == View.VISIBLE }
        // Each click must start exactly the paired screen; nextStartedActivity removes the intent
        // it returns, so each pass of the loop sees only the intent from its own click.
        for ((row, screen) in listOf(R.id.editProfileLayout to PropertiesActivity::class.java,
            R.id.billingHistoryLayout to BillingHistoryActivity::class.java, R.id.visitHistoryLayout to VisitHistoryActivity::class.java,
            R.id.policiesAgreementLayout to PoliciesAndAgreementsActivity::class.java, R.id.changePasswordLayout to ChangePasswordActivity::class.java)) {
            activity.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Back must hand RESULT_FIRST_USER to the caller together with a blockUserProfile extra;
        // the seeded profileImage is empty, and the extra is expected to be empty too.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        assertEquals("", shadowOf(activity).resultIntent.getStringExtra("blockUserProfile"))
    }

    @Test
    fun withoutCachedSiteDetailsTheProfileFetchesThemAndOnceClosedIgnoresProfileUpdates() {
        // With no cached site details, the edit row can only become visible once the screen has
        // fetched them.
        prefs.edit().remove("siteDetailsResponse").apply()
        // Built without an intent, so the screen gets no screenType extra.
        val controller = Robolectric.buildActivity(ViewProfileActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.findViewById<View>(R.id.editProfileLayout).visibility == View.VISIBLE }
        // After destroy, the ProfileImage broadcast is sent with a changed first name;
        // sendBroadcastSync delivers to receivers on this thread, so the assert below would see
        // any update, and the name must still read "Jane Doe".
        controller.pause().stop().destroy()
        prefs.edit().putString("firstName", "Janet").apply()
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("ProfileImage"))
        assertEquals("Jane Doe", activity.text(R.id.fullName))
    }

    @Test
    fun logOutClearsTheSessionAndOpensTheLandingScreen() {
        val activity = profile()
        activity.findViewById<View>(R.id.logOutLayout).performClick()
        // The condition given to idleUntil is that clientID has been removed, which marks the
        // sign-out as done.
        idleUntil { prefs.getString("clientID", null) == null }
        // credentialSaveDialog was seeded true and the default here is false, so passing shows the
        // flag survived sign-out.
        assertTrue(prefs.getBoolean("credentialSaveDialog", false))
        val landing = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, landing.flags)
    }

    @Test
    fun aSessionTheServerNoLongerHoldsShowsTheSessionExpiredDialogWhoseOkSignsOut() {
        // A client ID that the server does not hold.
        prefs.edit().putString("clientID", "c-expired").apply()
        val activity = profile()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Fully qualified because the androidx AlertDialog import is the type used for the
        // image-source dialog; here the latest dialog is cast to the framework class.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(activity.getString(R.string.labelSessionExpired), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { prefs.getString("clientID", null) == null }
        val landing = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)
    }

    @Test
    fun anEditEnablesSaveWhichStoresTheFieldsAndTogglesAndCloses() {
        // Adds a Toggle field postOptIn with a null value to the member before the screen loads,
        // so saving has to deal with a toggle that never had a value.
        StandInServer.start().edit { it.getAsJsonObject("member").getAsJsonArray("properties").add(JsonParser.parseString(
            "{\"fieldName\":\"postOptIn\",\"fieldValue\":null,\"fieldSection\":\"Communication Preferences\",\"fieldType\":\"Toggle\"}")) }
        val activity = editProfile()
        val save = activity.findViewById<Button>(R.id.btnSaveAndContinue)
        val fields = activity.findViewById<RecyclerView>(R.id.profileRecyclerView)
        // two sections with their titles; the communication preferences have their own list
        assertEquals(5, fields.adapter!!.itemCount)
        // The communication list includes the postOptIn toggle added above.
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.communicationRecyclerView).adapter!!.itemCount)
        // Save stays disabled until something has changed.
        assertFalse(save.isEnabled)
        (fields.row(4) as ViewGroup).getChildAt(1).let { (it as EditText).setText("07700 900999") }
        // Setting the text of the EditText in row 4 of the fields list is enough to enable save.
        assertTrue(save.isEnabled)
        (activity.findViewById<RecyclerView>(R.id.communicationRecyclerView).row(1) as CompoundButton).performClick()
        // Row 1 of the communication list was just tapped; after the save it should read smsOptIn
        // "true".
        var broadcast = false
        // Registered before save is clicked so the ProfileImage broadcast sent while saving is
        // caught.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { broadcast = true }
        }, IntentFilter("ProfileImage"))
        save.performClick()
        // The condition given to idleUntil is that the screen is finishing, which is what the save
        // ends with.
        idleUntil { activity.isFinishing }
        assertTrue(broadcast)
        assertEquals("Your profile has been saved", ShadowToast.getTextOfLatestToast())
        assertEquals("07700 900999", savedValue("phone"))
        assertEquals("true", savedValue("smsOptIn"))
        // The untouched postOptIn, null before, comes back from the server as an empty string.
        assertEquals("", savedValue("postOptIn"))
    }

    @Test
    fun aPickedImageIsUploadedAndShown() {
        val activity = editProfile()
        activity.findViewById<View>(R.id.editProfileImg).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 1, it.getItemIdAtPosition(1)) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // A real 8 by 8 PNG, so the screen has a valid image to decode from the content resolver.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        // Hands the pick result back as if the gallery had returned the registered uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        // profileImage was seeded as "", so any non-empty value means the upload finished and its
        // URL was stored.
        idleUntil { prefs.getString("profileImage", "")!!.isNotEmpty() }
        assertTrue(prefs.getString("profileImage", null)!!.contains("/img/profile/c-1001"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profileImageView).visibility)
        // Once an image is present, the button label changes to btnEdit.
        assertEquals(activity.getString(R.string.btnEdit), activity.text(R.id.editProfileImg))
    }

    @Test
    fun offlineShowsTheRetryLayout() {
        // Only the build runs inside offline, so the first load fails and the retry layout shows.
        val activity = offline {
            Robolectric.buildActivity(PropertiesActivity::class.java,
                Intent(OFSApplication.context, PropertiesActivity::class.java).putExtra("screenType", "editProfile")).setup().get()
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noInternetLayout).visibility)
        // The button background must be a RippleDrawable whose layer 0 is a GradientDrawable; any
        // other shape fails these casts before the colour is checked.
        val fill = (activity.findViewById<View>(R.id.btnTryagain).background as RippleDrawable).getDrawable(0) as GradientDrawable
        assertEquals(activity.getColor(R.color.colorSecondary), fill.color!!.defaultColor)
        // The retry runs outside offline, so the load succeeds, the retry layout goes away, and no
        // toast has been shown.
        activity.findViewById<View>(R.id.btnTryagain).performClick()
        idleUntil { activity.findViewById<View>(R.id.btnSaveAndContinue).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noInternetLayout).visibility)
        assertNull(ShadowToast.getLatestToast())
    }
}
