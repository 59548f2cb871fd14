/*
 * Shows one of three buddy bottom sheets, chosen by an integer type read from the fragment
 * arguments: an incoming link request to accept or decline, a list of linked accounts to book the
 * current session for, or a confirmation to unlink one buddy. Each companion factory packs that
 * sheet's arguments and stores the caller's listener in a companion field. onCreate unpacks the
 * arguments and, for the list sheet only, wires the credit view model, which onCreateView then
 * hands to the list adapter. A tapped row comes back through onClickLinkedAccountBook to
 * bookAction, which either reports straight to the session listener or asks the view model for the
 * buddy's valid credits. Those credits arrive in an observer that runs bookSession to pay, join a
 * waitlist or offer a choice of credits, and then closes the sheet. The list sheet can also build
 * a share link through DeepLinkManager, using the same keys the accept sheet reads.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.databinding.FragmentBookABuddyBottomSheetDialogBinding
import com.solvilin.client.databinding.FragmentLinkAccountBottomsheetDialogBinding
import com.solvilin.client.databinding.FragmentUnLinkBuddyBottomSheetsDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.activity.WaitlistStatus
import com.solvilin.client.view.adapters.BookBuddyListAdapter
import com.solvilin.client.view.adapters.SessionStatus
import com.solvilin.client.view.callbacks.BookABuddyListener
import com.solvilin.client.view.callbacks.BookABuddySessionListener
import com.solvilin.client.view.callbacks.BookBuddyRecyclerClick
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.PrivateValidCreditViewModel
import java.util.HashMap
import java.util.Locale

/**
 * Implements BookBuddyRecyclerClick so the list adapter can report a tapped buddy back here. Which
 * lateinit fields get set depends on the sheet type. session and the view model are set only for
 * the list sheet, and bottomSheetBuddyDetails only for the unlink sheet, so code for one sheet
 * must not read another sheet's fields.
 */
class BookABuddyBottomSheetsDialogFragment : BottomSheetDialogFragment(), BookBuddyRecyclerClick {

    /**
     * Filled from the arguments only for the list sheet. Its size drives the empty state, the
     * initial list height and the height chosen while scrolling.
     */
    private var linkedAccountList = ArrayList<LinkedAccountsInfo>()
    /**
     * Invitation fields for the accept sheet, under the same keys that setBuddyLink writes. An
     * empty map makes the accept button only close the sheet.
     */
    private var buddyHashMap: HashMap<String, String> = hashMapOf()
    private lateinit var privateValidCreditViewModel: PrivateValidCreditViewModel
    private lateinit var session: SessionDetailInfo
    private lateinit var bottomSheetBuddyDetails: LinkedAccountsInfo
    private lateinit var binding: FragmentBookABuddyBottomSheetDialogBinding
    /**
     * Screen height in pixels, measured in onCreateView and reused by the scroll listener to cap
     * the list height.
     */
    private var heightInPixels: Int = 0
    /**
     * One fifteenth of the screen height, used as the estimated height of each list row.
     */
    private var cellDynamicHeight: Int = 0
    /**
     * Reset on each list-sheet view creation, so the scale animation plays on the first upward
     * scroll only.
     */
    private var firstTimeScroll = false
    /**
     * Share text built inside the deep-link callback of setBuddyLink. The first assignment there
     * overwrites any earlier text.
     */
    private var msg = ""
    /**
     * The buddy last tapped in the list. It is kept because the credit result that bookSession
     * handles arrives later through the view model, and bookSession does nothing while it is null.
     */
    private var selectedBuddy: LinkedAccountsInfo? = null
    /**
     * Mirrors the latest loading state reported by the view model.
     */
    private var progressFlag = false
    /**
     * Ordinal of a BuddyBottomSheetType. It stays -1 when no arguments were given, and in that
     * case onCreateView returns no view.
     */
    private var bottomSheetType: Int = -1


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEx.d("HomeFragment", "Bottom Sheet Dialog Fragment onCreate")
        // The type must be read first, because it decides which other keys exist; each branch
        // reads only the keys its own factory stored.
        arguments?.let {
            bottomSheetType = it.getSerializable(BOTTOM_SHEET_TYPE) as Int
            if (bottomSheetType == BuddyBottomSheetType.AcceptBuddy.ordinal) {
                buddyHashMap = it.getSerializable(BODY_HASH_MAP) as HashMap<String, String>
            } else if (bottomSheetType == BuddyBottomSheetType.UnLinkBuddy.ordinal) {
                bottomSheetBuddyDetails =
                    it.getSerializable(BOTTOM_SHEET_BUDDY_DETAILS) as LinkedAccountsInfo
            } else if (bottomSheetType == BuddyBottomSheetType.LinkedAccounts.ordinal) {
                linkedAccountList =
                    it.getSerializable(FILTER_ITEMS_LIST) as ArrayList<LinkedAccountsInfo>
                session = it.getSerializable(SESSION_INFO) as SessionDetailInfo
                // Only the list sheet needs the credit view model, and it must be ready before
                // onCreateView passes it to the adapter. If the fragment has no activity at this
                // point, the field stays uninitialized.
                activity?.let { act -> setupViewModel(act) }
            }

        }
    }

    /**
     * Receives the valid credits requested by bookAction and ignores a null list. Otherwise
     * bookSession routes the booking, and the sheet is closed whichever route bookSession took,
     * including the toast-only case.
     */
    private val renderPrivateValidCreditsData = Observer<ArrayList<ValidCredit>> {
        it?.let { credits ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            bookSession(credits)
            bottomSheetDialog.dismiss()
        }
    }


    /**
     * While loading, the host activity window is flagged not touchable and the progress bar is
     * shown; the false update clears the flag again. This observer uses binding, which only the
     * list sheet inflates, and only the list sheet registers it.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d("SessionDetailActivity", "isViewLoading $it")
        if (it) {
            progressFlag = true
            binding.progressBar.visibility = View.VISIBLE
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressFlag = false
            binding.progressBar.visibility = View.GONE
            activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d("SessionDetailActivity", "error $it")
        // errorType is an ordinal into NetworkErrorType, so 0 selects the first declared constant.
        // Each handled type shows a toast, except ServerError, which opens the logout dialog; any
        // other type is ignored.
        val errorType = NetworkErrorType.values()[it.errorType]

        when (errorType) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.buddyHaveNotSufficientCredits),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(activity, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(activity, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.ServerError -> {
                activity?.let { acts -> MethodHelper.logoutDialog(acts) }
            }
            else -> {
            }
        }
    }

    /**
     * Registers all three observers with the fragment as lifecycle owner. LiveData therefore
     * delivers only while the fragment is at least started, which comes after onCreateView has set
     * binding.
     */
    private fun setupViewModel(activities: FragmentActivity) {

        // The provider is scoped to this fragment, so the view model lives as long as this sheet
        // rather than the activity.
        privateValidCreditViewModel =
            ViewModelProvider(this, MyViewModelFactory(activities.application)).get(
                PrivateValidCreditViewModel::class.java
            )

        privateValidCreditViewModel.getPrivateValidCreditsLiveData()
            .observe(this, renderPrivateValidCreditsData)

        // for loader
        privateValidCreditViewModel.isViewLoading().observe(this, isViewLoadingObserver)

        // see result Error
        privateValidCreditViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shadows the fragment's activity property with a non-null Activity for the rest of this
        // method.
        val activity = activity as Activity
        LogEx.d("HomeFragment", "Bottom Sheet Dialog Fragment onCreateView")

        // BottomSheetDialogFragment builds its BottomSheetDialog before the view is created, so
        // the cast and the behavior are available here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.isDraggable = true
        bottomSheetDialog.window?.navigationBarColor =
            ContextCompat.getColor(activity, R.color.white)

        // bottom sheet Accept Buddy Request....
        if (bottomSheetType == BuddyBottomSheetType.AcceptBuddy.ordinal) {

            // Accept sheet: shows who sent the invitation, both profile pictures, and the Accept
            // and Decline actions.
            val bindLinked: FragmentLinkAccountBottomsheetDialogBinding =
                FragmentLinkAccountBottomsheetDialogBinding.inflate(layoutInflater, container, false)

            val button = bindLinked.btnAcceptRequest
            activity.setContainedButton(button)

            bindLinked.tvDecline.setTextColor(Color.parseColor(ColorHelper.primaryColor))
            val sharedPreferences =
                PreferenceHelper.defaultPrefs(OFSApplication.context)
            // The current user's picture comes from the stored "profileImage" preference; null or
            // empty falls back to the bundled drawable below.
            val profileImage =
                sharedPreferences.getString("profileImage", null)

            // Missing keys become empty strings, so the text and the span below still work when no
            // name was sent.
            val inviteUserName = buddyHashMap["inviteUserName"] ?: ""
            val inviteUserImage = buddyHashMap["inviteUserImage"] ?: ""
            // Link Account...
            val linkAccount = inviteUserName + " " + resources.getString(R.string.labelWantsToLink)
            val spannable = SpannableString(linkAccount)
            val typeface = Typeface.createFromAsset(activity.assets, "fonts/averta_semibold.otf")
            // Bolds the inviter's name plus the following space. For inviteUserName "Sam", the
            // span runs from 0 to 4 and covers "Sam ".
            spannable.setSpan(
                CustomTypefaceSpan("", typeface),
                0,
                inviteUserName.length + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            bindLinked.tvLinkAccount.text = spannable

            // ImageView : Invite User
            if (inviteUserImage.isEmpty()) {
                Glide.with(activity).load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindLinked.invitedByImageView)

            } else {
                Glide.with(activity).load(inviteUserImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindLinked.invitedByImageView)
            }

            // ImageView : Accepted User
            if (profileImage.isNullOrEmpty()) {
                Glide.with(activity).load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindLinked.acceptedByImageView)
            } else {
                Glide.with(activity).load(profileImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindLinked.acceptedByImageView)
            }

            // click decline
            bindLinked.tvDecline.setOnClickListener {
                // Declining removes the stored "buddyHashMap" preference before closing the sheet.
                val sharedPrefsEditor: SharedPreferences.Editor = sharedPreferences.edit()
                sharedPrefsEditor.remove("buddyHashMap")
                sharedPrefsEditor.apply()
                dismiss()
            }

            // click Accepted
            bindLinked.btnAcceptRequest.setOnClickListener {
                // The sheet closes first. The listener then gets the location, inviter, session ID
                // and session date, each defaulting to an empty string when its key is absent.
                dismiss()
                if (buddyHashMap.isNotEmpty()) {
                    val linkLocation = buddyHashMap["inviteLocation"] ?: ""
                    val invitedBy = buddyHashMap["invitedby"] ?: ""
                    val sessionID = buddyHashMap["sessionID"] ?: ""
                    val sessionDate = buddyHashMap["sessionDate"] ?: ""
                   bookABuddyListener?.acceptButtonClick(
                        linkLocation,
                        invitedBy,
                        sessionID,
                        sessionDate
                    )
                }
            }
            return bindLinked.root

            // bottom sheet Fragment Book Buddy Account Book/Cancel From List.....
        } else if (bottomSheetType == BuddyBottomSheetType.LinkedAccounts.ordinal) {
            // List sheet: lets the user pick a linked buddy to book the session for, or share a
            // link to invite someone new.
            binding =
                FragmentBookABuddyBottomSheetDialogBinding.inflate(layoutInflater, container, false)
            binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.tvBookForNewAccount.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            // compoundDrawableTintList exists only from API 23, so older devices keep the
            // drawable's own colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tvBookForNewAccount.compoundDrawableTintList =
                    ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
            }

            val buddyLayoutManager = LinearLayoutManager(activity)
            binding.rcBuddyRecyclerView.layoutManager = buddyLayoutManager
            binding.rcBuddyRecyclerView.itemAnimator = DefaultItemAnimator()


            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            heightInPixels = displayMetrics.heightPixels
            LogEx.d("BookABuddyBottomSheetsDialogFragment", "heightInPixels=$heightInPixels")
            // For example, a 2400 px screen gives 2400 / 15 = 160 px per row.
            cellDynamicHeight = (heightInPixels / 15)
            LogEx.d("BookABuddyBottomSheetsDialogFragment", "cellDynamicHeight=$cellDynamicHeight")

            // At most four rows are shown at first, however long the list is.
            val recyclerViewItemCount = if (linkedAccountList.size <= 4)
                linkedAccountList.size
            else
                4

            val lp: ViewGroup.LayoutParams = binding.rcBuddyRecyclerView.layoutParams
            // cell height plus 65 per item as padding
            val recyclerViewHeight =
                recyclerViewItemCount * cellDynamicHeight + recyclerViewItemCount * 65
            lp.height = recyclerViewHeight
            binding.rcBuddyRecyclerView.layoutParams = lp

            // The collapsed sheet is 240 px taller than the list, which gives 1140 px in the
            // example above. The show listener set in onViewCreated later replaces this with the
            // sheet's measured height.
            bottomSheetDialog.behavior.peekHeight =
                recyclerViewHeight + 240

            firstTimeScroll = false
            // The list starts short and grows on an upward scroll to fit every row, up to a
            // screen-based cap.
            binding.rcBuddyRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A positive dy means the content moved toward later rows. Lists over eight
                    // rows get no extra space, three to eight rows get 240 px, and up to two rows
                    // get 120 px. With 160 px rows, six buddies give 6 * 160 + 240 = 1200 px.
                    if (dy > 0) {
                        //scroll up...
                        val dynamicHeight: Int = if (linkedAccountList.size > 8)
                            linkedAccountList.size * cellDynamicHeight
                        else if (linkedAccountList.size > 2)
                            linkedAccountList.size * cellDynamicHeight + 240
                        else
                            linkedAccountList.size * cellDynamicHeight + 120


                        LogEx.d("RecyclerView scrolled: ", "scroll Height= $dynamicHeight")

                        // On a 2400 px screen the cap is 1960 px, so 20 buddies (3200 px) are
                        // clamped while six (1200 px) keep their full height. In both branches the
                        // sheet is expanded and its peek height becomes the whole screen, so even
                        // the collapsed state is screen-tall.
                        val lp: ViewGroup.LayoutParams =
                            binding.rcBuddyRecyclerView.layoutParams
                        if (dynamicHeight > heightInPixels - 440) { // cap the list at screen height minus 440
                            lp.height = heightInPixels - 440
                            binding.rcBuddyRecyclerView.layoutParams = lp
                            bottomSheetDialog.behavior.state =
                                BottomSheetBehavior.STATE_EXPANDED
                            bottomSheetDialog.behavior.peekHeight = heightInPixels
                        } else {
                            lp.height = dynamicHeight
                            binding.rcBuddyRecyclerView.layoutParams =
                                lp
                            bottomSheetDialog.behavior.state =
                                BottomSheetBehavior.STATE_EXPANDED
                            bottomSheetDialog.behavior.peekHeight = heightInPixels
                        }
                        LogEx.d("RecyclerView scrolled: ", "scroll up!11 ")

                        // Plays the 0.9 to 1 vertical scale on the sheet container only once per
                        // created view.
                        if (!firstTimeScroll) {
                            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                                ?.let { view -> scaleView(view, 0.9f, 1f) }
                            firstTimeScroll = true
                        }
                    } else {
                        LogEx.d("RecyclerView scrolled: ", "scroll down!11 ")

                    }
                }
            })
            // A non-empty list gets the adapter and a start-aligned invite text. An empty one
            // shows the empty-state image and text and centres the invite text instead.
            if (linkedAccountList.isNotEmpty()) {
                binding.ivNoLinkedUserImage.visibility = View.GONE
                binding.tvNoLinkedFriends.visibility = View.GONE

                // The adapter gets this fragment as its BookBuddyRecyclerClick, which
                // onClickLinkedAccountBook implements here, together with the dialog, the view
                // model and the session.
                val adapter = BookBuddyListAdapter(linkedAccountList,
                    activity, this, bottomSheetDialog, privateValidCreditViewModel, session
                )

                binding.rcBuddyRecyclerView.adapter = adapter
                val layoutParams =
                    binding.tvBookForNewAccount.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                binding.tvBookForNewAccount.layoutParams = layoutParams
            } else {
                binding.ivNoLinkedUserImage.visibility = View.VISIBLE
                binding.tvNoLinkedFriends.visibility = View.VISIBLE
                val layoutParams =
                    binding.tvBookForNewAccount.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                binding.tvBookForNewAccount.layoutParams = layoutParams

            }

            binding.tvCancel.setOnClickListener {
                dismiss()
            }
            // Closes the sheet before setBuddyLink starts the share flow.
            binding.tvBookForNewAccount.setOnClickListener {
                dismiss()
                setBuddyLink()
            }

            return binding.root
            // bottom sheet Fragment UnLink Buddy Account
        } else if (bottomSheetType == BuddyBottomSheetType.UnLinkBuddy.ordinal) {
            // Unlink sheet: confirms removing the link with one buddy, showing both pictures.
            val bindUnLink = FragmentUnLinkBuddyBottomSheetsDialogBinding.inflate(
                layoutInflater,
                container,
                false
            )

            val sharedPreferences =
                PreferenceHelper.defaultPrefs(OFSApplication.context)
            val profileImage =
                sharedPreferences.getString("profileImage", null)
            bindUnLink.tvCancel.setTextColor(Color.parseColor(ColorHelper.primaryColor))

            activity.setContainedButton(bindUnLink.btnUnLinkBuddyAccount)

            val unLinkAccount =
                "${bottomSheetBuddyDetails.firstName} ${bottomSheetBuddyDetails.lastName} ${
                    resources.getString(R.string.labelUnLinkBuddyMessage)
                }"
            val spannableUnLinkBuddy: Spannable = SpannableString(unLinkAccount)
            val semiboldTypeface = Typeface.createFromAsset(activity.assets, "fonts/averta_semibold.otf")
            // Bolds exactly "first last". For "Ann Lee", the span covers 0 to 7 and leaves the
            // message text regular.
            spannableUnLinkBuddy.setSpan(
                CustomTypefaceSpan("", semiboldTypeface),
                0,
                "${bottomSheetBuddyDetails.firstName} ${bottomSheetBuddyDetails.lastName}".length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            bindUnLink.tvUnLinkBuddyAccount.text = spannableUnLinkBuddy

            // ImageView : current user
            if (profileImage.isNullOrEmpty()) {
                Glide.with(activity).load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindUnLink.linkedImageView)
            } else {
                Glide.with(activity).load(profileImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindUnLink.linkedImageView)
            }

            // ImageView : buddy to unlink
            if (bottomSheetBuddyDetails.buddyImageUrl.isEmpty()) {
                Glide.with(activity).load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindUnLink.unLinkedImageView)
            } else {
                Glide.with(activity).load(bottomSheetBuddyDetails.buddyImageUrl)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(bindUnLink.unLinkedImageView)
            }

            // Wires Cancel and Unlink on this inflated binding; both rely on
            // bottomSheetBuddyDetails, which is set only for this sheet.
            setClickEvents(bindUnLink)
            return bindUnLink.root
        }

        // Reached only for a type that matches none of the three sheets, including the default -1;
        // the fragment then supplies no view.
        return null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogEx.d("HomeFragment", "Bottom Sheet Dialog Fragment onViewCreated")

        // Runs when the dialog appears, which is after onCreateView, so it overrides any peek
        // height set there. With cancelable off, back press and outside taps do not close the
        // sheet, and with isHideable off it cannot be swiped away.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            dialog.setCancelable(false)
            val view =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            view?.let { _view ->
                val behavior = BottomSheetBehavior.from(_view)
                behavior.isHideable = false
                // The peek height becomes the laid-out height of the sheet, so the collapsed state
                // shows the whole content. requestLayout on the sheet's grandparent makes the new
                // height take effect.
                dialog.behavior.peekHeight = _view.height
                _view.parent.parent.requestLayout()
            }
        }
        val window: Window? = dialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        // Sets the enter and exit animation style on the dialog window's attributes.
        wlp?.windowAnimations = R.style.DialogAnimation
    }


    /**
     * Scales only vertically, from startScale to endScale, about the view's bottom edge; the width
     * is unchanged. With 0.9 to 1, the view grows upward from 90 % of its height over 500 ms, and
     * fillAfter holds it at the end scale.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float) {
        val anim: Animation = ScaleAnimation(
            1f, 1f,  // Start and end values for the X axis scaling
            startScale, endScale,  // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0f,  // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 1f
        )  // Pivot point of Y scaling

        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 500
        v.startAnimation(anim)
    }


    /**
     * Cancel only closes the sheet. Unlink first passes the buddy to bookABuddyListener and then
     * closes, so the listener runs while the fragment is still attached.
     */
    private fun setClickEvents(unLinkBinding: FragmentUnLinkBuddyBottomSheetsDialogBinding) {
        unLinkBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        unLinkBinding.btnUnLinkBuddyAccount.setOnClickListener {
            bookABuddyListener?.cancelBuddyClick(bottomSheetBuddyDetails)
            dismiss()
        }
    }


    /**
     * Builds an invitation link for the current session and opens the share chooser with it.
     * Nothing happens unless both the client ID and the recent site ID are stored, or when the
     * fragment has no activity. It reads session, so it only works from the list sheet.
     */
    private fun setBuddyLink() {
        val sharedPreferences =
            PreferenceHelper.defaultPrefs(OFSApplication.context)

        val clientId =
            sharedPreferences.getString("clientID", null) ?: ""
        val recentSitesId =
            sharedPreferences.getString("recentSiteID", null) ?: ""
        val firstName =
            sharedPreferences.getString("firstName", null) ?: ""
        val lastName =
            sharedPreferences.getString("lastName", null) ?: ""

        // Capitalizes the first letter of each name, for example "anna" becomes "Anna". An empty
        // name stays empty.
        val user = "${
            (firstName.take(1).uppercase(Locale.ROOT)).plus(firstName.drop(1))
        } ${(lastName.take(1).uppercase(Locale.ROOT)).plus(lastName.drop(1))}"

        val inviteUserImage =
            sharedPreferences.getString("profileImage", null) ?: ""


        if (clientId.isNotEmpty() && recentSitesId.isNotEmpty()) {
            // Uses the same keys that the accept sheet reads from buddyHashMap.
            val hashMap: HashMap<String, String> = hashMapOf()
            hashMap.put("invitedby", clientId)
            hashMap.put("inviteLocation", recentSitesId)
            hashMap.put("inviteUserName", user)
            hashMap.put("inviteUserImage", inviteUserImage)
            hashMap.put("sessionID", session.sessionID)
            hashMap.put("sessionDate", session.sessionDate)

            if (activity != null) {
                val hostActivity = activity as Activity
                // The callback uses the captured hostActivity rather than the fragment, because the
                // sheet has already been dismissed by the time the link is ready.
                DeepLinkManager.createDeepLink(hostActivity, hashMap, "/buddy") {
                    // The text is the greeting, the capitalised user name, the link message, a
                    // blank line, and the link the callback receives.
                    msg = hostActivity.resources.getString(R.string.labelLinkBookABuddyMessageHi) ?: ""
                    msg += " $user "
                    msg += hostActivity.resources.getString(R.string.labelLinkBookABuddyMessage)
                    msg += " \n\n$it"

                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, msg)
                        type = "text/plain"
                    }

                    // Lets the user pick any app that accepts plain text to send the invitation.
                    val shareIntent = Intent.createChooser(sendIntent, "Share via")
                    hostActivity.startActivity(shareIntent)
                }
            }
        }
    }


    /**
     * The factories keep the listeners in companion fields, not in the arguments. They are
     * therefore shared by all instances, and each factory call replaces the earlier listener of
     * its kind.
     */
    companion object {
        const val TAG = "BookABuddyBottomSheetsDialogFragment"
        private const val BODY_HASH_MAP = "bodyHashMap"
        private const val BOTTOM_SHEET_BUDDY_DETAILS = "bottomSheetBuddyDetails"
        private const val FILTER_ITEMS_LIST = "categoryList"
        private const val FILTER_TITLE = "filterTitle"
        private const val PRIVATE_VALID_CREDIT_OBJECT = "privateValidCreditViewModelObject"
        private const val BOOK_BUDDY_LISTENER = "bookBuddyListener"
        private const val BOOK_BUDDY_SESSION_LISTENER = "bookBuddySessionListener"
        private const val BOTTOM_SHEET_TYPE = "bottomSheetType"
        private const val SESSION_INFO = "sessionInfo"
        private var bookABuddyListener: BookABuddyListener? = null
        private var bookABuddySessionListener: BookABuddySessionListener? = null

        /**
         * bottomSheetType is compared with BuddyBottomSheetType ordinals in onCreate, so this
         * factory pairs with AcceptBuddy. It sets bookABuddyListener, which the accept button
         * calls.
         */
        fun newInstanceAcceptBuddy(
            bottomSheetType: Int,
            buddyHashMap: HashMap<String, String>,
            bookBuddyListener: BookABuddyListener
        ): BookABuddyBottomSheetsDialogFragment {
            val fragment = BookABuddyBottomSheetsDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            bundle.putSerializable(BODY_HASH_MAP, buddyHashMap)
            bookABuddyListener = bookBuddyListener
            fragment.arguments = bundle
            return fragment
        }


        /**
         * List sheet factory: the list and the session travel as serializable arguments, and the
         * session listener receives every booking outcome.
         */
        fun newInstance(
            bottomSheetType: Int,
            linkedAccountList: ArrayList<LinkedAccountsInfo>,
            session: SessionDetailInfo,
            bookBuddySessionListener: BookABuddySessionListener
        ): BookABuddyBottomSheetsDialogFragment {
            val fragment = BookABuddyBottomSheetsDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            bundle.putSerializable(FILTER_ITEMS_LIST, linkedAccountList)
            bundle.putSerializable(SESSION_INFO, session)
            bookABuddySessionListener = bookBuddySessionListener
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Unlink sheet factory; it sets bookABuddyListener, which the unlink button calls with the
         * same buddy stored here.
         */
        fun newInstanceUnlinkBuddy(
            bottomSheetType: Int,
            itemName: LinkedAccountsInfo,
            bookBuddyListener: BookABuddyListener
        ): BookABuddyBottomSheetsDialogFragment {
            val fragment = BookABuddyBottomSheetsDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            bundle.putSerializable(BOTTOM_SHEET_BUDDY_DETAILS, itemName)
            bookABuddyListener = bookBuddyListener
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Called through BookBuddyRecyclerClick for a tapped row. The buddy is remembered for
     * bookSession before booking starts.
     */
    override fun onClickLinkedAccountBook(
        itemName: LinkedAccountsInfo,
        isBookBuddyClicked: Boolean
    ) {
        selectedBuddy = itemName
        bookAction(itemName)
    }

    /**
     * Branches on the lower-cased session status. Some routes finish at once and close the sheet,
     * while others fetch the buddy's credits and finish in renderPrivateValidCreditsData.
     */
    private fun bookAction(itemName: LinkedAccountsInfo) {
        val buddyID = itemName.buddyID
        when (session.sessionStatus.lowercase(Locale.ROOT)) {
            SessionStatus.Open.value -> {
                // A free session has no casual rate and needs no credits, so the listener books it
                // with no credit and the tag "freeSession".
                if (session.casualRate.toInt() == 0 && session.creditsRequired == 0) {
                    bookABuddySessionListener?.payWithBuddyCredits(null, itemName, "freeSession")
                    dismiss()
                } else {
                    // The result is delivered later to renderPrivateValidCreditsData, which calls
                    // bookSession and closes the sheet.
                    privateValidCreditViewModel.getValidCredits(
                        session.sessionType,
                        session.sessionDate,
                        buddyID
                    )
                }
            }
            SessionStatus.Waitlist.value -> {
                // Only WithoutCredits joins the waitlist at once; WithCredits and DeductCredits
                // first fetch the buddy's credits. A restriction type matching none of these does
                // nothing.
                when (session.waitlistRestrictionType) {
                    WaitlistStatus.WithoutCredits.value -> {
                        LogEx.d("Without Valid Credits", "Without Valid Credits")
                        bookABuddySessionListener?.joinWaitListForBuddy(buddyID)
                        dismiss()
                    }
                    WaitlistStatus.WithCredits.value -> {
                        LogEx.d("With Valid Credits", "With Valid Credits")
                        privateValidCreditViewModel.getValidCredits(
                            session.sessionType,
                            session.sessionDate,
                            buddyID
                        )
                    }
                    WaitlistStatus.DeductCredits.value -> {
                        LogEx.d("With Valid Credits", "With Valid Credits")
                        privateValidCreditViewModel.getValidCredits(
                            session.sessionType,
                            session.sessionDate,
                            buddyID
                        )
                    }
                }
            }
            // These statuses take no action and leave the sheet open.
            SessionStatus.Cancelled.value -> {
            }
            SessionStatus.Closed.value -> {
            }
            SessionStatus.Complete.value -> {
            }
            SessionStatus.Full.value -> {
            }
        }
    }

    /**
     * Decides the booking from the buddy's credits, using selectedBuddy and the session status and
     * waitlist restriction.
     */
    private fun bookSession(value: ArrayList<ValidCredit>) {

        val requiredCredit: Int = session.creditsRequired
        // Keeps only credits that cover the session. With 2 required and credits remaining of 1, 2
        // and 5, two remain, so the several-credit branch runs.
        val credits: List<ValidCredit> = value.filter {
            it.creditsRemaining >= requiredCredit
        }
        if (credits.isNotEmpty()) {
            selectedBuddy?.let {
                // One usable credit: on a waitlist that requires credits, the buddy just joins it;
                // otherwise that credit pays directly.
                if (credits.size == 1) {
                    if (session.sessionStatus.lowercase(Locale.ROOT) == "waitlist") {
                        if (session.waitlistRestrictionType == "withCredits") {
                            bookABuddySessionListener?.joinWaitListForBuddy(it.buddyID)
                        } else {
                            bookABuddySessionListener?.payWithBuddyCredits(credits[0], it, "")
                        }
                    } else {
                        bookABuddySessionListener?.payWithBuddyCredits(credits[0], it, "")
                    }

                } else {
                    // Several usable credits: the same waitlist case joins directly; otherwise the
                    // listener gets all usable credits to choose from.
                    if (session.waitlistRestrictionType == "withCredits") {
                        if (session.sessionStatus.lowercase(Locale.ROOT) == "waitlist") {
                            bookABuddySessionListener?.joinWaitListForBuddy(it.buddyID)
                        } else {
                            bookABuddySessionListener?.showBuddyCredits(
                                credits as ArrayList<ValidCredit>,
                                it
                            )
                        }
                    } else {
                        bookABuddySessionListener?.showBuddyCredits(
                            credits as ArrayList<ValidCredit>,
                            it
                        )
                    }
                }
            }
        } else {
            // No credit covers the requirement, so only a toast is shown; the observer still
            // closes the sheet afterwards.
            activity?.let {
                Toast.makeText(
                    it,
                    resources.getString(R.string.buddyHaveNotSufficientCredits),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
