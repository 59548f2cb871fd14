/*
 * Shows the user's profile screen, built from values in the default shared preferences: full name,
 * email, and either a remote avatar loaded with Glide or an initials badge. Two view models do the
 * network work: site details decide whether the edit-profile row appears, and logout clears stored
 * preferences and restarts at the landing screen. Both view models feed one shared loading
 * observer and one shared error observer. A local "ProfileImage" broadcast redraws the header, and
 * leaving the screen either sends that broadcast or, when launched from the block tabs screen,
 * returns the image URL through setResult.
 */
package com.solvilin.client.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityProfileScreenBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.getUserShortName
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.viewmodel.LogOutViewModel
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel

class ViewProfileActivity : AppCompatActivity() {
    companion object {
        const val TAG = "ProfileActivity"
    }

    /**
     * Filled from the "screenType" extra and stays empty when the extra is absent; only the value
     * "BlockTabsActivity" changes how the screen exits.
     */
    private var screenType = ""
    private lateinit var binding: ActivityProfileScreenBinding
    private lateinit var logOutViewModel: LogOutViewModel
    private lateinit var siteDetailsViewModel: SiteDetailsViewModel
    /**
     * Assigned only when the stored site details JSON is non-empty, so every read is guarded with
     * isInitialized.
     */
    private lateinit var siteDetailsInfo: SiteDetailsInfo
    /**
     * Holds the credential-save-dialog flag across the full preference clear done on logout.
     */
    private var saveDialogFlagValue = false
    /**
     * Rereads name and image from preferences on each "ProfileImage" broadcast and redraws the
     * header the same way setupUI does, but leaves the email untouched; it is registered in
     * setupUI and unregistered in onDestroy.
     */
    private val profileImageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val pref = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val firstName: String = pref.getString("firstName", null) ?: ""
            val lastName: String = pref.getString("lastName", null) ?: ""
            binding.fullName.text =
                "$firstName $lastName"
            val profileImage = pref.getString("profileImage", null) ?: ""
            // An empty URL, or one pointing at the default no_image path, counts as having no
            // photo, so the initials badge is shown instead.
            if (TextUtils.isEmpty(profileImage) || profileImage.contains("/image/no_image.jpg")) {
                binding.profileImageView.visibility = View.GONE
                binding.noProfileImageLayout.visibility = View.VISIBLE
                binding.noProfileImageLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                binding.userName.text = firstName.getUserShortName(lastName)
            } else {
                binding.profileImageView.visibility = View.VISIBLE
                binding.noProfileImageLayout.visibility = View.GONE
                // Loads through the application context, which is non-null asserted, with a
                // secondary-colour placeholder shown until the image arrives.
                Glide.with(OFSApplication.context!!).load(profileImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                    .into(binding.profileImageView)
            }
        }
    }

    /**
     * setupViewModel must run before setupUI, because setupUI may call
     * siteDetailsViewModel.getSiteDetails() and would hit an uninitialized lateinit otherwise; the
     * observer properties it uses are initialized at construction, before onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        // Blanked before the toolbar becomes the action bar so no title text is shown.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setUpIntent()
        setupViewModel()
        setupUI()
    }

    private fun setUpIntent() {
        intent.getStringExtra("screenType")?.let {
            screenType = it
        }
    }

    /**
     * Both view models share isViewLoadingObserver and onMessageErrorObserver, so a load or error
     * from either one drives the same spinner and toasts.
     */
    private fun setupViewModel() {
        logOutViewModel =
            ViewModelProvider(
                this,
                MyViewModelFactory(application)
            ).get(LogOutViewModel::class.java)
        logOutViewModel.logOutLiveData.observe(this, renderLogOutData)
        logOutViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        logOutViewModel.onMessageError.observe(this, onMessageErrorObserver)

        siteDetailsViewModel =
            ViewModelProvider(
                this,
                MyViewModelFactory(application)
            ).get(SiteDetailsViewModel::class.java)
        siteDetailsViewModel.siteDetailsLiveData.observe(this, renderSiteDetails)
        siteDetailsViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        siteDetailsViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Runs only for a non-null logout result. The credentialSaveDialog flag is read before all
     * default preferences are cleared and then written back, so it is the one value that survives
     * logout.
     */
    private val renderLogOutData = Observer<String> {
        if (it != null) {
            val pref = PreferenceHelper.defaultPrefs(application)
            saveDialogFlagValue = pref.getBoolean("credentialSaveDialog", false)
            pref.edit().clear().apply()
            // When the isCyclicPower resource is true, the separate "ic_ble_devices" preference
            // file is also wiped.
            if (resources.getBoolean(R.bool.isCyclicPower)){
                OFSApplication.context?.getSharedPreferences("ic_ble_devices", Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
            }
            saveDialogFlag(saveDialogFlagValue)
            // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back cannot return to this
            // signed-out screen.
            val intent = Intent(this, LandingActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
    }

    private fun saveDialogFlag(saveDialogFlag: Boolean) {
        LogEx.d("LoginActivity", "Site Details $saveDialogFlag")
        val pref = PreferenceHelper.defaultPrefs(application)
        pref.set("credentialSaveDialog", saveDialogFlag)
    }

    /**
     * The delivered details are only logged; visibility is decided by rereading the stored
     * "siteDetailsResponse" JSON, so the row appears only if that preference holds editProfile
     * true when this runs.
     */
    private val renderSiteDetails = Observer<SiteDetailsInfo> {
        if (it != null) {
            LogEx.d(TAG, "Site Details $it")
            siteChangedParam()
        }
    }

    /**
     * While true, touches on the whole window are blocked with FLAG_NOT_TOUCHABLE; false hides
     * both indicators whatever the app type and restores touch.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            // The Block app type shows an animated loader through Glide; every other type uses the
            // plain progress bar.
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }


    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an ordinal index into the enum, so a value outside its range throws
        // rather than reaching the else branch. Both no-internet variants show the same fixed
        // string, the data and logic types show the server's msg, and ServerError opens the logout
        // dialog.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoDataLayout -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this)
            }
            else -> {
            }
        }
    }

    private fun setupUI() {

        // Registered before the header is drawn, so a broadcast arriving from this point on
        // refreshes it.
        LocalBroadcastManager.getInstance(this@ViewProfileActivity)
            .registerReceiver(
                profileImageReceiver,
                IntentFilter("ProfileImage")
            )

        //get user data from preference.
        val pref = PreferenceHelper.defaultPrefs(this)
        val firstName: String = pref.getString("firstName", null) ?: ""
        val lastName: String = pref.getString("lastName", null) ?: ""
        val email: String? = pref.getString("email", null)
        val profileImage: String = pref.getString("profileImage", null) ?: ""
        val siteId: String = pref.getString("recentSiteID", null) ?: ""
        val siteDetailsInfoJson: String = pref.getString("siteDetailsResponse", null) ?: ""
        val type = object : TypeToken<SiteDetailsInfo>() {}.type
        // An absent preference becomes an empty string and is skipped here, leaving
        // siteDetailsInfo uninitialized.
        if (siteDetailsInfoJson.isNotEmpty()) {
            siteDetailsInfo = Gson().fromJson(siteDetailsInfoJson, type)
        }
        // Cached details with editProfile true show the row at once. Otherwise a stored site ID
        // triggers a fresh fetch, and without one the cached check runs anyway. For example, with
        // cached editProfile false and recentSiteID "12", getSiteDetails is called, and the row
        // appears only if the stored JSON later reads true.
        if (::siteDetailsInfo.isInitialized && siteDetailsInfo.editProfile) {
            siteChangedParam()
        } else {
            if (siteId.isNotEmpty()) {
                siteDetailsViewModel.getSiteDetails()
            } else {
                siteChangedParam()
            }
        }

        if (TextUtils.isEmpty(profileImage) || profileImage.contains("/image/no_image.jpg")) {
            binding.profileImageView.visibility = View.GONE
            binding.noProfileImageLayout.visibility = View.VISIBLE
            binding.noProfileImageLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
            binding.userName.text = firstName.getUserShortName(lastName)
        } else {
            binding.profileImageView.visibility = View.VISIBLE
            binding.noProfileImageLayout.visibility = View.GONE
            Glide.with(OFSApplication.context!!).load(profileImage)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                .into(binding.profileImageView)
        }
        binding.fullName.text = "$firstName $lastName"
        // The email is non-null asserted, so a missing "email" preference throws here.
        binding.email.text = email!!.trim()
        binding.editProfileLayout.setOnClickListener {
            // Resets the stored country list before PropertiesActivity opens in "editProfile"
            // mode.
            pref.set("countryList", "")
            val intent = Intent(this, PropertiesActivity::class.java)
            intent.putExtra("screenType", "editProfile")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.billingHistoryLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@ViewProfileActivity,
                    BillingHistoryActivity::class.java
                )
            )
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.visitHistoryLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@ViewProfileActivity,
                    VisitHistoryActivity::class.java
                )
            )
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.policiesAgreementLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@ViewProfileActivity,
                    PoliciesAndAgreementsActivity::class.java
                )
            )
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.changePasswordLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@ViewProfileActivity,
                    ChangePasswordActivity::class.java
                )
            )
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // Only starts the request; navigation happens in renderLogOutData once the result arrives.
        binding.logOutLayout.setOnClickListener {
            logOutViewModel.logOut()
        }
    }

    /**
     * Only ever makes the edit row visible and never hides it, so its hidden state comes from the
     * layout; without stored JSON nothing changes.
     */
    private fun siteChangedParam() {
        val pref = PreferenceHelper.defaultPrefs(this)
        val siteDetailsInfoJson: String = pref.getString("siteDetailsResponse", null) ?: ""
        val type = object : TypeToken<SiteDetailsInfo>() {}.type
        if (siteDetailsInfoJson.isNotEmpty()) {
            val siteDetailsInfo = Gson().fromJson<SiteDetailsInfo>(siteDetailsInfoJson, type)
            if (siteDetailsInfo.editProfile) {
                binding.editProfileLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileImageReceiver)
        super.onDestroy()
    }

    /**
     * The toolbar home button runs the same exit logic as the system Back key before default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * backPressed already calls finish, and the default handling still runs afterwards.
     */
    override fun onBackPressed() {
        backPressed()
        super.onBackPressed()
    }

    /**
     * From the block tabs screen, result code 1 carries the stored image URL under
     * "blockUserProfile". Any other caller is told to refresh through the "ProfileImage"
     * broadcast, which this activity's own receiver is still registered for. Both paths finish
     * with the back animation.
     */
    fun backPressed() {
        if (screenType == "BlockTabsActivity") {
            val pref = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val profileImage: String = pref.getString("profileImage", null) ?: ""
            val intent = Intent()
            intent.putExtra(
                "blockUserProfile",
                profileImage
            )
            setResult(
                1,
                intent
            )
            finish()
        } else {
            val broadCastIntent = Intent("ProfileImage")
            val manager =
                LocalBroadcastManager.getInstance(this@ViewProfileActivity)
            manager.sendBroadcast(broadCastIntent)
            finish()
        }
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
