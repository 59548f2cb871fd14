/*
 * Drives a training screen that stacks live sessions, upcoming sessions and a paged article list
 * into one RecyclerView through a ConcatAdapter. Loading runs as a chain: setUpCall asks
 * BlockHomeViewModel for home data, renderBlockHomeData stores the sessions and calls
 * blockSetUpCall, and blockSetUpCall fetches articles through the parent BlockFragment, rebuilds
 * infoList and calls createUI. infoList holds the ordinals of the sections to show.
 * upDateInfoList, onApplyFilters, loadContent and renderFilterData rebuild or trim it before each
 * createUI. masterArticleList keeps every fetched article, while videoArticles holds the shown
 * subset, which loadMore grows ten at a time when no filter is active. Joining a live session may
 * pass through a policy bottom sheet, a credit check across active packages and a package
 * agreement screen.
 */
package com.solvilin.client.view.fragment.block

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.ExerciseType
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PrivateInstructorsInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.FragmentTrainingDayBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getUserShortName
import com.solvilin.client.extensions.setCircleOutlinedDrawable
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BookingStatus
import com.solvilin.client.view.activity.LiveSessionFrom
import com.solvilin.client.view.activity.PackageAgreementMode
import com.solvilin.client.view.activity.PkgAgreementActivity
import com.solvilin.client.view.activity.PolicyDetailsActivity
import com.solvilin.client.view.activity.ShowLiveSessionActivity
import com.solvilin.client.view.activity.ViewProfileActivity
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.view.adapters.block.BlockAllTabsAdapter
import com.solvilin.client.view.adapters.block.BlockComingUpAdapter
import com.solvilin.client.view.adapters.block.BlockLiveAdapter
import com.solvilin.client.view.callbacks.BlockFilterHashMapListener
import com.solvilin.client.view.callbacks.BlockJoinLiveListener
import com.solvilin.client.view.fragment.PrivateSessionBottomSheetsDialogFragment
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockHomeViewModel
import com.solvilin.client.viewmodel.block.BlockModuleViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.start.PolicyViewModel
import java.util.Locale
import kotlin.random.Random
import kotlin.text.contains
import kotlin.collections.removeFirst
import kotlin.collections.removeLast

/**
 * The instance is handed to BlockLiveAdapter and to the policy bottom sheet as their callback for
 * joining sessions and handling policies.
 */
class TrainingDayFragment : BlockFragment(), BlockJoinLiveListener {

	internal lateinit var binding: FragmentTrainingDayBinding
	/**
	 * Set to true when the policy sheet opens for a live join, and back to false once a policy
	 * post succeeds.
	 */
	private var isLiveSession: Boolean = false
	private var title: String? = null
	/**
	 * Becomes true after a policy post succeeds. While it is false and policiesData is non-empty,
	 * a join for a session that is not booked opens the policy sheet first.
	 */
	private var isPolicyAccepted: Boolean = false
	/**
	 * The host activity, cast in onAttach. It receives the filter map and the filter button
	 * visibility calls.
	 */
	private var blockFilterHashMapListener: BlockFilterHashMapListener? = null
	private lateinit var blockHomeViewModel: BlockHomeViewModel
	internal lateinit var blockModuleViewModel: BlockModuleViewModel
	private lateinit var bookingViewModel: BookingViewModel
	private lateinit var policyViewModel: PolicyViewModel
	/**
	 * True while user filters are applied, and loadMore does nothing while it is set.
	 * Swipe-to-refresh resets it.
	 */
	private var isFilter: Boolean = false
	private lateinit var blockAllTabsAdapter: BlockAllTabsAdapter
	private lateinit var blockLiveAdapter: BlockLiveAdapter
	private lateinit var blockComingUpAdapter: BlockComingUpAdapter
	/**
	 * The last session passed to onJoinLiveClick. renderOnPolicySuccess replays it after the
	 * policy is accepted.
	 */
	private var sessionInfo: SessionInfo? = null

	/**
	 * Each createUI replaces it with a fresh instance, so sections are never added twice.
	 */
	private var concatAdapter: ConcatAdapter = ConcatAdapter()
	/**
	 * Home data from the latest renderBlockHomeData. Its activePackages feed the credit check, and
	 * it is passed to BlockLiveAdapter.
	 */
	private var homeInfo: com.solvilin.client.data.response.HomeInfo? = null
	/**
	 * Ordered BlockHomeViews ordinals. createUI adds one adapter per entry in this order, and the
	 * same list instance is passed to each adapter.
	 */
	internal val infoList: java.util.ArrayList<Int> = java.util.ArrayList()
	private val liveSessions: java.util.ArrayList<SessionInfo> = java.util.ArrayList()
	private val comingUpSessions: java.util.ArrayList<SessionInfo> = java.util.ArrayList()
	/**
	 * Every article from the last fetch. Paging and filters never change it; they only read from
	 * it.
	 */
	internal val masterArticleList: java.util.ArrayList<BlockArticleInfo> = java.util.ArrayList()
	/**
	 * The articles shown in the training section: a page prefix of masterArticleList, the whole
	 * list under filters, or a filtered or bookmarked subset. The adapter receives this very list,
	 * so changes made in place show after a notify.
	 */
	internal val videoArticles: java.util.ArrayList<BlockArticleInfo> = java.util.ArrayList()
	/**
	 * Session policies, fetched only when the "digitalLocation" preference is true. They are
	 * cleared once a policy is accepted, which lets later joins skip the sheet.
	 */
	private val policiesData: java.util.ArrayList<SessionDetailPolicy> = java.util.ArrayList()
	/**
	 * Filter options from the last article fetch. They are replayed to the host whenever the
	 * fragment is shown again.
	 */
	private val filtersMap: HashMap<String, Any> = HashMap()
	/**
	 * Filters the user last applied, keyed by BlockFilterType and ExerciseType values. A refresh
	 * clears them.
	 */
	internal val userSelectedFilters: HashMap<String, Any> = HashMap()
	/**
	 * How many articles of masterArticleList are paged into videoArticles. It starts at 10 and
	 * grows by 10.
	 */
	private var visibleArticle: Int = 10
	val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

	/**
	 * Registered as a field initializer, so it exists before the fragment is created, as the
	 * Activity Result API requires. A RESULT_FIRST_USER result with a non-empty "blockUserProfile"
	 * extra redraws only the user header. Any other result reloads bookmarks, but only if the
	 * bookmark filter is on and the device is online. The launcher is also given to
	 * BlockAllTabsAdapter.
	 */
	private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_FIRST_USER) {
			val data = result.data ?: return@registerForActivityResult
			val isUpDateUserData = data.getStringExtra("blockUserProfile")
			if (!isUpDateUserData.isNullOrEmpty()) {
				setDataOfUserLayout()
			}
		} else {
			// A missing or non-Boolean bookmark entry counts as false.
			val isBookmark = userSelectedFilters[BlockFilterType.BookMarks.value] as? Boolean ?: false
			val isConnected = MethodHelper.isConnectingToInternet()
			if (isConnected) {
				if (isBookmark) {
					// Shows the spinner and blocks touches until loadContent clears the flag.
					binding.progressBar.visibility = View.VISIBLE
					activity?.window?.setFlags(
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					)
					binding.recyclerViewBlockHome.visibility = View.GONE
					super.getContentList { loadContent(it) }
				}
			} else {
				activity?.let {
					Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	companion object {
		const val TAG = "TrainingDayFragment"
		const val TITLE = "title"


		/**
		 * The title is stored as a Serializable and read back the same way in onCreate.
		 */
		fun newInstance(title: String?): TrainingDayFragment = TrainingDayFragment().apply {
			arguments = Bundle().apply {
				putSerializable(TITLE, title)
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The host must implement BlockFilterHashMapListener; otherwise this cast throws
		// ClassCastException and attaching fails.
		blockFilterHashMapListener = context as BlockFilterHashMapListener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Masks the night-mode bits of uiMode only to log the current theme. An undefined mode
		// logs nothing.
		val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
		when (nightModeFlags) {
			Configuration.UI_MODE_NIGHT_YES -> LogEx.d(TAG, "App in Dark Mode")

			Configuration.UI_MODE_NIGHT_NO -> LogEx.d(TAG, "App in Light Mode")

		}
		arguments?.let {
			this.title = it.getSerializable(TITLE) as String?
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = FragmentTrainingDayBinding.inflate(layoutInflater, container, false)
		setUpUI()
		setUpClickEvents()
		// setUpViewModel must run before setUpCall, because setUpCall uses the lateinit
		// blockHomeViewModel and policyViewModel.
		setUpViewModel()
		setUpCall()
		return binding.root
	}

	private fun setUpUI() {
		activity?.let {
			val layoutManager = LinearLayoutManager(it)
			binding.recyclerViewBlockHome.layoutManager = layoutManager
			binding.recyclerViewBlockHome.itemAnimator = DefaultItemAnimator()
		}
		setDataOfUserLayout()
	}

	private fun setUpClickEvents() {
		// Pull-to-refresh drops filters, resets paging to the first ten articles and refetches
		// everything. The refresh spinner stops at once, and isViewLoadingObserver shows progress
		// instead.
		binding.itemsSwipeToRefresh.setOnRefreshListener {
			binding.noDataFoundLayout.visibility = View.GONE
			binding.recyclerViewBlockHome.visibility = View.VISIBLE
			videoArticles.clear()
			userSelectedFilters.clear()
			isFilter = false
			visibleArticle = 10
			setUpCall()
			binding.itemsSwipeToRefresh.isRefreshing = false
		}

		binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
			if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
				loadMore()
			}
		}
		binding.userNameLayout.setOnClickListener {
			activity?.let {
				val intent = Intent(it, ViewProfileActivity::class.java)
				intent.putExtra("screenType", "BlockTabsActivity")
				// Launched through startForResult so that a returned profile change redraws the
				// header.
				startForResult.launch(intent)
				it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
			}
		}
	}

	/**
	 * Adds the next ten articles of masterArticleList to videoArticles. With 25 articles and
	 * visibleArticle at 10, the first call raises it to 20 and appends items 10 to 19. The second
	 * call would reach 30, so it is capped at 25 and the whole list is copied in. Later calls stop
	 * because 25 is not below 25.
	 */
	private fun loadMore() {
		if (!isFilter) {
			if (visibleArticle < masterArticleList.size) {
				binding.paginationProgressBar.visibility = View.VISIBLE
				visibleArticle += 10
				if (visibleArticle > masterArticleList.size) {
					visibleArticle = masterArticleList.size
					videoArticles.clear()
					videoArticles.addAll(masterArticleList)
				} else {
					// subList excludes its end index, so this appends exactly the ten items just
					// made visible.
					videoArticles.addAll(masterArticleList.subList(visibleArticle - 10, visibleArticle))
				}
				blockAllTabsAdapter.notifyDataSetChanged()
				binding.paginationProgressBar.visibility = View.GONE
			} else {
				binding.paginationProgressBar.visibility = View.GONE
			}
		} else {
			binding.paginationProgressBar.visibility = View.GONE
		}
	}

	private fun setUpViewModel() {
		activity?.let {
			// Each observer uses the activity as its lifecycle owner. Results from getBlockHome
			// arrive at renderBlockHomeData.
			blockHomeViewModel = ViewModelProvider(this, MyViewModelFactory(it.application))[BlockHomeViewModel::class.java].also { viewModel ->
				viewModel.blockHomeLiveData.observe(it, renderBlockHomeData)
				viewModel.isViewLoading.observe(it, isViewLoadingObserver)
				viewModel.onMessageError.observe(it, onMessageErrorObserver)
			}

			policyViewModel = ViewModelProvider(this, MyViewModelFactory(it.application))[PolicyViewModel::class.java].also { viewModel ->
				viewModel.privatePolicyLiveData.observe(it, renderPrivatePolicyData)
			}

			bookingViewModel = ViewModelProvider(this, MyViewModelFactory(it.application))[BookingViewModel::class.java].also { viewModel ->
				viewModel.onPolicySuccess.observe(it, renderOnPolicySuccess)
			}
			blockModuleViewModel = ViewModelProvider(this, MyViewModelFactory(it.application))[BlockModuleViewModel::class.java].also { viewModel ->
				viewModel.onDataFilterSourceLiveData.observe(it, renderFilterData)
			}

		}
	}

	/**
	 * When online, this only starts requests; the home result arrives in renderBlockHomeData,
	 * which continues the chain. When offline, articles already loaded stay on screen with a
	 * toast. If none are loaded, the no-data layout shows the no-internet text.
	 */
	private fun setUpCall() {
		val isConnectingToInternet = MethodHelper.isConnectingToInternet()
		if (isConnectingToInternet) {
			binding.noDataFoundLayout.visibility = View.GONE
			blockHomeViewModel.getBlockHome()
			// Policies are fetched only when the stored "digitalLocation" flag is true; a missing
			// value counts as false.
			val isPolicy = PreferenceHelper.get<Boolean>(prefs, "digitalLocation")

			if (isPolicy == true) {
				policiesData.clear()
				policyViewModel.getPrivatePolicies()
			}
		} else {
			activity?.let {
				if (masterArticleList.isNotEmpty()) {
					binding.noDataFoundLayout.visibility = View.GONE
					Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
					blockFilterHashMapListener?.isHideFilterButton(true)
				} else {
					binding.noDataFoundLayout.visibility = View.VISIBLE
					binding.recyclerViewBlockHome.visibility = View.GONE
					binding.noDataSubTitle.text = resources.getString(R.string.noInternetLongText)
					blockFilterHashMapListener?.isHideFilterButton(false)
				}
			}
		}
	}

	/**
	 * Fetches the library module's articles through BlockFragment.setUpCall. Its callback rebuilds
	 * the article lists, infoList and the adapters. The first page holds at most ten articles: 30
	 * articles show items 0 to 9, and 4 articles show all 4.
	 */
	private fun blockSetUpCall() {
		val id = resources.getString(R.string.libraryModuleId)
		super.setUpCall(id) { articleList, filterList ->
			if (articleList.isNotEmpty()) {
				// Called with true when articles exist and with false when there are none.
				blockFilterHashMapListener?.isHideFilterButton(true)
			} else {
				blockFilterHashMapListener?.isHideFilterButton(false)
			}
			// Passes the fresh filter options and the current selections to the host.
			blockFilterHashMapListener?.onSetBlockFilterHashMap(filterList, userSelectedFilters, BlockFeature.Training.value)
			masterArticleList.clear()
			videoArticles.clear()
			filtersMap.clear()
			masterArticleList.addAll(articleList)
			if (masterArticleList.size >= 10) {
				videoArticles.addAll(masterArticleList.subList(0, 10))
			} else {
				videoArticles.addAll(masterArticleList)
			}
			filtersMap.putAll(filterList)
			binding.progressBar.visibility = View.GONE
			// Releases the touch block set while loading.
			activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
			// infoList must be rebuilt before createUI, which builds its sections from it.
			upDateInfoList()
			createUI()
		}
	}

	/**
	 * Rebuilds the whole adapter chain from infoList, or shows the no-data layout when infoList is
	 * empty. Each adapter gets a one-element outer list that wraps liveSessions, comingUpSessions
	 * or videoArticles itself, not a copy.
	 */
	private fun createUI() {
		if (infoList.isNotEmpty()) {
			binding.noDataFoundLayout.visibility = View.GONE
			binding.recyclerViewBlockHome.visibility = View.VISIBLE
			concatAdapter = ConcatAdapter()
			activity?.let { context ->
				for (data in infoList) {
					if (data == BlockHomeViews.LiveSession.ordinal) {
						// BlockLiveAdapter receives this fragment as its join callback, along with
						// homeInfo.
						blockLiveAdapter = BlockLiveAdapter(context, this, homeInfo, infoList).apply {
							val list = java.util.ArrayList<java.util.ArrayList<SessionInfo>>()
							list.add(liveSessions)
							submitList(list)
						}
						concatAdapter.addAdapter(blockLiveAdapter)
					} else if (data == BlockHomeViews.UpcomingSession.ordinal) {
						blockComingUpAdapter = BlockComingUpAdapter(context, infoList).apply {
							val list = java.util.ArrayList<java.util.ArrayList<SessionInfo>>()
							list.add(comingUpSessions)
							submitList(list)
						}
						concatAdapter.addAdapter(blockComingUpAdapter)
					} else if (data == BlockHomeViews.TrainingDay.ordinal) {
						blockAllTabsAdapter = BlockAllTabsAdapter(context, BlockFeature.Training.value, infoList, null, startForResult).apply {
							val list = java.util.ArrayList<java.util.ArrayList<BlockArticleInfo>>()
							list.add(videoArticles)
							submitList(list)
						}
						concatAdapter.addAdapter(blockAllTabsAdapter)
					}
				}
			}
			// Setting a new adapter redraws the list from scratch rather than updating the old
			// sections.
			binding.recyclerViewBlockHome.adapter = concatAdapter
		} else {
			binding.noDataFoundLayout.visibility = View.VISIBLE
			binding.recyclerViewBlockHome.visibility = View.GONE
		}
	}

	/**
	 * The live and upcoming sections are always listed, and the training section only when
	 * articles exist. With no articles this gives two entries; otherwise three.
	 */
	private fun upDateInfoList() {
		infoList.clear()
		infoList.add(BlockHomeViews.LiveSession.ordinal)
		infoList.add(BlockHomeViews.UpcomingSession.ordinal)
		if (masterArticleList.isNotEmpty()) {
			infoList.add(BlockHomeViews.TrainingDay.ordinal)
		}
	}

	/**
	 * Booked sessions open the live player at once. Other sessions go through the policy sheet
	 * when policies are loaded and not yet accepted, and otherwise straight to the credit check.
	 * The session is stored so renderOnPolicySuccess can replay this call.
	 */
	override fun onJoinLiveClick(session: SessionInfo) {
		sessionInfo = session
		// Lower-cased with Locale.ROOT so the comparison does not depend on the device locale.
		val sessionStatus = session.bookingStatus.toLowerCase(Locale.ROOT)
		val isOKStatus = sessionStatus == BookingStatus.Booked.value
		val zoomJoinURL = session.zoomJoinURL
		if (isOKStatus) {
			activity?.let {
				val intent = Intent(it, ShowLiveSessionActivity::class.java)
				intent.putExtra("playerUrl", zoomJoinURL)
				intent.putExtra("sessionInfo", Gson().toJson(session))
				intent.putExtra("liveSessionFrom", LiveSessionFrom.IsLiveSession.ordinal)
				startActivity(intent)
				it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
			}
		} else {
			if (policiesData.isNotEmpty()) {
				if (!isPolicyAccepted) {
					isLiveSession = true
					activity?.let {
						showPoliciesModal(it, session, policiesData)
					}
				} else {
					checkValidCreditForLive(session)
				}
			} else {
				checkValidCreditForLive(session)
			}
		}
	}

	/**
	 * Success arrives at renderOnPolicySuccess, which replays the pending join.
	 */
	override fun submitPolicy(policyString: String) {
		bookingViewModel.postSessionPolicies(policyString)
	}

	override fun getPolicy(policyID: String) {
		// A missing site id is sent as an empty string.
		val siteID = PreferenceHelper.get<String>(prefs, "recentSiteID") ?: ""
		activity?.let {
			val intent = Intent(it, PolicyDetailsActivity::class.java)
			intent.putExtra("policyID", policyID)
			intent.putExtra("siteID", siteID)
			startActivity(intent)
			it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
		}
	}

	/**
	 * Looks for active packages whose sessionType contains the session's type and that have enough
	 * credits, then hands one to the agreement check. Example: 2 credits are required and packages
	 * of that type have 1, 3 and 5 remaining; two match and one of them is picked at random.
	 * Nothing happens if the type is empty, there are no packages or none match.
	 */
	private fun checkValidCreditForLive(info: SessionInfo) {
		val requiredCredit = info.creditsRequired
		val sessionTypeID = info.sessionType
		if (sessionTypeID.isNotEmpty()) {
			val activePackages = homeInfo?.activePackages ?: arrayListOf()
			if (activePackages.isNotEmpty()) {
				val filterCredit = activePackages.filter {
					it.sessionType.contains(sessionTypeID) && it.creditsRemaining >= requiredCredit
				}
				if (filterCredit.isNotEmpty()) {
					// Random.nextInt(size) returns a value from 0 to size minus 1, so the index is
					// always in range.
					val randomIndex = if (filterCredit.size == 1) 0 else Random.nextInt(filterCredit.size)
					val sessionData = filterCredit[randomIndex]
					checkingPackageAgreement(info.zoomJoinURL, info, sessionData)
				}
			}

		}
	}

	/**
	 * If the package agreement is accepted, the live player opens with the package subscription
	 * id. Otherwise the agreement screen opens in LiveSession mode, carrying the player URL and
	 * the session as JSON.
	 */
	private fun checkingPackageAgreement(zoomJoinURL: String, info: SessionInfo, activePakInfo: ActivePackages) {
		val isSubscribed = activePakInfo.packageAgreementAccepted
		if (isSubscribed) {
			activity?.let {
				val intent = Intent(it, ShowLiveSessionActivity::class.java)
				intent.putExtra("playerUrl", zoomJoinURL)
				intent.putExtra("sessionInfo", Gson().toJson(info))
				intent.putExtra("packageSubscriptionID", activePakInfo.packageSubscriptionID)
				intent.putExtra("liveSessionFrom", LiveSessionFrom.IsLiveSession.ordinal)
				startActivity(intent)
				it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
			}
		} else {
			val siteID = PreferenceHelper.get<String>(prefs, "recentSiteID") ?: ""
			// Converted so the agreement screen receives the package id, the subscription id and
			// the package as JSON.
			val activePackage = MethodHelper.convertActivePackagesToValidCredit(activePakInfo)
			activity?.let {
				val pkgScreenMode = PackageAgreementMode.LiveSession.ordinal
				val intent = Intent(it, PkgAgreementActivity::class.java)
				intent.putExtra("packageID", activePackage.packageID)
				intent.putExtra("packageSubscriptionID", activePackage.packageSubscriptionID)
				intent.putExtra("siteID", siteID)
				intent.putExtra("pkgScreenMode", pkgScreenMode)
				intent.putExtra("packageValidCredit", Gson().toJson(activePackage))
				intent.putExtra("playerUrl", zoomJoinURL)
				intent.putExtra("sessionInfo", Gson().toJson(info))
				startActivity(intent)
				it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
			}
		}
	}

	/**
	 * Wraps the session into the session-type and instructor shapes the bottom sheet takes,
	 * filling fields the session lacks with empty strings and false. The fragment itself is passed
	 * as the sheet's callback.
	 */
	private fun showPoliciesModal(mContext: FragmentActivity, sessionInfo: SessionInfo, policesList: ArrayList<SessionDetailPolicy>) {

		val sessionData = PrivateSessionTypeInfo(
			sessionInfo.sessionID,
			sessionInfo.sessionName,
			"",
			"",
			sessionInfo.duration,
			sessionInfo.casualRate,
			sessionInfo.creditsRequired,
			sessionInfo.paymentRequired,
			sessionInfo.sessionTypeID,
			"",
			sessionInfo.roomName
		)
		val instructor = PrivateInstructorsInfo("", sessionInfo.instructor, "", false)
		val sessionDate = sessionInfo.digitalSessionDate
		val sessionTime = sessionInfo.digitalStartTime
		val modalBottomSheet = PrivateSessionBottomSheetsDialogFragment.newInstance(0, sessionData, instructor, sessionDate, sessionTime, policesList, arrayListOf(), this)
		modalBottomSheet.show(mContext.supportFragmentManager, modalBottomSheet.tag)

	}

	/**
	 * Runs when the host shows or hides this fragment; on showing, the header and the filter state
	 * are replayed to the host. A true "reloadTrainingDay" preference is reset before home data is
	 * refetched, so each setting of the flag triggers a single reload.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		if (!hidden) {
			setDataOfUserLayout()
			blockFilterHashMapListener?.onSetBlockFilterHashMap(filtersMap, userSelectedFilters, BlockFeature.Training.value)
			if (masterArticleList.isNotEmpty()) {
				blockFilterHashMapListener?.isHideFilterButton(true)
			} else {
				blockFilterHashMapListener?.isHideFilterButton(false)
			}
			if (PreferenceHelper.get<Boolean>(prefs, "reloadTrainingDay") == true) {
				PreferenceHelper.set(prefs, "reloadTrainingDay", false)
				// This can run before onCreateView sets up the view model, so the view model is
				// created here when it is missing.
				if (!::blockHomeViewModel.isInitialized) {
					activity?.let {
						blockHomeViewModel = ViewModelProvider(this, MyViewModelFactory(it.application)).get(BlockHomeViewModel::class.java)
					}
				}
				blockHomeViewModel.getBlockHome()
			}
		}
	}

	/**
	 * Non-empty filters are stored, paging is turned off, and videoArticles is reset to every
	 * article. The bookmark filter fetches the saved content list and finishes in loadContent.
	 * Otherwise sections are trimmed: without Live, only the training section survives, and
	 * without TrainingLibrary the last section is removed as well. With TrainingLibrary,
	 * filterFeed runs and renderFilterData draws the result. An empty map clears the filters and
	 * restores all sections and articles.
	 */
	fun onApplyFilters(filters: HashMap<String, Any>) {
		if (filters.isNotEmpty()) {
			userSelectedFilters.clear()
			userSelectedFilters.putAll(filters)
			isFilter = true
			videoArticles.clear()
			videoArticles.addAll(masterArticleList)
			val isBookMark = filters[BlockFilterType.BookMarks.value] as? Boolean ?: false
			val isLive = filters[ExerciseType.Live.value] as? Boolean ?: false
			val isTrainingLib = filters[ExerciseType.TrainingLibrary.value] as? Boolean ?: false
			if (isBookMark) {
				val isConnected = MethodHelper.isConnectingToInternet()
				if (isConnected) {
					binding.progressBar.visibility = View.VISIBLE
					activity?.window?.setFlags(
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					)
					binding.recyclerViewBlockHome.visibility = View.GONE
					super.getContentList { loadContent(it) }
				} else {
					activity?.let {
						Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
					}
				}
			} else {
				videoArticles.clear()
				videoArticles.addAll(masterArticleList)
				if (!isLive) {
					// Example: [Live, Upcoming, TrainingDay] loses its first two entries and keeps
					// TrainingDay. [Live, Upcoming] drops to [Upcoming], which the single-entry
					// check then clears.
					if (infoList.size == 3) {
						infoList.removeFirst()
						infoList.removeFirst()
					}
					if (infoList.size == 2) {
						infoList.removeFirst()
					}
					if (infoList.size == 1) {
						if (infoList[0] == BlockHomeViews.LiveSession.ordinal) {
							infoList.clear()
						} else if (infoList[0] == BlockHomeViews.UpcomingSession.ordinal) {
							infoList.clear()
						}
					}
				} else {
					infoList.clear()
					upDateInfoList()
				}
				// removeLast drops whichever section is last; when TrainingDay is present, that is
				// the training section.
				if (!isTrainingLib) {
					if (infoList.isNotEmpty()) {
						infoList.removeLast()
					}
					createUI()
				} else {
					if (masterArticleList.isNotEmpty()) {
						if (!infoList.contains(BlockHomeViews.TrainingDay.ordinal)) {
							infoList.add(BlockHomeViews.TrainingDay.ordinal)
						}
					}
					// Filtering is asynchronous; renderFilterData later updates videoArticles and
					// calls createUI.
					blockModuleViewModel.filterFeed(filters, videoArticles, BlockFeature.Training.value)
				}
			}
		} else {
			userSelectedFilters.clear()
			userSelectedFilters.putAll(filters)
			infoList.clear()
			upDateInfoList()
			videoArticles.clear()
			videoArticles.addAll(masterArticleList)
			createUI()
		}
	}

	/**
	 * Receives the home info, live sessions and upcoming sessions as a Triple, and ignores a null
	 * value. The session lists are refilled in place so their identity never changes, and the
	 * article fetch follows.
	 */
	private val renderBlockHomeData =
		androidx.lifecycle.Observer<Triple<HomeInfo?, java.util.ArrayList<SessionInfo>, java.util.ArrayList<SessionInfo>>?> { it ->
			it?.let {
				liveSessions.clear()
				comingUpSessions.clear()
				homeInfo = it.first
				liveSessions.addAll(it.second)
				comingUpSessions.addAll(it.third)
				blockSetUpCall()
			}
		}

	/**
	 * Replaces the loaded policies; a null result leaves them as they were.
	 */
	private val renderPrivatePolicyData = androidx.lifecycle.Observer<java.util.ArrayList<SessionDetailPolicy>?> { it ->
		it?.let {
			policiesData.clear()
			policiesData.addAll(it)
		}
	}

	/**
	 * Any non-null success message marks policies as accepted and clears them, then replays the
	 * stored join. With policiesData now empty, the replay of a session that is not booked goes
	 * straight to the credit check.
	 */
	private val renderOnPolicySuccess = androidx.lifecycle.Observer<String?> {
		it?.let {
			policiesData.clear()
			isPolicyAccepted = true
			isLiveSession = false
			sessionInfo?.let { info ->
				onJoinLiveClick(info)
			}
		}
	}

	/**
	 * Takes the filtered articles from the first half of the pair and redraws all sections.
	 */
	private val renderFilterData =
		androidx.lifecycle.Observer<Pair<java.util.ArrayList<BlockArticleInfo>, HashMap<String, Any>>?> { it ->
			it?.let {
				videoArticles.clear()
				videoArticles.addAll(it.first)
				if (videoArticles.isEmpty()) {
					// An empty filter result drops the TrainingDay section, if it is listed.
					infoList.remove(BlockHomeViews.TrainingDay.ordinal)
				}
				createUI()
			}
		}

	/**
	 * While loading, shows the animated loader image and blocks every touch on the window; false
	 * removes the block.
	 */
	private val isViewLoadingObserver = androidx.lifecycle.Observer<Boolean> {
		LogEx.d(TAG, "isViewLoading $it")
		val visibility = if (it) View.VISIBLE else View.GONE
		binding.progressBar.visibility = visibility
		if (it) {
			Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
			activity?.window?.setFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
			)
		} else {
			activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
		}
	}
	/**
	 * errorType is used as an index into NetworkErrorType.values(), so it must be a valid ordinal.
	 * The fragment must be attached, since activity is cast to Activity. A server error opens the
	 * logout dialog, and the other listed types show a toast.
	 */
	private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
		LogEx.d(TAG, "error $it")
		val context = activity as Activity
		when (NetworkErrorType.values()[it.errorType]) {
			NetworkErrorType.NoInternetMessage -> Toast.makeText(context, this.context?.resources?.getString(R.string.noInternetLongText) ?: "", Toast.LENGTH_SHORT).show()
			NetworkErrorType.LogicError -> Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
			NetworkErrorType.ServerError -> MethodHelper.logoutDialog(context)
			NetworkErrorType.NoResponse -> Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
			else -> {}
		}
	}

	/**
	 * Reads the names and the image from default preferences. With no image, or with the
	 * "/image/no_image.jpg" path, it shows initials in an outlined circle. Otherwise Glide loads
	 * the image with a secondary-colour placeholder.
	 */
	private fun setDataOfUserLayout() {
		val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
		val userFname = PreferenceHelper.get<String>(prefs, "firstName") ?: ""
		val userLName = PreferenceHelper.get<String>(prefs, "lastName") ?: ""
		val profileImage = PreferenceHelper.get<String>(prefs, "profileImage")
		if (profileImage.isNullOrEmpty() || profileImage.contains("/image/no_image.jpg")) {
			binding.profileImageView.visibility = View.GONE
			binding.userName.visibility = View.VISIBLE
			activity?.let {
				binding.userNameLayout.setCircleOutlinedDrawable(3, it.getColorCompat(R.color.grey2), it.getColorCompat(R.color.blockBgColor1))
			}
			binding.userName.text = getUserShortName(userFname, userLName)
		} else {
			binding.userName.visibility = View.GONE
			binding.profileImageView.visibility = View.VISIBLE
			Glide.with(this).load(profileImage).placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor))).into(binding.profileImageView)
		}
	}

	/** Shows the bookmarked articles of contentListInfo with the sections the selected filters keep. */
	private fun loadContent(contentListInfo: ContentListInfo) {
		val isLive = userSelectedFilters[ExerciseType.Live.value] as? Boolean ?: false
		val isTrainingLib = userSelectedFilters[ExerciseType.TrainingLibrary.value] as? Boolean ?: false
		// A null contentAdded counts as empty, which leaves videoArticles empty.
		val contentAddedList = contentListInfo.contentAdded ?: arrayListOf()
		videoArticles.clear()
		// Keeps the bookmark order: each contentAdded id maps to the first matching article in
		// masterArticleList, and ids with no match are skipped. Example: ids A, B and C, where
		// only A and C are loaded, give [A, C].
		for (data in contentAddedList) {
			val filterList = masterArticleList.filter { it.entryID == data.contentID }
			if (filterList.isNotEmpty()) {
				videoArticles.add(filterList[0])
			}
		}
		// The same section trimming as in onApplyFilters, driven by the stored selections.
		if (!isLive) {
			if (infoList.size == 3) {
				infoList.removeFirst()
				infoList.removeFirst()
			}
			if (infoList.size == 2) {
				infoList.removeFirst()
			}
			if (infoList.size == 1) {
				if (infoList[0] == BlockHomeViews.LiveSession.ordinal) {
					infoList.clear()
				} else if (infoList[0] == BlockHomeViews.UpcomingSession.ordinal) {
					infoList.clear()
				}
			}
		} else {
			infoList.clear()
			upDateInfoList()
		}
		if (!isTrainingLib) {
			if (infoList.isNotEmpty()) {
				infoList.removeLast()
			}
			createUI()
		} else {
			if (masterArticleList.isNotEmpty()) {
				if (!infoList.contains(BlockHomeViews.TrainingDay.ordinal)) {
					infoList.add(BlockHomeViews.TrainingDay.ordinal)
				}
			}
			blockModuleViewModel.filterFeed(userSelectedFilters, videoArticles, BlockFeature.Training.value)
		}
		// Runs before any asynchronous filterFeed result, so the spinner hides now and
		// renderFilterData redraws later.
		binding.progressBar.visibility = View.GONE
		activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
		// Sets visibility from the trimmed infoList after createUI may already have set it.
		if (infoList.isEmpty()) {
			binding.recyclerViewBlockHome.visibility = View.GONE
		} else {
			binding.recyclerViewBlockHome.visibility = View.VISIBLE
		}
	}
}
