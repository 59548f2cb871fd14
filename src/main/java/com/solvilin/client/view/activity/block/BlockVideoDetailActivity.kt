/*
 * Shows the detail screen for one video item passed in the launching intent, and lets the user
 * toggle that item in a personal list and start playback. onCreate reads the extras and applies
 * the theme before calling super, inflates the binding, wires the view model's LiveData and then
 * asks for the item's content status. The cover image is drawn at once, but the rest of the UI is
 * built in setupUI only after the status arrives or the status request fails. contentStatus and
 * isAddToListClicked are shared by the list button, the update observer and the back handling,
 * which sets RESULT_OK when a toggled item ends up removed.
 */
package com.solvilin.client.view.activity.block

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvilin.client.R
import com.solvilin.client.contentful.ContentfulFlavor
import com.solvilin.client.contentful.GlideImageLoader
import com.solvilin.client.contentful.android.MarkyMarkAndroid
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityBlockVideoDetailBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.infinitecycle.presentation.common.putVideoUrl
import com.solvilin.client.view.activity.cms.ContentStatus
import com.solvilin.client.view.adapters.block.BlockEquipmentSportsRowAdapter
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockVideoDetailViewModel

class BlockVideoDetailActivity : AppCompatActivity() {
    companion object {
        const val TAG = "BlockVideoDetailActivity"
    }

    private lateinit var binding: ActivityBlockVideoDetailBinding
    private lateinit var viewModel: BlockVideoDetailViewModel
    /**
     * Copy of the added flag from the last ContentStatusInfo; addToListClick reads it only to pick
     * the starting icon, and a NoDataMessage error resets it to false.
     */
    private var isButtonAdded = false
    /**
     * Stays empty when the extra is missing; it is only compared with BlockFeature.Game.value to
     * decide whether the sport row is shown.
     */
    private var fragmentType: String = ""
    /**
     * Null when the extra is missing, in which case every newsItem?.let below skips both UI
     * building and network calls.
     */
    private var newsItem: BlockArticleInfo? = null
    /**
     * Set on the first tap of the list button and never cleared, so from then on backPressed
     * checks contentStatus.
     */
    private var isAddToListClicked = false
    /**
     * Rebuilt from the media ID on each start tap before it is put into the player intent.
     */
    private var videoUrl = ""
    /**
     * Holds ContentStatus.Added.value or ContentStatus.Removed.value once addToListClick has run,
     * and stays empty before that.
     */
    private var contentStatus: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because setupIntent calls setTheme, which has to be applied
        // before the activity creates its views; the intent extras can already be read at this
        // point.
        setupIntent()
        super.onCreate(savedInstanceState)

        binding = ActivityBlockVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)

        // The action bar is hidden and its title cleared, so navigation relies on the layout's own
        // back button and toolbar.
        binding.toolbar.title = ""
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        supportActionBar?.title = ""
        supportActionBar?.hide()
        binding.toolbar.visibility = View.VISIBLE
        binding.newsCoverImage.visibility = View.VISIBLE

        // Wired here so that back works even if setupUI never runs, for example when offline;
        // setupUI sets the same listener again.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // The view model has to exist and be observed before setUpCall, because getContentStatus
        // reports back only through these LiveData streams.
        setupViewModel()
        setUpCall()
    }

    private fun setupIntent() {
        intent.getSerializableExtra("blockArticleInfo")?.let {
            newsItem = it as BlockArticleInfo
        }
        intent.getStringExtra("fragmentType")?.let {
            fragmentType = it
        }
        this.setTheme(R.style.AppTheme2)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(
            BlockVideoDetailViewModel::class.java
        )


        viewModel.updateContentLiveData.observe(this, renderUpdateContent)
        viewModel.contentStatusInfoLiveData.observe(this, renderContentStatusInfo)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(
            this,
            onMessageErrorObserver
        )
    }

    /**
     * Flips the local state on every emission, whatever the string holds. Removed becomes Added
     * with the selected icon tinted blockGreen, and any other value, Added or still empty, becomes
     * Removed with the plain icon tinted white.
     */
    private val renderUpdateContent = Observer<String> {
        if (it != null) {
            LogEx.d(TAG, it)
        }
        if (contentStatus == ContentStatus.Removed.value) {
            contentStatus = ContentStatus.Added.value
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_select_icon)
            binding.blockMyList.setColorFilter(this.getColorCompat(R.color.blockGreen))
        } else {
            contentStatus = ContentStatus.Removed.value
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_icon)
            binding.blockMyList.setColorFilter(this.getColorCompat(R.color.white))
        }
    }

    /**
     * Stores the added flag first and then builds the UI, because addToListClick inside setupUI
     * reads isButtonAdded to choose the starting icon.
     */
    private val renderContentStatusInfo = Observer<ContentStatusInfo?> {
        if (it != null) {
            updateContentSuccessButtonAction(it)
            setupUI()
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> { isViewLoading ->
        LogEx.d(TAG, "isViewLoading $isViewLoading")
        // While loading, FLAG_NOT_TOUCHABLE stops the window from receiving any touch, so taps on
        // the list or start button are ignored until the flag is cleared on false.
        if (isViewLoading) {
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.ic_block_loader).into(binding.progressBar)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }


    }

    private val onMessageErrorObserver = Observer<NetworkContentErrorInfo> {
        LogEx.d(TAG, "error $it")

        // errorType is used as an ordinal index into NetworkErrorType.values(), so it has to be a
        // valid position in that enum.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                // A failed getContentStatus still builds the UI, with isButtonAdded left at its
                // current value. Without this call the screen would show only the header.
                if (it.apiType == "getContentStatus") {
                    setupUI()
                }
            }
            NetworkErrorType.NoInternetLayout -> {
                if (it.apiType == "getFeeds") {
                    Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                } else {
                    LogEx.d(TAG, it.msg)
                }
            }
            // Applies to any apiType: the item is treated as not added and the full UI is built.
            NetworkErrorType.NoDataMessage -> {
                LogEx.d(TAG, it.msg)
                isButtonAdded = false
                setupUI()
            }
            NetworkErrorType.NoDataLayout -> {
                // A missing record for getFeeds shows a toast and closes the screen, while the
                // same error for other calls is only logged.
                if (it.apiType == "getFeeds") {
                    Toast.makeText(this, resources.getString(R.string.recordNotFound), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    LogEx.d(TAG, it.msg)
                }
            }
            NetworkErrorType.LogicError -> {
                LogEx.d(TAG, it.msg)
                if (it.apiType == "getContentStatus") {
                    setupUI()
                }
            }
            NetworkErrorType.NoResponse -> {
                LogEx.d(TAG, it.msg)
                if (it.apiType == "getContentStatus") {
                    setupUI()
                }
            }
            NetworkErrorType.ServerError -> {
                LogEx.d(TAG, it.msg)
                if (it.apiType == "getContentStatus") {
                    setupUI()
                }

            }
            else -> LogEx.d(TAG, it.msg)

        }
    }

    /**
     * The header is drawn before any network call. When offline, or when entryID is null, no
     * status is requested, so setupUI does not run from here and only the cover and back button
     * appear.
     */
    private fun setUpCall() {
        newsItem?.let {
            setHeaderView(it)
            if (MethodHelper.isConnectingToInternet()) {
                it.entryID?.let { id ->
                    viewModel.getContentStatus(id)
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Can run more than once, once per status or error event, and each run reapplies every view
     * and replaces the click listeners.
     */
    private fun setupUI() {
        newsItem?.let {
            setTitleView(it)
            coachAndAthleteView(it)
            setDescriptionView(it)
            setEquipmentView(it)
            addToListClick(it)
            startButtonView(it)
            binding.backButton.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun startButtonView(newsItem: BlockArticleInfo) {
        // Styles the start button and makes it visible; connectivity is checked again at tap time,
        // not here.
        binding.btnStart.setRectangleOutlinedDrawable(
            3,
            this.getColorCompat(R.color.blockGreen),
            this.getColorCompat(R.color.blockBgColor1),
            75f
        )
        binding.btnStart.visibility = View.VISIBLE

        binding.btnStart.setOnClickListener {
            if (MethodHelper.isConnectingToInternet()) {
                val liveStream = newsItem.liveStream
                // A missing or empty mediaID shows a toast and opens no player.
                (newsItem.mediaID ?: "").let {
                    if (it.isNotEmpty()) {
                        // A live item gets a DVR-enabled HLS playlist URL built from the media ID.
                        // Otherwise the URL is file path + media ID + "-" + the JWPlayerID string
                        // resource + ".mp4", so media ID "abc" with resource value "K" ends in
                        // "abc-K.mp4".
                        if (liveStream) {
                            videoUrl = "https://cdn.jwplayer.com/live/events/" + it + ".m3u8?DVR"
                            LogEx.d("CMSDetailActivity", "videoUrl=" + videoUrl)

                        } else {
                            val jwPlayerKey = resources.getString(R.string.JWPlayerID)

                            val mediaUrl = "https://content.jwplatform.com/videos/"
                            videoUrl = mediaUrl + it + "-" + jwPlayerKey + ".mp4"


                            LogEx.d(TAG, "videoUrl=" + videoUrl)
                        }
                    } else {
                        Toast.makeText(this, resources.getString(R.string.labelPleaseCheckMediaID), Toast.LENGTH_SHORT).show()
                        // Leaves only the click lambda, so no player activity is started for an
                        // empty media ID.
                        return@setOnClickListener

                    }
                }

                val intent = Intent(
                    this,
                    BlockVideoActivity::class.java
                )

                // Passes the same Serializable item that setupIntent read, along with the URL
                // built above.
                intent.putExtra("blockArticleInfo", newsItem)
                intent.putVideoUrl(videoUrl)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

            } else {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setEquipmentView(newsItem: BlockArticleInfo) {
        val equipment = newsItem.equipmentsList
        // A fresh three-column vertical grid is set on every call. When equipmentsList is null,
        // the section's visibility is left as it is and no adapter is attached.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.equipmentRecycleView.layoutManager = layoutManager
        binding.equipmentRecycleView.itemAnimator = DefaultItemAnimator()

        equipment?.apply {
            // An empty list hides the section but still attaches an adapter over that empty list.
            if (this.isNotEmpty()) {
                binding.equipmentLayout.visibility = View.VISIBLE
            } else {
                binding.equipmentLayout.visibility = View.GONE
            }

            val adapter = BlockEquipmentSportsRowAdapter(
                this@BlockVideoDetailActivity,
                this,
                null,
                null,
                "BlockVideoDetail",
                12,
                null
            )
            binding.equipmentRecycleView.adapter = adapter

        }
    }

    private fun coachAndAthleteView(newsItem: BlockArticleInfo) {
        // Each of the coach, athlete and sport rows shows only the first entry of its list. A null
        // list leaves that row's visibility as the layout defines it, while an empty list hides
        // it.
        binding.coachAthleteLayout.visibility = View.VISIBLE
        val coaches = newsItem.coaches
        val athletes = newsItem.athletes
        val sports = newsItem.sports
        binding.coachLayout.setRectangleOutlinedDrawable(
            0,
            this.getColorCompat(R.color.blockDarkGrey1),
            this.getColorCompat(R.color.blockDarkGrey1),
            75f
        )
        binding.athleteLayout.setRectangleOutlinedDrawable(
            0,
            this.getColorCompat(R.color.blockDarkGrey1),
            this.getColorCompat(R.color.blockDarkGrey1),
            75f
        )
        binding.sportLayout.setRectangleOutlinedDrawable(
            0,
            this.getColorCompat(R.color.blockDarkGrey1),
            this.getColorCompat(R.color.blockDarkGrey1),
            75f
        )
        coaches?.let {
            if (it.isNotEmpty()) {
                binding.coachLayout.visibility = View.VISIBLE
                binding.coachName.text = it[0].instructorName
                showImage(
                    it[0].profileImage,
                    binding.coachImage
                )
            } else {
                binding.coachLayout.visibility = View.GONE
            }
        }

        athletes?.let {
            if (it.isNotEmpty()) {
                binding.athleteLayout.visibility = View.VISIBLE
                binding.athleteName.text = it[0].instructorName
                showImage(
                    it[0].profileImage,
                    binding.athleteImage
                )
            } else {
                binding.athleteLayout.visibility = View.GONE
            }
        }
        // The sport row appears only for the Game fragment type and is hidden for every other
        // type, even when sports data is present.
        if (fragmentType == BlockFeature.Game.value) {
            sports?.let {
                if (it.isNotEmpty()) {
                    binding.sportMainLayout.visibility = View.VISIBLE
                    binding.sportType.text = it[0].title
                    showImage(
                        it[0].icon,
                        binding.sportImage
                    )
                } else {
                    binding.sportMainLayout.visibility = View.GONE
                }
            }
        } else {
            binding.sportMainLayout.visibility = View.GONE
        }

    }

    private fun addToListClick(newsItem: BlockArticleInfo) {
        // The starting icon comes from the server's flag, but a tap does not change contentStatus
        // itself. It requests the opposite state, and renderUpdateContent flips the local state
        // when the update result is emitted.
        if (isButtonAdded) {
            contentStatus = ContentStatus.Added.value
            binding.blockMyList.setColorFilter(getColorCompat(R.color.blockGreen))
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_select_icon)
        } else {
            contentStatus = ContentStatus.Removed.value
            binding.blockMyList.setColorFilter(getColorCompat(R.color.white))
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_icon)
        }

        binding.blockMyList.setOnClickListener {
            // Marks that the list may have changed, so backPressed decides whether to report a
            // result.
            isAddToListClicked = true
            if (contentStatus == ContentStatus.Removed.value) {
                postUpdateContentApiCall(ContentStatus.Added.value)
            } else {
                postUpdateContentApiCall(ContentStatus.Removed.value)
            }
        }
    }

    private fun updateContentSuccessButtonAction(contentStatusInfo: ContentStatusInfo) {
        // Only stored here; the value takes effect when setupUI calls addToListClick.
        isButtonAdded = contentStatusInfo.added
    }

    private fun setHeaderView(newsItem: BlockArticleInfo) {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen edges, so the cover
        // image can extend under the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding.toolbar.visibility = View.VISIBLE
        binding.newsCoverImage.visibility = View.VISIBLE
        // A null image loads nothing, while an empty string reaches showImage and shows the no_img
        // drawable.
        newsItem.image?.let {
            showImage(
                it,
                binding.newsCoverImage
            )
        }
    }

    private fun setTitleView(newsItem: BlockArticleInfo) {
        binding.nameTitle.text = newsItem.title
        // Only the part of createdAt before the first "T" is converted, so a value shaped like
        // dateTtime keeps just its date. The same part is formatted twice to give the "date, day"
        // text.
        if (newsItem.createdAt.isNotEmpty()) {
            binding.dateDurationLayout.visibility = View.VISIBLE
            val date =
                convertDate(
                    newsItem.createdAt.split("T")[0],
                    DateFormat.DateFormat2.value,
                    DateFormat.DateFormat25.value
                )
            val day =
                convertDate(
                    newsItem.createdAt.split("T")[0],
                    DateFormat.DateFormat2.value,
                    DateFormat.DateFormat21.value
                )

            binding.date.text = "$date, $day"
        }
        // A duration of 0.0 counts as absent. Any other value is truncated to whole minutes, so
        // 12.9 shows "12 min". The date and duration row appears if either value is present.
        if (newsItem.duration != 0.0) {
            binding.dateDurationLayout.visibility = View.VISIBLE
            binding.duration.text = "${newsItem.duration.toInt()} min"
            // The separator view is shown only when a duration exists.
            binding.view.visibility = View.VISIBLE

        }
    }

    private fun setDescriptionView(newsItem: BlockArticleInfo) {
        // A new markdown renderer with a Glide image loader is built on every call. Null content
        // leaves the description layout's visibility unchanged.
        binding.mMarkDownView.visibility = View.VISIBLE
        val markyMark = MarkyMarkAndroid.getMarkyMark(
            this,
            ContentfulFlavor(),
            GlideImageLoader(this)
        )
        binding.mMarkDownView.setMarkyMark(markyMark)
        newsItem.content?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.mMarkDownDescriptionLayout.visibility = View.VISIBLE
                val deepLinkUrl = resources.getString(R.string.deepLink)

                val deepLinkUrlString = deepLinkUrl.replace("https://", "app://")

                if (it.contains(resources.getString(R.string.deepLink))) {
                    val urlString = it.replace(
                        resources.getString(R.string.deepLink),
                        deepLinkUrlString
                    )
                    LogEx.d(TAG, urlString )
                    binding.mMarkDownView.setMarkdown(urlString)
                    binding.mMarkDownView.visibility = View.VISIBLE

                } else {

                    binding.mMarkDownView.setMarkdown(it)
                    binding.mMarkDownView.visibility = View.VISIBLE

                }


            } else {
                binding.mMarkDownDescriptionLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Height is 65% of the screen width, so a 1080-pixel-wide screen gives 1080 × 0.65 = 702.
     * These layout params are applied to newsCoverImage on every call, even when imageView is a
     * coach, athlete or sport image. An empty or null URL loads no_img, and both branches show a
     * primaryColor placeholder.
     */
    private fun showImage(imageUrl: String?, imageView: ImageView) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val widthInPixels = displayMetrics.widthPixels
        val heightInPixels = (displayMetrics.widthPixels * 0.65).toInt()

        LogEx.d("widthInPixels", "widthInPixels==$widthInPixels")
        LogEx.d("heightInPixels", "heightInPixels==$heightInPixels")
        binding.newsCoverImage.layoutParams = ConstraintLayout.LayoutParams(widthInPixels, heightInPixels)
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(this@BlockVideoDetailActivity)
                .load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .into(imageView)
        } else {
            Glide.with(this@BlockVideoDetailActivity)
                .load(imageUrl)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves Glide's default failure handling in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogEx.d(TAG, "OnResourceReady")
                        // On every successful load, including coach, athlete and sport images, the
                        // back button's background is tinted grey80; the false return still lets
                        // Glide set the image.
                        resource?.apply {
                            binding.backButton.background.setTint(
                                ContextCompat.getColor(
                                    this@BlockVideoDetailActivity,
                                    R.color.grey80
                                )
                            )
                        }
                        return false
                    }

                })
                .into(imageView)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu show wherever an options menu is displayed.
        menuInflater.inflate(R.menu.menu_jwplayerview, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home item uses the same back logic as the hardware back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        backPressed()
    }

    fun backPressed() {
        // RESULT_OK with an empty Intent is set only when the list button was tapped and the final
        // state is Removed. Every other path takes the default back handling without setting a
        // result.
        if (isAddToListClicked) {
            if (contentStatus == ContentStatus.Removed.value) {
                setResult(RESULT_OK, Intent())
                finish()
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }


        } else {
            super.onBackPressed()
        }
    }

    private fun postUpdateContentApiCall(status: String) {
        // Sends nothing unless the device is online and both entryID and title are non-null; only
        // the offline case shows a toast. The content type is always ContentType.Videos.name, and
        // the trailing arguments are fixed empty strings and zeros.
        if (MethodHelper.isConnectingToInternet()) {
            newsItem?.entryID?.let { entryId ->

                newsItem?.title?.let {
                    viewModel.updateContent(
                        entryId, ContentType.Videos.name,
                        it
                        , status, "", 0, "", 0
                    )
                }
            }

        } else {
            Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
    }
}
