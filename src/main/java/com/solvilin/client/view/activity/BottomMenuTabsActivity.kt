/*
 * Hosts a bottom navigation bar whose three tabs are built in code. Selecting a tab swaps the
 * container's single child between the shared home list and a text view showing the tab's title.
 * Home info, banners and site details arrive through three LiveData observers. Each observer
 * stores its value and calls showHome, so the home list is built only once all three are present
 * and is rebuilt whenever any of them emits again. Home blocks call back into this screen through
 * switchTab and postCheckIn.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.EvoltScanInfo
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityBottomMenuTabsBinding
import com.solvilin.client.view.adapters.home.HomeAlertsAdapter
import com.solvilin.client.view.adapters.home.HomeHeadlineBodyBannerAdapter
import com.solvilin.client.view.adapters.home.HomePackagesIntroAdapter
import com.solvilin.client.view.adapters.home.HomeRfrFrdBuyGiftCardAdapter
import com.solvilin.client.view.adapters.home.HomeSessionsNextBookingAdapter
import com.solvilin.client.view.adapters.home.HomeVoltBannerAdapter
import com.solvilin.client.view.callbacks.CheckInHomeListener
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.EvoltViewModel
import com.solvilin.client.viewmodel.home.HomeViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel

/**
 * The tabs screen of the other app type. Its home tab is one list of blocks: alerts, next
 * booking, packages, body scans, banners and quick access. The other tabs show their title.
 */
class BottomMenuTabsActivity : AppCompatActivity(), SwitchFragmentListener, CheckInHomeListener {

    private lateinit var binding: ActivityBottomMenuTabsBinding
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var bookingViewModel: BookingViewModel
    /**
     * Created once and reused, so returning to Home re-adds the same list, which still holds its
     * adapter.
     */
    private val homeList by lazy { RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@BottomMenuTabsActivity) } }
    /**
     * These three stay null until their first LiveData value arrives; showHome waits for all of
     * them.
     */
    private var home: HomeInfo? = null
    private var siteDetails: SiteDetailsInfo? = null
    private var banners: ArrayList<HomeBannerInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomMenuTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each tab uses its title's string resource id as its item id, which lets selection and
        // switchTab compare ids against R.string values. The index sets the menu order.
        listOf(R.string.tabHome, R.string.tabExplore, R.string.tabMyBookings).forEachIndexed { index, title ->
            binding.bottomNavigation.menu.add(0, title, index, title)
        }
        // The container always holds exactly one child, because removeAllViews runs before the new
        // view is added. Returning true marks the item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.container.removeAllViews()
            // Any non-home tab gets a fresh TextView showing the menu title each time it is
            // selected.
            binding.container.addView(if (item.itemId == R.string.tabHome) homeList else TextView(this).apply {
                text = item.title
                setPadding(48, 48, 48, 48)
            })
            true
        }
        // Setting the id fires the listener above, so the home list is in the container before any
        // data arrives. This line must come after setOnItemSelectedListener.
        binding.bottomNavigation.selectedItemId = R.string.tabHome

        // One provider with the application-backed factory serves all three view models, which
        // survive configuration changes.
        val provider = ViewModelProvider(this, MyViewModelFactory(application))
        homeViewModel = provider[HomeViewModel::class.java]
        bookingViewModel = provider[BookingViewModel::class.java]
        val siteDetailsViewModel = provider[SiteDetailsViewModel::class.java]
        // Each observer stores its value before calling showHome, so whichever of the three
        // arrives last triggers the first build.
        homeViewModel.homeLiveData.observe(this) { home = it; showHome() }
        homeViewModel.bannersLiveData.observe(this) { banners = it; showHome() }
        // Each emitted link opens through an ACTION_VIEW intent, handled by whatever app claims
        // that URI.
        homeViewModel.bannerLinkLiveData.observe(this) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        siteDetailsViewModel.siteDetailsLiveData.observe(this) { siteDetails = it; showHome() }
        // The fetches start after the observers are attached; their order does not matter, since
        // showHome waits for all three results.
        homeViewModel.getHome()
        homeViewModel.getBanners()
        siteDetailsViewModel.getSiteDetails()
    }

    /** Builds the home blocks once the home info, banners and site details are all there. */
    private fun showHome() {
        // Returns early while any piece is missing; each later arrival calls this method again.
        val home = home ?: return
        val siteDetails = siteDetails ?: return
        val banners = banners ?: return
        // Alerts mix item types: the HomeInfo itself for failed payments, each on-hold package,
        // and a HomeInfo copy for pending agreements.
        val alerts = ArrayList<Any>()
        if (home.failedPayments.isNotEmpty()) alerts.add(home)
        alerts.addAll(home.activePackages.filter { it.packageStatus == "OnHold" })
        // The copy has an empty failedPayments list, so this entry differs from the failed-payment
        // one. For example, one failed payment, two on-hold packages and a pending agreement give
        // four alerts, in that order.
        if (home.pendingAgreement.isNotEmpty()) alerts.add(home.copy(failedPayments = arrayListOf()))
        // Blocks appear top to bottom in the order their adapters are added.
        val concat = ConcatAdapter()
        concat.addAdapter(HomeAlertsAdapter(this).apply { submitList(alerts) })
        // The activity fills three argument slots here; it implements both SwitchFragmentListener
        // and CheckInHomeListener.
        concat.addAdapter(HomeSessionsNextBookingAdapter(this, siteDetails, this, this).apply { submitList(listOf(home)) })
        concat.addAdapter(HomePackagesIntroAdapter(this).apply { submitList(listOf(home)) })
        // A new provider is built on each rebuild, but it returns the same EvoltViewModel instance
        // for this activity every time.
        val evolt = ViewModelProvider(this, MyViewModelFactory(application))[EvoltViewModel::class.java]
        // The scan block is seeded with one EvoltScanInfo built from true and an empty list. The
        // adapter also receives the ConcatAdapter it sits in.
        concat.addAdapter(HomeVoltBannerAdapter(this, evolt, concat).apply { submitList(listOf(EvoltScanInfo(true, arrayListOf()))) })
        concat.addAdapter(HomeHeadlineBodyBannerAdapter(this, home, homeViewModel).apply { submitList(banners) })
        concat.addAdapter(HomeRfrFrdBuyGiftCardAdapter(this).apply { submitList(listOf(siteDetails)) })
        // Replacing the whole adapter rebuilds every block each time any of the three sources
        // emits.
        homeList.adapter = concat
        homeList.visibility = View.VISIBLE
    }

    override fun switchTab(tabName: String) {
        // Looks up the menu item by its displayed title. first throws NoSuchElementException when
        // no title equals tabName.
        val item = (0 until binding.bottomNavigation.menu.size()).map { binding.bottomNavigation.menu.getItem(it) }
            .first { it.title == tabName }
        // Selecting the item runs the listener set in onCreate, which swaps the container content.
        binding.bottomNavigation.selectedItemId = item.itemId
    }

    /**
     * Check-ins reported by the home blocks are passed to the booking view model.
     */
    override fun postCheckIn(bookingID: String) {
        bookingViewModel.postCheckIn(bookingID)
    }

    /** An agreement accepted from the home alerts (request 3001) changes home: it is fetched again. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3001) {
            homeViewModel.getHome()
        }
    }
}
