/*
 * Shows the buddy bottom sheets and the sort sheet over a bare host activity and checks what they
 * report back. SheetHostActivity implements the listener interfaces and turns each callback into
 * one text line in calls, so a test compares that list against the expected order. Each test
 * instance builds its host before setup runs; setup then resets StandInServer and stores a
 * signed-in member in preferences. show() attaches a sheet and waits for its view. book() builds
 * on it: it lays out the buddy list and clicks the row holding the buddy's name.
 */
package com.solvilin.client.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.idleUntil
import com.solvilin.client.view.callbacks.BookABuddyListener
import com.solvilin.client.view.callbacks.BookABuddySessionListener
import com.solvilin.client.view.callbacks.MostRecentRecyclerClickListener
import com.solvilin.client.view.fragment.cms.SortBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** The caller these dialogs are offered to: it records what they tell it. */
class SheetHostActivity : AppCompatActivity(), BookABuddyListener, BookABuddySessionListener, MostRecentRecyclerClickListener {
    /**
     * Each entry is the callback name followed by its arguments, joined by spaces. A null credit
     * therefore appears as the word null, and an empty type leaves a trailing space.
     */
    val calls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because an AppCompat activity needs an AppCompat theme in
        // place by then.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun acceptButtonClick(linkLocation: String, invitedBy: String, sessionID: String, sessionDate: String) {
        calls.add("accept $linkLocation $invitedBy $sessionID $sessionDate")
    }

    override fun cancelBuddyClick(buddy: LinkedAccountsInfo) { calls.add("unlink ${buddy.buddyID}") }

    override fun payWithBuddyCredits(credit: ValidCredit?, buddy: LinkedAccountsInfo, type: String) {
        calls.add("pay ${credit?.packageSubscriptionID} ${buddy.buddyID} $type")
    }

    override fun joinWaitListForBuddy(buddyID: String) { calls.add("waitlist $buddyID") }

    override fun showBuddyCredits(credits: ArrayList<ValidCredit>, buddy: LinkedAccountsInfo) {
        calls.add("choose ${credits.map { it.packageSubscriptionID }} ${buddy.buddyID}")
    }

    override fun onMostRecentItemClick(selectedItem: String) { calls.add("sort $selectedItem") }
}

@RunWith(RobolectricTestRunner::class)
class BuddyAndSortSheetsTest {

    private val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
    private val host = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
    /**
     * Going by the booking test's outcomes, the server holds one credit for b-1, two for b-2 and
     * none for b-3.
     */
    private val buddies = arrayListOf(LinkedAccountsInfo("Sam", "Lee", "", "b-1"), LinkedAccountsInfo("Kim", "Park", "", "b-2"),
        LinkedAccountsInfo("Ola", "Berg", "", "b-3"))

    @Before
    fun signedIn() {
        StandInServer.start().reset()
        // commit() writes synchronously, so the sheets read these values at once.
        prefs.edit().putString("clientID", "c-1001").putString("recentSiteID", "site-1").putString("firstName", "jane")
            .putString("lastName", "doe").commit()
    }

    private fun show(sheet: DialogFragment): View {
        sheet.show(host.supportFragmentManager, "sheet")
        // Waits until the sheet's view exists; requireView would throw before then.
        idleUntil { sheet.view != null }
        return sheet.requireView()
    }

    /**
     * Depth-first search for the first TextView whose text equals the argument, checking the view
     * itself before its children.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Books the session for the buddy with this name in the linked-accounts sheet. */
    private fun book(session: SessionDetailInfo, name: String) {
        val view = show(BookABuddyBottomSheetsDialogFragment.newInstance(BuddyBottomSheetType.LinkedAccounts.ordinal, buddies, session, host))
        val list = view.findViewById<RecyclerView>(R.id.rcBuddyRecyclerView)
        // Measuring and laying out the list makes it bind its rows as children, which find()
        // needs. The name's TextView sits inside the row, so the click goes to its parent.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        (view.find(name)!!.parent as View).performClick()
    }

    /**
     * Status, rate and credits decide the booking branch; the restriction is empty unless given.
     */
    private fun session(status: String, rate: Double, credits: Int, restriction: String = "") =
        SessionDetailInfo("s9", "2026-12-20", status, rate, credits, "class", restriction)

    @Test
    fun anInviteIsAcceptedOrDeclined() {
        val invite = hashMapOf("inviteUserName" to "Sam Lee", "inviteLocation" to "site-1", "invitedby" to "c-2002",
            "sessionID" to "s9", "sessionDate" to "2026-12-20")
        // Stored first, so the decline below has a value to clear.
        prefs.edit().putString("buddyHashMap", "{}").commit()
        var view = show(BookABuddyBottomSheetsDialogFragment.newInstanceAcceptBuddy(BuddyBottomSheetType.AcceptBuddy.ordinal, invite, host))
        assertTrue((view.findViewById<TextView>(R.id.tvLinkAccount)).text.startsWith("Sam Lee "))
        view.findViewById<View>(R.id.btnAcceptRequest).performClick()
        // Accept passes on the location, inviter, session ID and date from the invite map, in that
        // order.
        assertEquals(listOf("accept site-1 c-2002 s9 2026-12-20"), host.calls)
        view = show(BookABuddyBottomSheetsDialogFragment.newInstanceAcceptBuddy(BuddyBottomSheetType.AcceptBuddy.ordinal, invite, host))
        view.findViewById<View>(R.id.tvDecline).performClick()
        // Declining clears the stored buddyHashMap.
        assertNull(prefs.getString("buddyHashMap", null))
    }

    @Test
    fun bookingForABuddyFollowsTheSessionAndTheServersCredits() {
        // A zero rate with no credits books free: the host gets pay with a null credit and type
        // freeSession.
        book(session("Open", 0.0, 0), "Sam Lee")
        // A waitlist session restricted to withoutCredits goes straight to the wait list.
        book(session("waitlist", 15.0, 1, "withoutCredits"), "Kim Park")
        // An open paid session asks the server for the buddy's credits. b-1 has one, so it is paid
        // with directly and the type is empty.
        book(session("open", 15.0, 1), "Sam Lee")
        // Waits for the third call because this one only comes once the server answers.
        idleUntil { host.calls.size == 3 }
        // b-2 has more than one credit, so the host is asked to choose between bs-2 and bs-3.
        book(session("open", 15.0, 1), "Kim Park")
        idleUntil { host.calls.size == 4 }
        assertEquals(listOf("pay null b-1 freeSession", "waitlist b-2", "pay bs-1 b-1 ", "choose [bs-2, bs-3] b-2"), host.calls)
        // b-3 has no usable credit, so the host gets a toast and no call.
        book(session("open", 15.0, 1), "Ola Berg")
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(host.getString(R.string.buddyHaveNotSufficientCredits), ShadowToast.getTextOfLatestToast())
        // Waitlist with the withCredits restriction also ends in a waitlist call, but only after
        // an answer, hence the wait.
        book(session("Waitlist", 15.0, 1, "withCredits"), "Sam Lee")
        idleUntil { host.calls.size == 5 }
        assertEquals("waitlist b-1", host.calls.last())
    }

    @Test
    fun aNewAccountGetsALinkToShare() {
        val view = show(BookABuddyBottomSheetsDialogFragment.newInstance(BuddyBottomSheetType.LinkedAccounts.ordinal, buddies,
            session("open", 15.0, 1), host))
        view.findViewById<View>(R.id.tvBookForNewAccount).performClick()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose EXTRA_TEXT holds the message.
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The name comes from the stored jane and doe, capitalised.
        assertTrue(text.contains("Jane Doe"))
        assertTrue(text.contains("https://app.solvilin.example/buddy?"))
        // The link carries the member's client ID and the session ID as query parameters.
        assertTrue(text.contains("invitedby=c-1001") && text.contains("sessionID=s9"))
        // a member whose names are not stored still gets the link
        prefs.edit().putString("firstName", "").remove("lastName").commit()
        show(BookABuddyBottomSheetsDialogFragment.newInstance(BuddyBottomSheetType.LinkedAccounts.ordinal, buddies,
            session("open", 15.0, 1), host)).findViewById<View>(R.id.tvBookForNewAccount).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun unlinkingTellsTheCaller() {
        val view = show(BookABuddyBottomSheetsDialogFragment.newInstanceUnlinkBuddy(BuddyBottomSheetType.UnLinkBuddy.ordinal, buddies[1], host))
        assertTrue(view.findViewById<TextView>(R.id.tvUnLinkBuddyAccount).text.startsWith("Kim Park "))
        view.findViewById<View>(R.id.btnUnLinkBuddyAccount).performClick()
        assertEquals(listOf("unlink b-2"), host.calls)
    }

    @Test
    fun theSortSheetMarksTheChoiceAndReportsATap() {
        val atoZ = host.getString(R.string.labelFilterAtoZ)
        val view = show(SortBottomSheetDialogFragment.newInstanceForMostRecent(0, arrayListOf(atoZ), "Videos"))
        val rows = view.findViewById<RecyclerView>(R.id.rcActionRecyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // Each row is itself a TextView, so isSelected reads its mark directly.
        val labels = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
        assertEquals(listOf(false, true, false), labels.map { it.isSelected })
        labels[2].performClick()
        // A tap reports the row's label, here the Z-to-A string, through onMostRecentItemClick.
        assertEquals(listOf("sort " + host.getString(R.string.labelFilterZtoA)), host.calls)
    }
}
