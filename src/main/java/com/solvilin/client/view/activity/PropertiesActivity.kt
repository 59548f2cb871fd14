/*
 * Runs the profile-properties screen for three flows chosen by the intent's "screenType" extra:
 * "editProfile", "signUp" and "customProperty". onCreate reads that extra, registers LiveData
 * observers on PropertiesViewModel and LogOutViewModel, sets up the header from stored
 * preferences, then asks the view model for properties. The property and section results fill
 * propertyList and sectionsList, and populateData turns them into section adapters. Those adapters
 * share postFields and the property objects with this activity, and edits flow back through the
 * postFieldsHashMap observer and commPreValueUpdate. Saving posts postFields, and a successful
 * save either finishes the screen or moves on to the tab screen, while a photo from the camera or
 * gallery is written to a cache file and uploaded on its own.
 */
package com.solvilin.client.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.databinding.ActivityPropertiesBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.alertForPermissionSetting
import com.solvilin.client.extensions.getUserShortName
import com.solvilin.client.extensions.isPermissionGranted
import com.solvilin.client.extensions.requestPermissionForCamera
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper.defaultPrefs
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.adapters.CommunicationPreferencesAdapter
import com.solvilin.client.view.adapters.EditProfileAdapter
import com.solvilin.client.view.adapters.PositionRecyclerViewAdapter
import com.solvilin.client.view.adapters.PropertiesAdapter
import com.solvilin.client.viewmodel.LogOutViewModel
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.profile.PropertiesViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class PropertiesActivity : AppCompatActivity(), CommunicationPreferenceListener {

    /**
     * Holds the label of the last option tapped in the photo dialog: "Take Photo", "Choose from
     * Library" or "Cancel".
     */
    private var userChosenTask: String = ""
    /**
     * Points at the cache file last written by onSelectFromGalleryResult or onCaptureImageResult;
     * each of them passes it to uploadProfileImage right after writing it.
     */
    private var multiPartPrfImageFile: File? = null
    private lateinit var binding: ActivityPropertiesBinding
    /**
     * Set only from the intent extra in setupIntent; compared against "editProfile", "signUp" and
     * "customProperty" across the class to pick the layout, the adapters and what happens after a
     * save.
     */
    private lateinit var screenType: String
    private lateinit var viewModel: PropertiesViewModel
    private lateinit var logOutViewModel: LogOutViewModel
    /**
     * Every property from the last profileLiveData emission. Section adapters get sublists of
     * these same objects, and onPostFieldsHashMapObserver writes edited values back into them.
     */
    private lateinit var propertyList: ArrayList<PropertiesValue>
    /**
     * Properties whose field type is CheckboxGroup or Toggle; communicationPreferencesSection
     * replaces this list with a fresh one each time it runs.
     */
    private lateinit var communicationPreferencesList: ArrayList<PropertiesValue>
    /**
     * Section titles in display order from sectionLiveData; populateData groups properties by
     * these titles only.
     */
    private lateinit var sectionsList: ArrayList<String>
    /**
     * Rebuilt by each populateData run that has properties; setAddress creates an empty one if
     * none exists yet.
     */
    private lateinit var sectionAdapter: PositionRecyclerViewAdapter
    /**
     * The field map sent by updateProperties. It is passed by reference to every section adapter,
     * merged into by onPostFieldsHashMapObserver, and overwritten per key by commPreValueUpdate.
     */
    private lateinit var postFields: HashMap<String, String>


    companion object {
        const val TAG = "PropertiesActivity"
    }

    /**
     * setupIntent runs first because setupUI reads screenType right away. getProperties runs last,
     * so every observer is registered and the views are in their starting state before any result
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPropertiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupIntent()
        setupViewModel()
        setupUI()
        // The save button stays hidden until profile or section data arrives; the NoInternetLayout
        // and NoDataLayout errors hide it again.
        binding.btnSaveAndContinue.visibility = View.GONE
        binding.recordNotFoundLayout.visibility = View.GONE
        viewModel.getProperties(screenType)
    }

    /**
     * The caller must supply the "screenType" extra. Without it the lateinit field stays unset,
     * and its first read in setupUI throws UninitializedPropertyAccessException.
     */
    private fun setupIntent() {
        intent.getStringExtra("screenType")?.let {
            screenType = it
        }
    }

    /**
     * Creates the collections that the observers and adapters share, wires the retry, log-out,
     * photo and save buttons, and fills the header from preferences. The stored "settingsResponse"
     * JSON must already be present, because it is parsed into a non-null SettingsInfo here and
     * again on every save tap.
     */
    private fun setupUI() {
        statusBarColor(this@PropertiesActivity, this@PropertiesActivity.window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        propertyList = ArrayList()
        sectionsList = ArrayList()
        communicationPreferencesList = ArrayList()
        postFields = HashMap()

        this@PropertiesActivity.setSecondaryColorContainedButton(binding.btnTryagain)
        binding.logOut.setTextColor(Color.parseColor(ColorHelper.secondaryColor))

        // Retry hides the no-internet layout and the save button, then repeats the same load; the
        // observers show the button again when data comes back.
        binding.btnTryagain.setOnClickListener {
            binding.btnSaveAndContinue.visibility = View.GONE
            binding.noInternetLayout.visibility = View.GONE
            viewModel.getProperties(screenType)
        }

        binding.logOut.setOnClickListener {
            logOutViewModel.logOut()
        }

        // The photo chooser opens only while a connection is reported; otherwise a toast appears
        // and nothing else changes.
        binding.editProfileImg.setOnClickListener {
            if(MethodHelper.isConnectingToInternet()){
                selectImage()
            } else {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }

        // Settings and the stored profile image are read again at tap time, so a photo uploaded
        // after setup (renderUpdateProfileImageData stores it) counts here. Example: a sign-up
        // screen with the photo flag and settings.profileImage both on, no edits (postFields
        // empty) and a real photo stored skips the request entirely and goes straight to the tab
        // screen.
        binding.btnSaveAndContinue.setOnClickListener {
            if(MethodHelper.isConnectingToInternet()){
                val defaults = defaultPrefs(this)
                val settingsResponse: String? = defaults["settingsResponse"]
                val type = object : TypeToken<SettingsInfo>() {}.type
                val settings: SettingsInfo = Gson().fromJson(settingsResponse, type)
                val profileImage: String = defaults["profileImage"] ?: ""

                val isProfilePhotoFlag = resources.getBoolean(R.bool.profilePhoto)
                // Edit-profile always submits. The photo rules below apply only when both the
                // resource flag and the server setting require a photo; otherwise the else branch
                // at the end submits directly.
                if (screenType == "editProfile"){
                    viewModel.updateProperties(screenType, postFields)
                } else if (isProfilePhotoFlag && settings.profileImage) {
                    // A photo counts as present when the stored value is non-empty and does not
                    // contain "/image/no_image.jpg". With nothing edited and a photo present, no
                    // request is needed, so pendingProperties is cleared here just as a successful
                    // save would clear it.
                    if (postFields.size == 0 && !profileImage.contains("/image/no_image.jpg") && profileImage.isNotEmpty()) {
                        defaults["pendingProperties"] = false
                        // The integer appType resource is compared with the ordinal of
                        // AppType.Block to choose between BlockTabsActivity and
                        // BottomMenuTabsActivity. finish() removes this screen so that back does
                        // not return to it.
                        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
                            startActivity(Intent(applicationContext, BlockTabsActivity::class.java))
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            finish()
                        } else {
                            startActivity(Intent(applicationContext, BottomMenuTabsActivity::class.java))
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            finish()
                        }
                    } else if (profileImage.contains("/image/no_image.jpg") || profileImage.isEmpty()) {
                        Toast.makeText(this, resources.getString(R.string.profilePhotoIsMandatory), Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.updateProperties(screenType, postFields)
                    }
                } else {
                    viewModel.updateProperties(screenType, postFields)
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }

        // The save button starts in the disabled style. Only validateButtonObserver, or
        // communicationPreferencesSection in one sign-up case, switches it to the contained style.
        this@PropertiesActivity.setDisabledButton(button = binding.btnSaveAndContinue)

        val defaults = defaultPrefs(this)

        val pendingProperties: Boolean = defaults["pendingProperties"] ?: false
        val firstName: String = defaults["firstName"] ?: ""
        val lastName: String = defaults["lastName"] ?: ""
        val siteName: String? = defaults["siteName"]
        binding.helloNameText.text = resources.getString(R.string.helloString) + " " + firstName
        val settingsResponse: String? = defaults["settingsResponse"]
        val type = object : TypeToken<SettingsInfo>() {}.type
        val settings: SettingsInfo = Gson().fromJson(settingsResponse, type)
        val profileImage: String = defaults["profileImage"] ?: ""

        // Edit profile shows a close icon, the section labels and either the stored photo or
        // initials made from the first and last name; log-out and the greeting texts are hidden.
        if (screenType == "editProfile") {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_cross)
            binding.toolbar.elevation = 8F
            binding.editProfileTextView.visibility = View.VISIBLE
            binding.profilePictureTextView.visibility = View.VISIBLE
            // Same "no photo" test as the save handler: an empty value or a path containing
            // "/image/no_image.jpg" shows the initials circle instead of loading the image.
            if (!TextUtils.isEmpty(profileImage) && !profileImage.contains("/image/no_image.jpg")) {
                binding.profileImageView.visibility = View.VISIBLE
                binding.noProfileImgLayout.visibility = View.GONE
                Glide.with(this).load(profileImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                    .into(binding.profileImageView)

            } else {
                binding.profileImageView.visibility = View.GONE
                binding.noProfileImgLayout.visibility = View.VISIBLE
                binding.noProfileImgLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                binding.userName.text = getUserShortName(firstName, lastName)
            }
            // Whether the photo can be changed depends only on the server setting, not on the
            // photo resource flag.
            if (settings.profileImage) {
                binding.editProfileImg.visibility = View.VISIBLE
            } else {
                binding.editProfileImg.visibility = View.GONE
            }
            binding.logOut.visibility = View.GONE
            binding.helloNameText.visibility = View.GONE
            binding.toContinueText.visibility = View.GONE
            binding.editProfileImg.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.btnSaveAndContinue.text = resources.getString(R.string.btnDone)
        } else {
            binding.toolbar.navigationIcon = null
            binding.toolbar.elevation = 0F
            if (resources.getBoolean(R.bool.profilePhoto)) {
                // A stored photo hides the whole photo area, so this screen asks only for
                // properties.
                if (!TextUtils.isEmpty(profileImage) && !profileImage.contains("/image/no_image.jpg")) {
                    binding.toContinueText.text = resources.getString(R.string.logInDescString)
                    if (screenType == "signUp") {
                        binding.toContinueText.text = resources.getString(R.string.signUpDescStartString) + " " + siteName + resources.getString(R.string.signUpDescEndString)
                    }
                    binding.noProfileImgLayout.visibility = View.GONE
                    binding.profileImageView.visibility = View.GONE
                    binding.editProfileImg.visibility = View.GONE
                } else if (pendingProperties) {
                    binding.toContinueText.text = resources.getString(R.string.logInProfilePhotoDescString)
                    if (screenType == "signUp") {
                        binding.toContinueText.text = resources.getString(R.string.signUpDescStartString) + " " + siteName + resources.getString(R.string.signUpDescString)
                    }
                    binding.profileImageView.visibility = View.GONE
                    binding.noProfileImgLayout.visibility = View.VISIBLE
                    binding.noProfileImgLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                    binding.userName.text = getUserShortName(firstName, lastName)
                    binding.editProfileImg.text = resources.getString(R.string.btnAdd)
                    if (settings.profileImage) {
                        binding.editProfileImg.visibility = View.VISIBLE
                    } else {
                        binding.toContinueText.text = resources.getString(R.string.logInDescString)
                        if (screenType == "signUp") {
                            binding.toContinueText.text = resources.getString(R.string.signUpDescStartString) + " " + siteName + resources.getString(R.string.signUpDescEndString)
                        }
                        binding.noProfileImgLayout.visibility = View.GONE
                        binding.profileImageView.visibility = View.GONE
                        binding.editProfileImg.visibility = View.GONE
                    }
                } else {
                    binding.toContinueText.text = resources.getString(R.string.addPhotoDescString)
                    if (screenType == "signUp") {
                        binding.toContinueText.text = resources.getString(R.string.signUpDescStartString) + " " + siteName + resources.getString(R.string.signUpProfileDescString)
                    }
                    binding.profileImageView.visibility = View.GONE
                    binding.noProfileImgLayout.visibility = View.VISIBLE
                    binding.noProfileImgLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                    binding.userName.text = getUserShortName(firstName, lastName)
                    binding.editProfileImg.text = resources.getString(R.string.btnAdd)
                    if (settings.profileImage) {
                        binding.editProfileImg.visibility = View.VISIBLE
                    } else {
                        binding.toContinueText.text = resources.getString(R.string.logInDescString)
                        if (screenType == "signUp") {
                            binding.toContinueText.text = resources.getString(R.string.signUpDescStartString) + " " + siteName + resources.getString(R.string.signUpDescEndString)
                        }
                        binding.noProfileImgLayout.visibility = View.GONE
                        binding.profileImageView.visibility = View.GONE
                        binding.editProfileImg.visibility = View.GONE
                    }
                }
            } else {
                binding.toContinueText.text = resources.getString(R.string.logInDescString)
                if (screenType == "signUp") {
                    binding.toContinueText.text = resources.getString(R.string.signUpDescStartString) + " " + siteName + resources.getString(R.string.signUpDescEndString)
                }
                binding.noProfileImgLayout.visibility = View.GONE
                binding.profileImageView.visibility = View.GONE
                binding.editProfileImg.visibility = View.GONE
            }
            binding.logOut.visibility = View.VISIBLE
            binding.helloNameText.visibility = View.VISIBLE
            binding.toContinueText.visibility = View.VISIBLE
            binding.editProfileTextView.visibility = View.GONE
            binding.profilePictureTextView.visibility = View.GONE
            binding.btnSaveAndContinue.text = resources.getString(R.string.btnSaveAndContinue)
        }
    }

    /**
     * Edit profile sends a local "ProfileImage" broadcast so that a registered receiver can
     * refresh, then closes with the back animation. The other flows call finishAffinity, which
     * also finishes the activities below this one in the task that share its affinity.
     */
    fun backPressed() {
        if (this.screenType == "editProfile") {
            val intent = Intent("ProfileImage")
            val bm = LocalBroadcastManager.getInstance(this)
            bm.sendBroadcast(intent)
            finish()
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        } else {
            finishAffinity()
        }
    }

    /**
     * The toolbar's home icon leads to the same exit as the back key; the item is still passed on
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super.onBackPressed runs first and starts the default finish; backPressed then adds the
     * broadcast or finishAffinity on top of it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Both view models come from ViewModelProvider scoped to this activity and built by the same
     * factory with an empty argument array, so they survive configuration changes. The loading and
     * error observers are shared, so requests from either model drive the same loader and
     * messages.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this@PropertiesActivity,
            MyViewModelFactory(
                application,
                arrayOf()
            )
        )[PropertiesViewModel::class.java]
        viewModel.profileLiveData.observe(this@PropertiesActivity, renderProfileData)
        viewModel.sectionLiveData.observe(this@PropertiesActivity, renderSectionData)
        viewModel.updatePropertiesInfoLiveData.observe(this@PropertiesActivity, renderUpdatePropertiesInfoData)
        viewModel.updateProfileImageLiveData.observe(this@PropertiesActivity, renderUpdateProfileImageData)
        viewModel.isViewLoading.observe(this@PropertiesActivity, isViewLoadingObserver)
        viewModel.onMessageError.observe(this@PropertiesActivity, onMessageErrorObserver)
        viewModel.postFieldsHashMap.observe(this@PropertiesActivity, onPostFieldsHashMapObserver)
        viewModel.validateButton.observe(this@PropertiesActivity, validateButtonObserver)

        logOutViewModel = ViewModelProvider(this@PropertiesActivity, MyViewModelFactory(application, arrayOf())).get(LogOutViewModel::class.java)
        logOutViewModel.logOutLiveData.observe(this@PropertiesActivity, renderLogOutData)
        logOutViewModel.isViewLoading.observe(this@PropertiesActivity, isViewLoadingObserver)
        logOutViewModel.onMessageError.observe(this@PropertiesActivity, onMessageErrorObserver)
    }

    /**
     * Each emission replaces the property list, and a null emission leaves it empty. It then
     * rebuilds the sections through populateData, which does nothing while the list is empty, so
     * the previous adapter stays.
     */
    private val renderProfileData = Observer<ArrayList<PropertiesValue>?> {
        binding.btnSaveAndContinue.visibility = View.VISIBLE
        binding.noInternetLayout.visibility = View.GONE
        binding.recordNotFoundLayout.visibility = View.GONE
        propertyList.clear()
        communicationPreferencesList.clear()
        if (it != null) {
            LogEx.d(TAG, "Profile Data $it")
            propertyList.addAll(it)
        }
        populateData()
    }

    /**
     * Only stores the titles and does not rebuild. Grouping therefore uses whatever titles were
     * stored when profile data last triggered populateData, so sections must arrive first to
     * appear.
     */
    private val renderSectionData = Observer<ArrayList<String>?> {
        binding.btnSaveAndContinue.visibility = View.VISIBLE
        binding.noInternetLayout.visibility = View.GONE
        binding.recordNotFoundLayout.visibility = View.GONE
        sectionsList.clear()
        if (it != null) {
            LogEx.d(TAG, "Section $it")
            sectionsList.addAll(it)
        }
    }

    /**
     * Runs after a successful save. isSignUp is cleared for every flow. Edit profile shows the
     * server message, broadcasts "ProfileImage" and closes. Custom-property and sign-up flows
     * clear pendingProperties and open the tab screen that matches appType. Any other screenType
     * only clears the flag.
     */
    private val renderUpdatePropertiesInfoData = Observer<UpdatePropertiesInfo?> {
        it?.let { updatePropertiesInfo ->
            LogEx.d(TAG, "Update Properties Info $updatePropertiesInfo")
            // Uses the application context, which reads the same default preferences file as the
            // activity context used elsewhere.
            val defaults = defaultPrefs(OFSApplication.getContext())
            defaults["isSignUp"] = false
            if (screenType == "editProfile") {
                Toast.makeText(this, updatePropertiesInfo.message, Toast.LENGTH_SHORT).show()
                val intent = Intent("ProfileImage")
                val bm = LocalBroadcastManager.getInstance(this)
                bm.sendBroadcast(intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            } else if(screenType == "customProperty") {
                defaults["pendingProperties"] = false
                if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
                    startActivity(Intent(applicationContext, BlockTabsActivity::class.java))
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    finish()
                } else {
                    startActivity(Intent(applicationContext, BottomMenuTabsActivity::class.java))
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    finish()
                }
            } else if (screenType == "signUp") {
                defaults["pendingProperties"] = false
                if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
                    startActivity(Intent(applicationContext, BlockTabsActivity::class.java))
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    finish()
                } else {
                    startActivity(Intent(applicationContext, BottomMenuTabsActivity::class.java))
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    finish()
                }
            }
        }
    }

    /**
     * Runs after a photo upload. An empty or placeholder image from the server keeps the initials
     * circle and stores nothing.
     */
    private val renderUpdateProfileImageData = Observer<UpdateProfileImageInfo?> {
        it?.let { updateProfileImageInfo ->
            LogEx.d(TAG, "Update Profile Image Data $updateProfileImageInfo")
            Toast.makeText(this, updateProfileImageInfo.message, Toast.LENGTH_SHORT).show()
            val defaults = defaultPrefs(this)
            val firstName: String = defaults["firstName"] ?: ""
            val lastName: String = defaults["lastName"] ?: ""
            if (TextUtils.isEmpty(updateProfileImageInfo.image) || updateProfileImageInfo.image.contains("/image/no_image.jpg")) {
                binding.profileImageView.visibility = View.GONE
                binding.noProfileImgLayout.visibility = View.VISIBLE
                binding.noProfileImgLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                binding.userName.text = getUserShortName(firstName, lastName)
            } else {
                // The upload succeeded, so validation runs again on the current properties to
                // refresh the save button. The image URL is stored so that the next save tap sees
                // a photo, and the add button is relabelled as edit.
                viewModel.validateButton(propertyList)
                binding.profileImageView.visibility = View.VISIBLE
                binding.noProfileImgLayout.visibility = View.GONE
                defaults["profileImage"] = updateProfileImageInfo.image
                Glide.with(this).load(updateProfileImageInfo.image)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                    .into(binding.profileImageView)
                binding.editProfileImg.text = resources.getString(R.string.btnEdit)
            }
        }
    }

    /**
     * Any non-null log-out result clears every stored preference. LandingActivity then starts with
     * NEW_TASK and CLEAR_TASK, so no screen of the old session stays in the back stack.
     */
    private val renderLogOutData = Observer<String?> {
        if (it != null) {
            defaultPrefs(application).edit().clear().apply()
            val intent = Intent(this@PropertiesActivity, LandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
    }

    /**
     * While loading, save is styled disabled and a loader is shown: an animated drawable for the
     * Block app type, the progress bar otherwise. FLAG_NOT_TOUCHABLE stops all touches on this
     * window. Finishing hides both loaders and restores touch, but leaves the save button style to
     * the next validateButton result.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            this@PropertiesActivity.setDisabledButton(binding.btnSaveAndContinue)
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * errorType is read as an ordinal index into NetworkErrorType.values(), so it must lie within
     * that enum's range. Message types only toast. Layout types swap which full-screen layout is
     * visible and hide save. ServerError opens the log-out dialog. Any remaining type is ignored.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this@PropertiesActivity, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                binding.btnSaveAndContinue.visibility = View.GONE
                binding.recordNotFoundLayout.visibility = View.GONE
                binding.noInternetLayout.visibility = View.VISIBLE
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this@PropertiesActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataLayout -> {
                binding.btnSaveAndContinue.visibility = View.GONE
                binding.noInternetLayout.visibility = View.GONE
                binding.recordNotFoundLayout.visibility = View.VISIBLE
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this@PropertiesActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this@PropertiesActivity)
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(this@PropertiesActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
            else -> {

            }
        }
    }

    /**
     * Merges a batch of edited values into postFields. It copies each value back onto the matching
     * property, then adds any property still missing from postFields with its current value. A
     * null fieldValue is stored as an empty text and a null fieldName as the key "null", because
     * toString is called on the nullable name.
     */
    private val onPostFieldsHashMapObserver = Observer<HashMap<String, String>?> {
        LogEx.d(TAG, "Post Fields $it")
        // putAll runs first, so a key in the batch overwrites the older value. Example: postFields
        // holds firstName="A", the batch holds firstName="B", and lastName's property value is
        // "C". Afterwards firstName is "B" in both postFields and its property, and lastName is
        // added as "C". Validation runs last, so it sees the updated property values.
        it?.let { hashMap ->
            postFields.putAll(hashMap)
            for (property in propertyList) {
                if (hashMap.containsKey(property.fieldName)) {
                    property.fieldValue = hashMap[property.fieldName]
                }
                if (!postFields.containsKey(property.fieldName)) {
                    postFields[property.fieldName.toString()] = property.fieldValue ?: ""
                }
            }
            viewModel.validateButton(propertyList)
        }
    }

    /**
     * Switches the save button between the contained and disabled styles that the project's
     * extension functions apply.
     */
    private val validateButtonObserver = Observer<Boolean> {
        LogEx.d(TAG, "validate Button $it")
        if (it) {
            this@PropertiesActivity.setContainedButton(binding.btnSaveAndContinue)
        } else {
            this@PropertiesActivity.setDisabledButton(binding.btnSaveAndContinue)
        }
    }

    /**
     * Groups propertyList into one section per title in sectionsList. The match is case-sensitive
     * (ignoreCase false), and the communication-preferences title is always skipped because that
     * group has its own list. Titles with no matching properties are dropped, and properties whose
     * section is not listed are not shown. Example: titles [A, B] with properties in sections A, A
     * and C give one section A of two items. Edit profile uses EditProfileAdapter, validates first
     * and always adds communication preferences; other flows use PropertiesAdapter and add them
     * only for sign-up.
     */
    fun populateData() {
        if (screenType == "editProfile") {
            if (propertyList.size > 0) {
                // Validation is requested before the adapters are built, so the button state does
                // not wait for the first edit.
                viewModel.validateButton(propertyList)
                sectionAdapter = PositionRecyclerViewAdapter()
                for (title in sectionsList) {
                    val tempPropertyList = ArrayList<PropertiesValue>()
                    for (property in propertyList) {
                        if (property.fieldSection.equals(title, false) && title != resources.getString(R.string.communicationPreferences)) {
                            tempPropertyList.add(property)
                        }
                    }
                    if (tempPropertyList.size > 0) {
                        sectionAdapter.addSection(
                            EditProfileAdapter(
                                this@PropertiesActivity,
                                title,
                                tempPropertyList,
                                postFields,
                                viewModel
                            )
                        )
                    }
                }
                // A new layout manager, animator and adapter are set on every rebuild, which
                // replaces any sections shown before.
                val linearLayoutManager = LinearLayoutManager(this@PropertiesActivity)
                binding.profileRecyclerView.layoutManager = linearLayoutManager
                binding.profileRecyclerView.itemAnimator = DefaultItemAnimator()
                binding.profileRecyclerView.adapter = sectionAdapter
                //set communication preferences section for edit profile screen
                communicationPreferencesSection()
            }
        } else {
            if (propertyList.size > 0) {
                sectionAdapter = PositionRecyclerViewAdapter()
                for (title in sectionsList) {
                    val tempPropertyList = ArrayList<PropertiesValue>()
                    for (property in propertyList) {
                        if (property.fieldSection.equals(title, false) && title != resources.getString(R.string.communicationPreferences)) {
                            tempPropertyList.add(property)
                        }
                    }
                    if (tempPropertyList.size > 0) {
                        sectionAdapter.addSection(
                            PropertiesAdapter(
                                this@PropertiesActivity,
                                title,
                                tempPropertyList,
                                postFields,
                                viewModel
                            )
                        )
                    }
                }
                val linearLayoutManager = LinearLayoutManager(this@PropertiesActivity)
                binding.profileRecyclerView.layoutManager = linearLayoutManager
                binding.profileRecyclerView.itemAnimator = DefaultItemAnimator()
                binding.profileRecyclerView.adapter = sectionAdapter

                //set communication preferences section for signUp screen
                if (screenType == "signUp") {
                    communicationPreferencesSection()
                }
            }
        }
    }

    //handle selected address result
    private fun setAddress(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val addressType = data?.getIntExtra("addressType", 0)
            val address = data?.getStringExtra("selectAddressString")
            val countryShortName = data?.getStringExtra("countryShortName")
            val stateShortName = data?.getStringExtra("stateShortName")
            val city = data?.getStringExtra("city")

            // If no sections have been built yet, an empty adapter avoids the lateinit exception
            // and the loop below does nothing.
            if (!this::sectionAdapter.isInitialized) {
                sectionAdapter = PositionRecyclerViewAdapter()
            }
            for (section in sectionAdapter.copyOfSectionsMap.values) {
                if (section is FilterableSection) {
                    (section as FilterableSection)
                        .updatePlace(address, addressType, countryShortName, stateShortName, city)
                }
            }
            populateData()
        }
    }

    /**
     * Shows a three-option dialog and matches the choice by its label text. Camera: if permission
     * is missing it is requested on Android M and later, and the result arrives in
     * onRequestPermissionsResult; if it is granted, the camera opens at once. Gallery opens the
     * picker. Any exception is printed and the dialog is skipped.
     */
    private fun selectImage() {
        try {
            val layoutItems = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
            val builder = AlertDialog.Builder(this@PropertiesActivity)
            builder.setTitle("Add profile photo")
            builder.setItems(layoutItems) { dialog, item ->
                try {
                    if (layoutItems[item] == "Take Photo") {
                        userChosenTask = "Take Photo"
                        if (!isPermissionGranted(Manifest.permission.CAMERA, this@PropertiesActivity)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissionForCamera(this)
                            }
                        } else {
                            cameraIntent()
                        }
                    } else if (layoutItems[item] == "Choose from Library") {
                        userChosenTask = "Choose from Library"
                        galleryIntent()
                    } else if (layoutItems[item] == "Cancel") {
                        userChosenTask = "Cancel"
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selects communication preferences by field type (CheckboxGroup or Toggle), whatever section
     * they belong to, and shows them in a separate list. This activity is passed both as the
     * context and as the CommunicationPreferenceListener, so toggles come back through
     * commPreValueUpdate. When nothing matches, the list's visibility is left unchanged.
     */
    private fun communicationPreferencesSection() {
        val defaults = defaultPrefs(this@PropertiesActivity)
        val isSignUp: Boolean = defaults["isSignUp"] ?: false
        communicationPreferencesList.clear()
        // The filter builds a new ArrayList, and that new instance is the one the adapter below
        // receives.
        communicationPreferencesList = propertyList.filter { property -> property.fieldType == PropertyFieldType.CheckboxGroup.value || property.fieldType == PropertyFieldType.Toggle.value }.toCollection(ArrayList())
        if (communicationPreferencesList.size > 0) {
            binding.communicationRecyclerView.visibility = View.VISIBLE
            // On a stored sign-up session whose first section is communication preferences, save
            // takes the contained style straight away, without waiting for validation.
            if (sectionsList.size > 0 && isSignUp) {
                if (sectionsList[0] == OFSApplication.getContext()?.resources?.getString(
                        R.string.communicationPreferences
                    ).toString()
                ) {
                    this@PropertiesActivity.setContainedButton(binding.btnSaveAndContinue)
                }
            }
            //set communication Preferences recycler view
            val linearLayoutManager = LinearLayoutManager(this@PropertiesActivity)
            binding.communicationRecyclerView.layoutManager = linearLayoutManager
            binding.communicationRecyclerView.itemAnimator = DefaultItemAnimator()
            val communicationPreferencesAdapter =
                CommunicationPreferencesAdapter(
                    this,
                    this@PropertiesActivity,
                    communicationPreferencesList
                )
            binding.communicationRecyclerView.adapter = communicationPreferencesAdapter
        }
    }

    /**
     * Only request code 3 is handled. A granted first result opens the camera; a denial or an
     * empty result array shows alertForPermissionSetting.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraIntent()
            } else {
                alertForPermissionSetting(this@PropertiesActivity)
            }
        }
    }

    /**
     * Only RESULT_OK results are handled: 1100 is the address picker, 3 the gallery pick and 2 the
     * camera capture, with camera data ignored when null. Failures while decoding or writing the
     * image are caught and printed, so the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == RESULT_OK) {
                when (requestCode) {
                    1100 -> {
                        setAddress(resultCode, data)
                    }
                    3 -> {
                        onSelectFromGalleryResult(data)
                    }
                    2 -> if (data != null) onCaptureImageResult(data)
                    else -> {
                        LogEx.d(TAG, "else")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The file name comes from "clientID"; a null id produces "null.webp". Each pick overwrites the
     * same cache file, which is then uploaded.
     */
    private fun onSelectFromGalleryResult(data: Intent?) {
        val defaults = defaultPrefs(OFSApplication.getContext())
        val clientID: String? = defaults["clientID"]
        if (data != null) {
            if (!MethodHelper.isNull(data)) {
                val selectedImageUri = data.data
                // Decodes the full-size image behind the picked content URI into memory before
                // re-encoding it.
                val bm = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                val path = File(cacheDir, "images")
                path.mkdirs()
                // Writes into cacheDir/images, which mkdirs creates on first use. The name comes
                // from the stored "clientID", so camera and gallery picks share the same file.
                val fo = FileOutputStream("$path/$clientID.webp")
                bm?.compress(Bitmap.CompressFormat.WEBP, 100, fo)
                // The stream is closed before the File object is made and uploaded, so the upload
                // reads a complete file.
                fo.close()
                val imagesDir = File(cacheDir, "images")
                multiPartPrfImageFile = File(imagesDir, "/$clientID.webp")
                binding.profileImageView.setImageBitmap(bm)

                multiPartPrfImageFile?.let { multiPartPrfImageFileLet ->
                    viewModel.uploadProfileImage(multiPartPrfImageFileLet)
                }
            }
        }
    }

    /**
     * Without an output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap under the "data"
     * extra, so that thumbnail is what gets saved and uploaded. A missing bitmap does nothing.
     * Otherwise the steps are the same as for a gallery pick: WEBP at quality 100 into
     * cacheDir/images/<clientID>.webp, shown at once, then uploaded.
     */
    private fun onCaptureImageResult(data: Intent?) {
        val defaults = defaultPrefs(OFSApplication.getContext())
        val clientID: String? = defaults["clientID"]
        if (data != null) {
            if (!MethodHelper.isNull(data)) {
                val bm = data.extras?.get("data") as Bitmap?
                if (bm != null) {
                    val path = File(cacheDir, "images")
                    path.mkdirs()
                    val fo = FileOutputStream("$path/$clientID.webp")
                    bm.compress(Bitmap.CompressFormat.WEBP, 100, fo)
                    fo.close()
                    val imagesDir = File(cacheDir, "images")
                    multiPartPrfImageFile = File(imagesDir, "/$clientID.webp")
                    binding.profileImageView.setImageBitmap(bm)

                    multiPartPrfImageFile?.let { multiPartPrfImageFileLet ->
                        viewModel.uploadProfileImage(multiPartPrfImageFileLet)
                    }
                }
            }
        }
    }

    /**
     * The camera starts only when some activity resolves ACTION_IMAGE_CAPTURE; otherwise nothing
     * happens. Its result returns with request code 2.
     */
    private fun cameraIntent() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, 2)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the system picker over external-storage images; its result returns with request code
     * 3, the same number the permission callback checks, though the two arrive through separate
     * callbacks.
     */
    private fun galleryIntent() {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3)
    }

    /**
     * Sections that accept an address implement this; setAddress passes each of them the picker's
     * values, any of which may be null.
     */
    interface FilterableSection {
        fun updatePlace(
            address: String?,
            addressType: Int?,
            countryShortName: String?,
            stateShortName: String?,
            city: String?
        )
    }

    /**
     * Called by CommunicationPreferencesAdapter. An empty string means "leave unchanged", and any
     * non-empty value replaces that key in postFields. Example: ("1", "", "") sets emailOptIn to
     * "1" and keeps smsOptIn and masterUnsubscribe as they were. The save button is not validated
     * again here.
     */
    override fun commPreValueUpdate(emailCheckedValue: String, smsCheckedValue: String, masterUnsubscribeCheckedValue: String) {
        if (emailCheckedValue.isNotEmpty()) {
            if (postFields.containsKey("emailOptIn")) {
                postFields.remove("emailOptIn")
            }
            postFields["emailOptIn"] = emailCheckedValue
        }
        if (smsCheckedValue.isNotEmpty()) {
            if (postFields.containsKey("smsOptIn")) {
                postFields.remove("smsOptIn")
            }
            postFields["smsOptIn"] = smsCheckedValue
        }
        if (masterUnsubscribeCheckedValue.isNotEmpty()) {
            if (postFields.containsKey("masterUnsubscribe")) {
                postFields.remove("masterUnsubscribe")
            }
            postFields["masterUnsubscribe"] = masterUnsubscribeCheckedValue
        }
    }
}
