/*
 * Plays one video URL full screen in landscape with JW Player, hiding the player's own controls
 * and showing a custom controls overlay that appears or hides on each tap. onCreate first reads
 * the intent extras: the URL, a Gson-encoded SessionInfo, a subscription ID and an origin code. It
 * then posts a check-in for booked sessions and builds the player. When onJwPlay runs, a
 * two-minute timer may pay with credits for an unbooked live session. The options menu offers Cast
 * and, in cyclic-power builds, a Bluetooth screen whose returned connection state recolors its
 * menu icon. Back ends any Cast session, then either returns to the tabs screen or simply
 * finishes.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.ActivityShowLiveSessionBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.appComponent
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getDrawableCompat
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.infinitecycle.presentation.common.getConnectionStatus
import com.solvilin.client.infinitecycle.presentation.common.putVideoUrl
import com.solvilin.client.infinitecycle.presentation.main.BleActivity
import com.solvilin.client.infinitecycle.util.activitycontracts.EnableBluetooth
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.video.KeepScreenOnHandler
import com.solvilin.client.view.widgets.JWPlayerNativeControls
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ShowLiveSessionActivity : AppCompatActivity(), VideoPlayerEvents.OnReadyListener {


    private var mPlayer: JWPlayer? = null
    private var mNativePlayerControls: JWPlayerNativeControls? = null
    private lateinit var binding: ActivityShowLiveSessionBinding

    private var videoUrl = ""
    /**
     * Origin code from the "liveSessionFrom" extra, 0 when absent; it is compared with
     * LiveSessionFrom.IsLiveSession.ordinal on back and when the payment timer fires.
     */
    internal var liveSessionFrom :Int = 0

    private lateinit var mCastContext: CastContext

    internal var sessionInfo: SessionInfo? = null

    // Block Specific

    private var connectStatus = false

    /**
     * Stays empty unless the "packageSubscriptionID" extra is present; it is passed through
     * unchanged to makePaymentUsingCredits.
     */
    internal var packageSubscriptionID = ""

    /**
     * Resolved on first use; a null adapter makes ensureBluetoothIsEnabled return false, so the
     * Bluetooth screen never opens.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { appComponent.bluetoothAdapter }
    internal lateinit var bookingViewModel: BookingViewModel

    companion object {
        const val TAG = "ShowLiveSessionActivity"
        private const val GOOGLE_PLAY_STORE_PACKAGE_NAME_OLD = "com.google.market"
        private const val GOOGLE_PLAY_STORE_PACKAGE_NAME_NEW = "com.android.vending"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because sessionInfo is read a few lines below and videoUrl is read by
        // setJwPlayer.
        setUpIntent()

        binding = ActivityShowLiveSessionBinding.inflate(layoutInflater)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        setContentView(binding.root)

        statusBarColor(this, window)

        // bookingViewModel is lateinit, so this has to precede the check-in call below or that
        // access would throw UninitializedPropertyAccessException.
        setupViewModel()

        sessionInfo?.let {
            // Only a status whose lowercase form equals BookingStatus.Booked.value posts a
            // check-in; every other status, or a null sessionInfo, does nothing here.
            when (it.bookingStatus.lowercase()) {
                BookingStatus.Booked.value -> {
                    bookingViewModel.postCheckIn(it.bookingID)
                }
            }
        }


        supportActionBar?.title  = ""

        val licenseUtil = LicenseUtil()
        // The license key is applied before the player is taken from the view and set up further
        // down.
        licenseUtil.setLicenseKey(this, resources.getString(R.string.JWLicenseKey))

        val mActionBar: ActionBar? = supportActionBar
        mActionBar?.show()

        // Show the progress bar.
        binding.progressBar.visibility = View.VISIBLE

        // Initialize Cast.
        mCastContext = CastContext.getSharedInstance(this)

        // Get the player.
        mPlayer = binding.jwplayer.getPlayer()
        // onReady has an empty body, so this registration currently has no effect on behaviour.
        mPlayer?.addListener(EventType.READY, this)

        // Load native controls.
        mNativePlayerControls = JWPlayerNativeControls(this, 1)
        // The overlay is bound to the same player instance and then added on top of the player
        // view; it starts invisible and the tap handler toggles it.
        mNativePlayerControls?.setJWView(mPlayer)
        binding.jwplayer.addView(mNativePlayerControls)

        // Hide the controls initially.
        mNativePlayerControls?.visibility = View.INVISIBLE

        // Black bar with a white-tinted back arrow, but the arrow stays hidden until a tap shows
        // the overlay.
        mActionBar?.setBackgroundDrawable(ColorDrawable(getColorCompat(R.color.black)))
        val drawable = getDrawableCompat(R.drawable.ic_back)
        drawable?.setColorFilter(getColorCompat(R.color.white), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(drawable)

        mActionBar?.setDisplayHomeAsUpEnabled(false)

        setJwPlayer()
    }

    private fun setUpIntent() {
        liveSessionFrom = intent.getIntExtra("liveSessionFrom", 0)

        // The extra is read twice; the !! relies on the second read returning the same non-null
        // value as the first.
        if (intent.getStringExtra("playerUrl") != null) {
            videoUrl = intent.getStringExtra("playerUrl")!!
        }

        if (intent.getStringExtra("sessionInfo") != null) {
            // TypeToken supplies the full type for Gson; malformed JSON in the extra makes
            // fromJson throw, which would fail onCreate.
            val sessionInfoType = object : TypeToken<SessionInfo>() {}.type
            sessionInfo = Gson().fromJson<SessionInfo>(intent.getStringExtra("sessionInfo"), sessionInfoType)

        }

        if (intent.getStringExtra("packageSubscriptionID") != null) {
            packageSubscriptionID = intent.getStringExtra("packageSubscriptionID")!!
        }
    }

    private fun setupViewModel() {
        // The factory gets an empty argument array; the activity owns the ViewModel, so it
        // outlives rotations.
        bookingViewModel =
            ViewModelProvider(
                this,
                MyViewModelFactory(application, arrayOf<Any>())
            ).get(BookingViewModel::class.java)
        // Both observers only log their payloads, so the check-in and payment results have no
        // visible effect on screen.
        bookingViewModel.onSessionBookingSuccess.observe(this, renderOnSuccess)
        bookingViewModel.checkInLiveData.observe(this, renderCheckInInfo)
    }

    private fun setJwPlayer() {

        KeepScreenOnHandler(binding.jwplayer, window)

        // -- Start of JW Player flow --

        // Build a playlist item from a URL.
        val item: PlaylistItem = PlaylistItem.Builder()
            .file(videoUrl)
            .build()

        // Add video to playlist
        val playlist: MutableList<PlaylistItem> = ArrayList()
        // The playlist always holds exactly this one item, built from videoUrl even when that is
        // still empty.
        playlist.add(item)

        // 1. Create a configuration object.
        val config: PlayerConfig = PlayerConfig.Builder()
            .uiConfig(UiConfig.Builder().hideAllControls().build())
            .playlist(playlist)
            .autostart(true)
            .build()

        // 2. Pass the configuration object to the player.
        mPlayer?.setup(config)

        // -- End of JW Player flow --

        // Check if Google Cast is available.
        if (isGoogleApiAvailable(this)) {
            // Replaces the context fetched in onCreate with one from the application context, but
            // only when both the Play Store and Play Services pass the checks; otherwise the
            // earlier instance stays.
            mCastContext = CastContext.getSharedInstance(applicationContext)
        }

        // Hide the player's built-in controls.
        mPlayer?.setControls(false)
        setUpClickEvents()
    }

    private fun setUpClickEvents() {
        // Flips the overlay between INVISIBLE and VISIBLE and shows the back arrow only while the
        // overlay is visible; if the overlay were GONE, neither branch would match and a tap would
        // do nothing.
        binding.jwplayer.setOnClickListener {
            if (mNativePlayerControls?.visibility == View.INVISIBLE) {
                mNativePlayerControls?.visibility = View.VISIBLE
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else if (mNativePlayerControls?.visibility == View.VISIBLE) {
                mNativePlayerControls?.visibility = View.INVISIBLE
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    /**
     * Returns true only if the Google Play Store is installed on the device
     * and Google Play Services are available on it.
     */
    private fun isGoogleApiAvailable(mContext: Context): Boolean {

        // False if the package GOOGLE_PLAY_STORE_PACKAGE_NAME_OLD is not found on the device.
        val isGooglePlayStoreAvailable: Boolean = doesPackageExist(GOOGLE_PLAY_STORE_PACKAGE_NAME_OLD)

        // True if either the new or the old Play Store package is found.
        val isPlayStoreAvailable =
            doesPackageExist(GOOGLE_PLAY_STORE_PACKAGE_NAME_NEW) || isGooglePlayStoreAvailable

        // True only if GoogleApiAvailability reports Google Play Services as available.
        val isGooglePlayServicesAvailable =
            (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)
                    == ConnectionResult.SUCCESS)

        // Both checks must pass; for example, a device with the Play Store but Play Services
        // reporting anything other than SUCCESS gets false.
        if (!isPlayStoreAvailable || !isGooglePlayServicesAvailable) {
            return false
        }

        return true
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
     * the final return means the package exists.
     */
    private fun doesPackageExist(targetPackage: String): Boolean {
        try {
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

        return true
    }

    /**
     * Used when the user declines to turn Bluetooth on; it closes this whole player screen with
     * RESULT_CANCELED, not just the Bluetooth flow.
     */
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; a
     * result with no data leaves connectStatus unchanged, while invalidateOptionsMenu rebuilds the
     * menu so the Bluetooth icon matches the new state.
     */
    private val bleActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val data = result.data ?: return@registerForActivityResult
        connectStatus = data.getConnectionStatus()
        invalidateOptionsMenu()
    }

    private fun showBleScreen() {
        // When the adapter is off, ensureBluetoothIsEnabled asks to enable it and returns false;
        // the enableBluetooth callback then calls this method again, and the second pass opens
        // BleActivity.
        if (resources.getBoolean(R.bool.isCyclicPower) && ensureBluetoothIsEnabled()) {
            val intent = Intent(this, BleActivity::class.java)
            intent.putVideoUrl(videoUrl)

            bleActivity.launch(intent)
        }
    }


    public override fun onStart() {
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
        // Seeks to the position the player already reports instead of calling play.
        binding.jwplayer.player.seek(binding.jwplayer.player.position)
    }

    public override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground, including while BleActivity
        // or the Bluetooth prompt is shown.
        binding.jwplayer.player.pause()
    }

    public override fun onStop() {
        super.onStop()
        binding.jwplayer.player.stop()
    }

    public override fun onDestroy() {
        super.onDestroy()

        // The overlay stops listening to player events before the player is stopped.
        mNativePlayerControls?.unSubscribeFromJWEvents()
        binding.jwplayer.player.stop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape is requested again after every configuration change, so the screen keeps the
        // user-landscape orientation.
        super.onConfigurationChanged(newConfig)
        // Enable landscape orientation as default.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    // This event will be called when the player is ready.
    override fun onReady(readyEvent: ReadyEvent) {
    }

    // This event will be called when the player enters a playing state.
    fun onJwPlay() {
        // After onPlay is observed that player has started, so we can hide the progress bar.
        binding.progressBar.visibility = View.GONE
        // Each call starts a new, unreferenced 120-second timer.
        startCountDownTimer()
    }

    // This event will be called when the player has been paused.
    fun onJwPause() {
    }

    // This event will be called when the player has completed its playlist.
    fun onJwComplete() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu
        menuInflater.inflate(R.menu.menu_jwplayerview, menu)
        // Connects the menu's media-route item to Cast, so the item shows available Cast devices.
        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)

        val chromeCast = menu.findItem(R.id.media_route_menu_item)

        val bluetoothItem = menu.findItem(R.id.bluetooth_item)
        val isCyclicPower = resources.getBoolean(R.bool.isCyclicPower)

        chromeCast?.icon = (ContextCompat.getDrawable(this, R.drawable.ic_chrome_cast))
        chromeCast?.icon?.setTint(ContextCompat.getColor(this, R.color.white))


        // connectStatus comes only from the BleActivity result; connected uses the
        // bluetooth-connected icon tinted with the app's secondary color, and anything else uses
        // the plain icon in white.
        if (connectStatus) {
            bluetoothItem?.icon = (ContextCompat.getDrawable(this, R.drawable.ic_baseline_bluetooth_connected_24))
            bluetoothItem?.icon?.setTint(Color.parseColor(ColorHelper.secondaryColor))
        } else {
            bluetoothItem?.icon = (ContextCompat.getDrawable(this, R.drawable.ic_baseline_bluetooth_24))
            bluetoothItem?.icon?.setTint(ContextCompat.getColor(this, R.color.white))
        }

        // The Bluetooth entry is shown only in builds where R.bool.isCyclicPower is true, the same
        // flag showBleScreen checks.
        bluetoothItem.isVisible = isCyclicPower
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar arrow goes through the same path as the system back button.
                onBackPressed()
                true
            }
            R.id.bluetooth_item -> {
                showBleScreen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        backPressed()
    }

    fun backPressed() {
        // Any active Cast session ends first, with stopCasting set to true, before navigating
        // away; mCastContext is always assigned in onCreate, so this call cannot hit an
        // uninitialized property.
        val sessionManager = mCastContext.sessionManager
        sessionManager.endCurrentSession(true)

        when (liveSessionFrom) {
            // From a live session, the reloadTrainingDay preference is set and BlockTabsActivity
            // is brought forward with a reload_screen extra; CLEAR_TOP removes the activities
            // above an existing instance of it, including this one, instead of calling finish.
            LiveSessionFrom.IsLiveSession.ordinal -> {
                val defaultPrefs = PreferenceHelper.defaultPrefs(this)
                PreferenceHelper.set(defaultPrefs, "reloadTrainingDay", true)

                val intent = Intent(this, BlockTabsActivity::class.java)

                // Return to the existing tabs screen, clearing the activities above it
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("reload_screen", resources.getString(R.string.tabLibrary))
                startActivity(intent)
            }
            else -> {
                // All other origins simply finish with the reverse slide animation.
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
        }
    }

    // Block Specific

    private fun ensureBluetoothIsEnabled(): Boolean {
        // No adapter means no request is made and the caller treats Bluetooth as unavailable.
        val adapter = bluetoothAdapter ?: return false

        return if (adapter.isEnabled) {
            true
        } else {
            enableBluetooth.launch(Unit)
            false
        }
    }

    /**
     * true reopens the Bluetooth screen flow; false (the user declined) closes the player.
     */
    private val enableBluetooth = registerForActivityResult(EnableBluetooth()) { result: Boolean ->
        if (!result) {
            cancelAndFinish()
        } else {
            showBleScreen()
        }
    }

    private fun startCountDownTimer() {
        // Two minutes with one-second ticks; onTick does nothing, so only onFinish has an effect.
        object : CountDownTimer(TimeUnit.SECONDS.toMillis(120), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Charging applies only to the live-session origin, to a non-null sessionInfo
                // whose status is not booked, and only when R.integer.appType equals
                // AppType.Block.ordinal; a booked session is never charged here.
                if (liveSessionFrom == LiveSessionFrom.IsLiveSession.ordinal) {
                    val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

                    sessionInfo?.let {
                        val isBooked = it.bookingStatus.lowercase() == BookingStatus.Booked.value
                        // A missing recentSiteID preference becomes an empty string, so the
                        // payment call always gets a non-null site ID.
                        val siteID = prefs.getString("recentSiteID", null) ?: ""
                        if (!isBooked) {
                            when (resources.getInteger(R.integer.appType)) {
                                AppType.Block.ordinal -> {
                                    bookingViewModel.makePaymentUsingCredits(PaymentType.Sessions.value, it.sessionID, PaymentModeType.ValidCredits.value, it.sessionDate, siteID
                                    , packageSubscriptionID, "true")
                                }
                            }
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Logs the booking result from onSessionBookingSuccess; a null value is ignored.
     */
    private val renderOnSuccess = Observer<BookingInfo> { bookingInfo ->
        bookingInfo?.let {
            LogEx.d(TAG, it.toString())
        }
    }

    /**
     * Logs only the message of the check-in response; a null value is ignored.
     */
    private val renderCheckInInfo = Observer<CheckInInfo> { checkInInfo ->
        checkInInfo?.let {
            LogEx.d(TAG, it.message)
        }
    }
}
