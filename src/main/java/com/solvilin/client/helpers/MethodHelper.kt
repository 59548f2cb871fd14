/*
 * Collects shared Android helpers for the client: screen-density naming, wiping app storage,
 * connectivity checks, alert and session-expired dialogs, styled toasts, and rules that decide
 * whether content is shown. Many helpers read the default preferences, either through the prefs
 * field or by opening PreferenceHelper.defaultPrefs per call, and decide from stored keys such as
 * "siteRegion", "siteName", "timezone" and JSON strings parsed with Gson. The headline, article,
 * category, sub-category and content-banner checks each run a region exclusion test first and only
 * then a private location exclusion test, so an item is shown only when neither list names the
 * stored value. Time helpers format the current moment in the stored site zone, and the session
 * helpers join date and time fields of SessionInfo into one string before converting or comparing
 * them. The logout dialogs clear all default preferences before restarting at LandingActivity in a
 * cleared task.
 */
package com.solvilin.client.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.CategoryInfo
import com.solvilin.client.data.response.ContentBannerInfo
import com.solvilin.client.data.response.ExerciseType
import com.solvilin.client.data.response.HeadlineInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.data.response.TrainingType
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.calculateStartTimeDifferenceForBlock
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getAcronyms
import com.solvilin.client.extensions.serverToLocal
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.block.BlockFeature

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * A Kotlin object, so one instance per process holds the screen-size fields and the preferences
 * handle; prefs is built from OFSApplication.context when the object is first touched, so that
 * context has to be set by then.
 */
object MethodHelper {

    /**
     * Starts at 0 and is only assigned from outside this object; reading it before then yields 0.
     */
    var screenWidth: Int = 0

    /**
     * Starts at 0 and is only assigned from outside this object, like screenWidth.
     */
    var screenHeight: Int = 0

    /**
     * Created once at object initialisation and read only by the siteTimezone getter; the other
     * helpers open the default preferences themselves on each call.
     */
    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)

    /**
     * Read on each use, so the site-time helpers follow the stored "timezone". If the key is
     * missing it becomes "", and TimeZone.getTimeZone falls back to GMT for an ID it does not
     * recognise.
     */
    val siteTimezone: String get() = prefs.getString("timezone", null) ?: ""

    /**
     * Checks thresholds from the highest down, so the first match wins: a density of 2.625 fails
     * 4.0 and 3.0, passes 2.0 and returns "xhdpi"; a value below 1.0, such as 0.75, returns
     * "ldpi".
     */
    fun getDensityName(context: Context): String {
        val density = context.resources.displayMetrics.density.toDouble()
        if (density >= 4.0) {
            return "xxxhdpi"
        }
        if (density >= 3.0) {
            return "xxhdpi"
        }
        if (density >= 2.0) {
            return "xhdpi"
        }
        if (density >= 1.5) {
            return "hdpi"
        }
        return if (density >= 1.0) {
            "mdpi"
        } else "ldpi"
    }

    /**
     * Clear Application Data, keeping the lib directory
     *
     * @param mContext any context of the application
     */
    fun clearApplicationData(mContext: Context) {
        // The parent of the cache directory is the app's own data directory, so the loop below
        // walks each of its top-level entries.
        val cache = File(mContext.cacheDir.parent)
        if (cache.exists()) {
            val children: Array<String> = cache.list()
            for (s in children) {
                // Only the entry named exactly "lib" survives; every other top-level entry, file
                // or directory, goes through deleteDir.
                if (s != "lib") {
                    deleteDir(File(cache, s))
                }
            }
        }
    }


    /**
     * Method will Delete Directory
     */
    fun deleteDir(dir: File?): Boolean {
        // Depth-first: children are removed before their directory, because File.delete only
        // removes an empty directory. The first child that cannot be deleted stops the walk and
        // returns false, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success: Boolean = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // Reached for a plain file, or for a directory once all its children are gone; the result
        // says whether this entry itself was removed.
        return dir!!.delete()
    }


    /**
     * Check if Internet is Connected or not.
     *
     * @return true or false
     */
    fun isConnectingToInternet(): Boolean {
        // Uses the application context, so it can be called without an activity; activeNetworkInfo
        // is null when no network is active, and that case yields false.
        val cm = OFSApplication.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }

    /**
     * Logout Dialog Fragments, this dialog displays Session Expired Error message
     */
    fun logoutDialogFragment(context: FragmentActivity?) {
        // When the activity is null nothing is shown; inside apply, this refers to the
        // FragmentActivity, so the builder and the resources come from it.
        context?.apply {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.labelError))
            builder.setMessage(resources.getString(R.string.labelSessionExpired))
            // Pressing OK clears every key in the default preferences, including those the region,
            // timezone and profile-photo helpers here read, and then opens LandingActivity.
            builder.setPositiveButton(resources.getString(R.string.btnOk)) { dialog, _ ->
                PreferenceHelper.defaultPrefs(context).edit().clear().apply()
                val intent = Intent(context, LandingActivity::class.java)
                // NEW_TASK together with CLEAR_TASK finishes the activities already in the task,
                // so the back button cannot return to the screens the user was on.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
                // Applies the back-style animation to the transition started just above.
                context.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                dialog.dismiss()
            }
            val dialog = builder.create()
            // Not cancelable, so back presses and outside touches do nothing and the OK button is
            // the only way to close it.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Logout Dialog, this dialog displays Session Expired Error message
     */
    fun logoutDialog(context: Activity) {
        // Same session-expired flow as logoutDialogFragment, but for a non-null Activity that is
        // used directly.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(R.string.labelError))
        builder.setMessage(context.resources.getString(R.string.labelSessionExpired))
        builder.setPositiveButton(context.resources.getString(R.string.btnOk)) { dialog, _ ->
            PreferenceHelper.defaultPrefs(context).edit().clear().apply()
            val intent = Intent(context, LandingActivity::class.java)
            // As in logoutDialogFragment, the task is cleared so LandingActivity becomes the only
            // screen left.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows msg under the standard error title; OK only closes the dialog and nothing else
     * happens, and since the dialog is not cancelable, OK is the only way out.
     */
    fun deepLinkErrorDialog(context: Activity,msg:String?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(R.string.labelError))
        builder.setMessage(msg)
        builder.setPositiveButton(context.resources.getString(R.string.btnOk)) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * check String Null or Not
     */
    fun isNull(`object`: Any?): Boolean {
        // Treats null, text that is blank after trimming, and the literal words "null" and "Null"
        // as null; for example "  null " trims to "null" and gives true, while "NULL" gives false.
        if (`object` == null)
            return true
        var strObject: String
        try {
            // This trim removes every character whose code is at or below a space, which covers
            // control characters as well; an exception thrown by toString is also reported as
            // null.
            strObject = `object`.toString().trim { it <= ' ' }
        } catch (e: Exception) {
            return true
        }
        return strObject.isEmpty() || strObject == "null" || strObject == "Null"
    }


    /**
     * Show Alert Dialog with multiple buttons
     *
     * @param activity application activity
     * @param title Alert title content
     * @param msg Alert message content
     * @param btnPositiveText click button text value
     * @param btnNegativeText negative button text value
     * @param onClickCallback button click callback method
     */
    fun alertDialogMultiple(
        activity: Activity, title: String, msg: String,
        btnPositiveText: String, btnNegativeText: String, onClickCallback: ((Int) -> Unit)
    ) {
        // Only the positive button reaches onClickCallback, which receives the button id
        // DialogInterface.BUTTON_POSITIVE; the negative button just closes the dialog, so the
        // callback never hears about a refusal.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(btnPositiveText) { _, which -> onClickCallback.invoke(which) }
        builder.setNegativeButton(btnNegativeText) { _, _ -> }
        val dialog = builder.create()
        // Not cancelable, so the user has to pick one of the two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Show Default System Alert Dialog
     *
     * @param activity application activity
     * @param title Alert title exe: Error
     * @param msg Alert message content exe: no data found
     * @param btnText button text value exe: Ok
     */
    fun alertDialog(activity: Activity, title: String, msg: String, btnText: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(msg)
        // The single button is registered as the negative button with an empty listener, so
        // tapping it only closes the dialog.
        builder.setNegativeButton(btnText) { _, _ -> }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Show Toast Message with the given background color below the action bar
     * Input: Toast message
     */
    fun showColorToast(context: Context, message: String, color: Int, offset: Int) {
        // Each styling step below goes through a safe call on toast.view, so when the view is null
        // only the gravity and show calls take effect.
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val view = toast.view
        // color is taken as a resource id for the background, not as a colour value.
        view?.setBackgroundResource(color)
        // android.R.id.message is the TextView inside the standard toast layout that holds the
        // message text.
        val tv_bottom_toast: TextView? = view?.findViewById(android.R.id.message)
        tv_bottom_toast?.setTextColor(Color.WHITE)
        val tv_drawable = ContextCompat.getDrawable(context, R.drawable.booked)
        if (tv_drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Tints the booked icon white; BlendModeColorFilter exists only from Android Q
                // (API 29), so older versions take the PorterDuff branch.
                tv_drawable.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_IN)
            } else {
                tv_drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
            // Puts the icon at the start of the text with 15 px between them.
            tv_bottom_toast?.setCompoundDrawablesWithIntrinsicBounds(tv_drawable, null, null, null)
            tv_bottom_toast?.compoundDrawablePadding = 15
        }
        tv_bottom_toast?.typeface =
            Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
        var actionBarSize = 0
        val tv = TypedValue()
        // resolveAttribute with resolveRefs set to true follows theme references, and
        // complexToDimensionPixelSize converts the dimension to pixels, for example 56 dp at
        // density 2.0 gives 112 px. If the theme has no actionBarSize the value stays 0 and the
        // toast sits at the very top.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        // Anchors the toast at the top-start corner and moves it down by the action bar height, so
        // it appears just under the bar.
        toast.setGravity(Gravity.TOP or Gravity.START, 0, actionBarSize)
        toast.show()
    }

    /**
     * Show check-in the toast message
     */
    @SuppressLint("RtlHardcoded")
    fun showColorToastCheckIn(context: Context, message: String, color: Int, offset: Int) {
        // Styled like showColorToast with the same booked icon, white text and font; it differs
        // only in the vertical position chosen below.
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val view = toast.view
        view?.setBackgroundResource(color)
        val tvBottomToast: TextView? = view?.findViewById(android.R.id.message)
        tvBottomToast?.setTextColor(Color.WHITE)
        val tvDrawable = ContextCompat.getDrawable(context, R.drawable.booked)
        if (tvDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tvDrawable.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_IN)
            } else {
                tvDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
            tvBottomToast?.setCompoundDrawablesWithIntrinsicBounds(tvDrawable, null, null, null)
            tvBottomToast?.compoundDrawablePadding = 15
        }
        tvBottomToast?.typeface =
            Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
        val tv = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        // Places the toast offset pixels below the top-start corner.
        toast.setGravity(Gravity.TOP or Gravity.START, 0, offset)
        toast.show()
    }

    fun checkRedirectToPropertiesOrHome(activity: Activity): Boolean {
        // Returns true only when three things hold: the build's R.bool.profilePhoto is true, the
        // stored site settings require a profile image, and the user has no usable photo yet.
        val prefs = PreferenceHelper.defaultPrefs(activity)
        // A missing stored URL becomes "", which counts as having no photo.
        val profilePhotoUrl = prefs.getString("profileImage", null) ?: ""
        val isAppUserUploadProfilePhoto = activity.resources.getBoolean(R.bool.profilePhoto)
        val settingsResponse = prefs.getString("settingsResponse", null)
        val siteTypeSetting = object : TypeToken<SettingsInfo>() {}.type
        // Without a stored settingsResponse the settings requirement is taken as false, which
        // makes the whole result false.
        val profilePhotoReg = if (!settingsResponse.isNullOrEmpty()) {
            (Gson().fromJson(settingsResponse, siteTypeSetting) as SettingsInfo).profileImage
        } else false
        // A URL containing "/image/no_image.jpg" is handled the same as an empty one.
        return isAppUserUploadProfilePhoto && profilePhotoReg && (TextUtils.isEmpty(profilePhotoUrl) || profilePhotoUrl.contains(
            "/image/no_image.jpg"
        ))
    }

    fun isStatusOneLineOrNot(name: String): Boolean {
        // Splits on LF or CRLF; a name that is a single line of at most 6 characters counts as one
        // line. For example "Booked" (6 characters) gives true, "Waitlist" (8) gives false, and
        // "A\nB" splits into 2 parts and gives false.
        val count = name.split(Regex("\\r?\\n")).size
        return count < 1 || count == 1 && name.length <= 6
    }

    fun checkHeadlineRegion(headline: HeadlineInfo): Boolean {
        // The headline is hidden when the stored "siteRegion" appears in excludedRegions;
        // otherwise checkHeadlineLocation decides. With excludedRegions ["North"] and siteRegion
        // "North" the result is false, and with "South" the location list decides.
        if (!headline.excludedRegions.isNullOrEmpty()) {
            if (headline.excludedRegions!!.size > 0) {
                val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
                // A missing region becomes "", which only matches an empty entry in the exclusion
                // list.
                val mRegion: String = prefs.getString("siteRegion", null) ?: ""
                return if (headline.excludedRegions!!.none { it == mRegion }) {
                    checkHeadlineLocation(headline)
                } else false
            } else {
                return checkHeadlineLocation(headline)
            }
        } else {
            return checkHeadlineLocation(headline)
        }
    }

    /**
     * True unless the stored "siteName" appears in excludedLocations; a null or empty list allows
     * the headline at every location.
     */
    private fun checkHeadlineLocation(headline: HeadlineInfo): Boolean {
        return if (!headline.excludedLocations.isNullOrEmpty() && headline.excludedLocations!!.size > 0) {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val mLocation: String = prefs.getString("siteName", null) ?: ""
            headline.excludedLocations!!.none { it == mLocation }
        } else {
            true
        }
    }


    fun checkArticleRegion(articleInfo: ArticleInfo): Boolean {
        // Same region-then-location rule as checkHeadlineRegion, applied to an article's exclusion
        // lists.
        if (!articleInfo.excludedRegions.isNullOrEmpty()) {
            if (articleInfo.excludedRegions!!.size > 0) {
                val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
                val mRegion: String = prefs.getString("siteRegion", null) ?: ""
                return if (articleInfo.excludedRegions!!.none { it == mRegion }) {
                    return checkArticleLocation(articleInfo)
                } else false
            } else {
                return checkArticleLocation(articleInfo)
            }
        } else {
            return checkArticleLocation(articleInfo)
        }
    }

    /**
     * The article is hidden only when excludedLocations contains the stored "siteName"; a missing
     * name is compared as "".
     */
    private fun checkArticleLocation(articleInfo: ArticleInfo): Boolean {
        return if (!articleInfo.excludedLocations.isNullOrEmpty() && articleInfo.excludedLocations!!.size > 0) {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val mLocation: String = prefs.getString("siteName", null) ?: ""
            articleInfo.excludedLocations!!.none { it == mLocation }
        } else {
            true
        }
    }

    fun checkCategoryRegion(articleCat: CategoryInfo): Boolean {
        // Same region-then-location rule as for headlines and articles, applied to a category.
        if (!articleCat.excludedRegions.isNullOrEmpty()) {
            if (articleCat.excludedRegions!!.size > 0) {
                val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
                val mRegion: String = prefs.getString("siteRegion", null) ?: ""
                return if (articleCat.excludedRegions!!.none { it == mRegion }) {
                    checkCategoryLocation(articleCat)
                } else false
            } else {
                return checkCategoryLocation(articleCat)
            }
        } else {
            return checkCategoryLocation(articleCat)
        }
    }

    /**
     * The category is hidden only when its excludedLocations list contains the stored "siteName".
     */
    private fun checkCategoryLocation(articleCat: CategoryInfo): Boolean {
        return if (!articleCat.excludedLocations.isNullOrEmpty() && articleCat.excludedLocations!!.size > 0) {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val mLocation: String = prefs.getString("siteName", null) ?: ""
            articleCat.excludedLocations!!.none { it == mLocation }
        } else {
            true
        }
    }

    fun checkSubCategoryRegion(articleSubCat: SubCategoryInfo): Boolean {
        // Same region-then-location rule, applied to a sub-category.
        if (!articleSubCat.excludedRegions.isNullOrEmpty()) {
            if (articleSubCat.excludedRegions!!.size > 0) {
                val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
                val mRegion: String = prefs.getString("siteRegion", null) ?: ""
                return if (articleSubCat.excludedRegions!!.none { it == mRegion }) {
                    checkSubCategoryLocation(articleSubCat)
                } else false
            } else {
                return checkSubCategoryLocation(articleSubCat)
            }
        } else {
            return checkSubCategoryLocation(articleSubCat)
        }
    }

    /**
     * The sub-category is hidden only when its excludedLocations list contains the stored
     * "siteName".
     */
    private fun checkSubCategoryLocation(articleSubCat: SubCategoryInfo): Boolean {
        return if (!articleSubCat.excludedLocations.isNullOrEmpty() && articleSubCat.excludedLocations!!.size > 0) {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val mLocation: String = prefs.getString("siteName", null) ?: ""
            articleSubCat.excludedLocations!!.none { it == mLocation }
        } else {
            true
        }
    }


    fun checkContentBannerRegion(contentBanner: ContentBannerInfo): Boolean {
        // Reads excludedRegionsArray rather than excludedRegions, and reads the stored region up
        // front even when the location check alone decides.
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val mRegion: String = prefs.getString("siteRegion", null) ?: ""
        // A null or empty region list falls straight through to the location check.
        return if (contentBanner.excludedRegionsArray != null) {
            val excludedRegionsArray = contentBanner.excludedRegionsArray
            if (excludedRegionsArray.size > 0) {
                // && short-circuits, so the location check runs only when the region is not
                // excluded; both lists must leave the stored values out for the banner to show.
                excludedRegionsArray.none { it == mRegion } && checkContentBannerLocation(contentBanner)
            } else checkContentBannerLocation(contentBanner)
        } else {
            checkContentBannerLocation(contentBanner)
        }
    }

    /**
     * Like the other location checks, but it only tests for null and then size: an empty list
     * returns true, and so does a list without the stored "siteName".
     */
    private fun checkContentBannerLocation(contentBanner: ContentBannerInfo): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val mLocation: String = prefs.getString("siteName", null) ?: ""
        return if (contentBanner.excludedLocations != null) {
            val excludedLocations = contentBanner.excludedLocations
            if (excludedLocations.size > 0) {
                excludedLocations.none { it == mLocation }
            } else {
                true
            }
        } else {
            true
        }
    }


    fun checkBannersLocation(
        locationArray: java.util.ArrayList<String>?,
        packageNameArray: java.util.ArrayList<String>?,
        tagsArray: java.util.ArrayList<String>?
    ): Boolean {
        // The banner needs a location entry of "All" or the stored "siteName", and then has to
        // share a package name with the stored "activePackageBannerNames" or a tag with the stored
        // "activePackageBannerCategories".
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val mLocation: String = prefs.getString("siteName", null) ?: ""
        val activePList = prefs.getString("activePackageBannerNames", null)
        val activeCatList = prefs.getString("activePackageBannerCategories", null)
        var catArray = java.util.ArrayList<String>()
        val packageCategoryType = object : TypeToken<java.util.ArrayList<String>>() {}.type
        // Both stored values are Gson-parsed JSON arrays of strings; when a key is missing or
        // empty its list stays empty, and the matching branch below is skipped.
        if (!TextUtils.isEmpty(activeCatList)) {
            catArray = Gson().fromJson(activeCatList, packageCategoryType) as java.util.ArrayList<String>
        }
        var pArray = java.util.ArrayList<String>()
        val packageNameType = object : TypeToken<java.util.ArrayList<String>>() {}.type
        if (!TextUtils.isEmpty(activePList)) {
            pArray = Gson().fromJson(activePList, packageNameType) as java.util.ArrayList<String>
        }
        // A null or empty location list means the banner is never shown.
        if (!locationArray.isNullOrEmpty() && locationArray.size > 0) {
            val set = locationArray.filter { it == "All" || it == mLocation }
            if (set.isNotEmpty()) {
                // A package-name match returns true at once, and otherwise the tag match decides.
                // Example: locations ["All"], packages ["Gold"], stored names ["Silver"], tags
                // ["Yoga"] and stored categories ["Yoga"] give no package match but a tag match,
                // so the result is true.
                if (!packageNameArray.isNullOrEmpty() && packageNameArray.size > 0 && pArray.size > 0) {
                    val b = packageNameArray.toSet().any { pArray.toSet().contains(it) }
                    if (b) {
                        return true
                    }
                }
                if (!tagsArray.isNullOrEmpty() && tagsArray.size > 0 && catArray.isNotEmpty()) {
                    return catArray.toSet().any { tagsArray.toSet().contains(it) }
                }
            }
            // Reached when no location matches, or when neither package names nor tags overlap,
            // including when either stored list is empty.
            return false
        } else {
            return false
        }
    }

    fun convertActivePackagesToValidCredit(item: ActivePackages): ValidCredit {
        // Copies the matching fields of an active package into a ValidCredit; argument positions
        // that ActivePackages has nothing for get "" or an empty list.
        return ValidCredit(
            item.packageName,
            item.packageID,
            item.packageSubscriptionID,
            "",
            item.creditsRemaining,
            "",
            item.packageAgreementAccepted,
            item.packageStatus,
            "",
            "",
            arrayListOf()
        )
    }

    fun getCurrentTimeBySiteTimeZone(): String {
        // The site zone is set on the formatter, not on the Date, so the text is the wall-clock
        // time at the site rather than on the device.
        val date = Calendar.getInstance().time
        val timeFormat = SimpleDateFormat(DateFormat.TimeFormat1.value, Locale.US)
        timeFormat.timeZone = TimeZone.getTimeZone(siteTimezone)
        return timeFormat.format(date)
    }


    /**
     * Same approach as getCurrentTimeBySiteTimeZone, but uses the DateFormat2 date pattern.
     */
    fun getCurrentDateBySiteTimeZone(): String {
        val date = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat(DateFormat.DateFormat2.value, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone(siteTimezone)
        return dateFormat.format(date)
    }

    @Throws(ParseException::class)
    fun getSiteDetailsDaysToDisplayDate(dateString: String, daysToDisplay: Int): String {
        // Parses dateString with the DateFormat2 pattern in the device zone, adds daysToDisplay
        // calendar days and formats the result back, so months and years roll over, and a negative
        // count moves backwards. Throws ParseException when the start of the text does not fit the
        // pattern.
        val calDate = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(DateFormat.DateFormat2.value, Locale.US)
        calDate.time = dateFormat.parse(dateString)
        calDate.add(Calendar.DATE, daysToDisplay)
        return dateFormat.format(calDate.time)
    }


    @Throws(ParseException::class)
    fun getNextOneHourTimeBySiteTimeZone(): String {
        // The site-zone clock text is parsed and formatted back with the same pattern, both in the
        // device zone, so the added hour is applied to the site's wall-clock value rather than to
        // the device time.
        val currentTime = getCurrentTimeBySiteTimeZone()
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(DateFormat.TimeFormat1.value, Locale.US)
        calendar.time = dateFormat.parse(currentTime)
        calendar.add(Calendar.HOUR, 1)
        return dateFormat.format(calendar.time)
    }

    fun dpToPx(activity: Activity, dpValue: Int): Float {
        // Converts with the activity's display metrics, for example 16 dp at density 2.0 gives
        // 32.0 px; the Float is returned unrounded.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(),
            activity.resources.displayMetrics
        )
    }

    fun getSiteDetailsInfo(): SiteDetailsInfo? {
        // Returns the stored "siteDetailsResponse" parsed as SiteDetailsInfo, or null when nothing
        // is stored; the JSON is parsed again on every call.
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val siteSettingResponse = prefs.getString("siteDetailsResponse", null)
        val siteType = object : TypeToken<SiteDetailsInfo>() {}.type
        return if (!TextUtils.isEmpty(siteSettingResponse)) Gson().fromJson(
            siteSettingResponse,
            siteType
        ) as SiteDetailsInfo else null
    }

    // Show Toast Message with the given background color below the action bar
    @SuppressLint("RtlHardcoded")
    fun showColorToastForBookBuddy(context: Context, message: String, color: Int, offset: Int) {
        // Same styling and position as showColorToast, under the action bar, but with the
        // ic_un_linked_buddy icon.
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val view = toast.view
        view?.setBackgroundResource(color)
        val tv_bottom_toast: TextView? = view?.findViewById(android.R.id.message)
        tv_bottom_toast?.setTextColor(Color.WHITE)
        val tv_drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_linked_buddy)
        if (tv_drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tv_drawable.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_IN)
            } else {
                tv_drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
            tv_bottom_toast?.setCompoundDrawablesWithIntrinsicBounds(tv_drawable, null, null, null)
            tv_bottom_toast?.compoundDrawablePadding = 15
        }
        tv_bottom_toast?.typeface =
            Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
        var actionBarSize = 0
        val tv = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        toast.setGravity(Gravity.TOP or Gravity.START, 0, actionBarSize)
        toast.show()
    }

    fun setDataIfDigitalLocation(session: SessionInfo): SessionInfo {
        // Joins sessionDate and startTime into one string read with the DateFormat13 pattern, then
        // converts it with serverToLocal using session.timezone, once into a date text and once
        // into a time text.
        val fullTime = "${session.sessionDate} ${session.startTime}"
        val digitalDate = serverToLocal(
            fullTime, DateFormat.DateFormat13.value,
            DateFormat.DateFormat2.value, session.timezone
        )
        val digitalTime = serverToLocal(
            fullTime, DateFormat.DateFormat13.value,
            DateFormat.TimeFormat1.value, session.timezone
        )
        // Derived with getAcronyms from the display name of the device's default time zone.
        val timeZone = TimeZone.getDefault().displayName.getAcronyms()
        // The three digital fields are written together or not at all, so a failed conversion
        // leaves their earlier values in place.
        if (digitalDate.isNotEmpty() && digitalTime.isNotEmpty() && timeZone.isNotEmpty()) {
            session.digitalSessionDate = digitalDate
            session.digitalStartTime = digitalTime
            session.digitalTimeZone = timeZone
        }
        // End time is optional: an empty endTime, or an empty conversion result, leaves
        // digitalEndTime untouched.
        if (session.endTime.isNotEmpty()) {
            val fullEndTime = "${session.sessionDate} ${session.endTime}"
            val digitalEndTime = serverToLocal(
                fullEndTime, DateFormat.DateFormat13.value,
                DateFormat.TimeFormat1.value, session.timezone
            )
            if (digitalEndTime.isNotEmpty())
                session.digitalEndTime = digitalEndTime
        }
        // The SessionInfo passed in is modified in place and is also returned.
        return session
    }

    fun isJoinLiveSessionCurrentlyRunning(sessionInfo: SessionInfo): Boolean {
        // Built from the digital fields, so setDataIfDigitalLocation has to have filled them
        // first; the text is reformatted to CalendarDateFormat so the start and the current time
        // are compared at the same precision.
        val digitalDateAndTime =
            "${sessionInfo.digitalSessionDate} ${sessionInfo.digitalStartTime}"
        val sessionDate = convertDate(
            digitalDateAndTime, DateFormat.DateFormat13.value,
            DateFormat.CalendarDateFormat.value
        )
        val sdf = SimpleDateFormat(DateFormat.CalendarDateFormat.value, Locale.US)
        val sessionDateFormatResult = sdf.parse(sessionDate)
        val currentDate = sdf.format(Date())
        val currentDateFormatResult = sdf.parse(currentDate)
        // True only when the current time, cut to the precision of CalendarDateFormat, is strictly
        // after the session start; equal values give false.
        return currentDateFormatResult.compareTo(sessionDateFormatResult) > 0
    }

    fun isSessionBeyondInOneHour(session: SessionInfo): Pair<Boolean, Boolean> {
        // The pair is (true, false) or (false, true), except in one case. Traces: minutes 30 gives
        // (true, false); minutes 90 gives (false, true); minutes -10 with a positive end
        // difference and an empty zoomJoinURL gives (false, false); minutes -10 with a zoom URL
        // gives (true, false).
        val startDateAndTime = "${session.sessionDate} ${session.startTime}"
        val endDateAndTime = "${session.sessionDate} ${session.endTime}"
        val minutes = calculateStartTimeDifferenceForBlock(startDateAndTime)
        val difference = if (minutes in 1..60) {
            minutes.toDouble()
        } else if (minutes <= 0 && calculateStartTimeDifferenceForBlock(endDateAndTime) > 0 &&
            session.zoomJoinURL.isEmpty()
        ) {
            return Pair(false, false)
        } else {
            0.0
        }
        return if (difference >= 0 && minutes <= 60) {
            Pair(true, false)
        } else {
            Pair(false, true)
        }
    }

    fun isAppInstalled(context: Context, targetPackage: String): Boolean {
        // Scans the installed applications for an exact package-name match; the list holds only
        // the packages the system lets this app see.
        val pm: PackageManager = context.packageManager
        val applications: List<ApplicationInfo> =
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        for (app in applications) {
            if (targetPackage == app.packageName) {
                return true
            }
        }
        return false
    }

    fun appInstalledOrNot(context: Activity, uri: String): Boolean {
        val pm: PackageManager = context.packageManager
        // Looks up one package directly; NameNotFoundException means it is absent and becomes
        // false. The uri argument is used as a package name.
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isFiltersApplied(userSelectedFilterHashMap: HashMap<String, Any>, screenType: String): Boolean {
        // An empty map means no filters are applied. A flag that is missing or has another type
        // counts as false, and a missing list counts as empty.
        if (userSelectedFilterHashMap.isNotEmpty()) {
            val isIncludeBookmarks = userSelectedFilterHashMap[BlockFilterType.BookMarks.value] as? Boolean ?: false
            val isLive = userSelectedFilterHashMap[ExerciseType.Live.value] as? Boolean ?: false
            val isTrainingLibrary =
                userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as? Boolean ?: false
            val isWarmsUp = userSelectedFilterHashMap[TrainingType.WarmsUp.value] as? Boolean ?: false
            val isRecovery = userSelectedFilterHashMap[TrainingType.Recovery.value] as? Boolean ?: false
            val isYouthSports = userSelectedFilterHashMap[BlockFilterType.YouthSport.value] as? Boolean ?: false
            val coaches = userSelectedFilterHashMap[BlockFilterType.Coaches.value] as? java.util.ArrayList<*> ?: arrayListOf<Any>()
            val athletes = userSelectedFilterHashMap[BlockFilterType.Athletes.value] as? java.util.ArrayList<*> ?: arrayListOf<Any>()
            val equipment = userSelectedFilterHashMap[BlockFilterType.Equipment.value] as? java.util.ArrayList<*> ?: arrayListOf<Any>()
            val sports = userSelectedFilterHashMap[BlockFilterType.Sports.value] as? java.util.ArrayList<*> ?: arrayListOf<Any>()
            // Recovery and Technique screens count as filtered only when bookmarks or youth sports
            // are on, or a coach, athlete, equipment or sport list is non-empty.
            return if (screenType == BlockFeature.Recovery.value || screenType == BlockFeature.Technique.value) {
                isIncludeBookmarks || isYouthSports || coaches.isNotEmpty() ||
                        athletes.isNotEmpty() || equipment.isNotEmpty() ||
                        sports.isNotEmpty()
            } else if (screenType == BlockFeature.Game.value) {
                // On the Game screen the warm-up and recovery flags count as applied when they are
                // false, so only both set to true is unfiltered: {WarmsUp: true, Recovery: true}
                // with empty lists gives false, but leaving Recovery out gives true.
                isIncludeBookmarks || !isWarmsUp || !isRecovery || isYouthSports ||
                        coaches.isNotEmpty() || athletes.isNotEmpty() ||
                        equipment.isNotEmpty() || sports.isNotEmpty()
            } else {
                // Other screens treat Live and TrainingLibrary the same way: both must be true,
                // with every other filter off, for the result to be false.
                isIncludeBookmarks || !isLive || !isTrainingLibrary || isYouthSports ||
                        coaches.isNotEmpty() || athletes.isNotEmpty() ||
                        equipment.isNotEmpty() || sports.isNotEmpty()
            }
        }
        return false
    }
}
