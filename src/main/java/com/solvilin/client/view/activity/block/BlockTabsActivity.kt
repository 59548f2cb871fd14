/*
 * Hosts one TrainingDayFragment in the container, together with a filter button whose visibility
 * the fragment controls. The fragment pushes its current filter maps and screen type through
 * onSetBlockFilterHashMap. The button launches BlockFiltersActivity with copies of those maps, and
 * an OK result hands the member's chosen filters back to the fragment. Until the fragment has
 * pushed its maps, the button sends empty maps and the Training screen type.
 */
package com.solvilin.client.view.activity.block

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.view.callbacks.BlockFilterHashMapListener
import com.solvilin.client.view.fragment.block.TrainingDayFragment

/**
 * The tabs screen of the Block app: its Library tab (TrainingDayFragment) and the filter button
 * that the tab shows when it has articles.
 */
class BlockTabsActivity : AppCompatActivity(), BlockFilterHashMapListener {

    private lateinit var library: TrainingDayFragment
    private var filterHashMap = HashMap<String, Any>()
    private var userSelectedFilterHashMap = HashMap<String, Any>()
    private var screenType = BlockFeature.Training.value

    /**
     * Registered as a field initializer, before the activity starts, as the result API requires.
     * Only a RESULT_OK result carrying a HashMap extra reaches the fragment; any other result is
     * ignored.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val filters = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra("blockUserSelectedFilterHashMap") as? HashMap<String, Any>)?.let {
                library.onApplyFilters(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block_tabs)
        // Looks the fragment up by tag first, so a recreated activity reuses the restored fragment
        // instead of adding a second one. commitNow attaches it before onCreate returns.
        library = supportFragmentManager.findFragmentByTag(TrainingDayFragment.TAG) as TrainingDayFragment?
            ?: TrainingDayFragment.newInstance(getString(R.string.tabLibrary)).also {
                supportFragmentManager.beginTransaction().add(R.id.container, it, TrainingDayFragment.TAG).commitNow()
            }
        // Copies, as a parcelled intent would carry: the filters screen changes its own maps.
        findViewById<View>(R.id.filterButton).setOnClickListener {
            filters.launch(Intent(this, BlockFiltersActivity::class.java)
                .putExtra("blockFilterHashMap", HashMap(filterHashMap))
                .putExtra("blockUserSelectedFilterHashMap", HashMap(userSelectedFilterHashMap))
                .putExtra("screenType", screenType))
        }
    }

    /** "reload_screen" shows the Library tab again, so that it refreshes. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs only when an intent is delivered to this existing instance; any other value of the
        // extra is ignored.
        if (intent.getStringExtra("reload_screen") == getString(R.string.tabLibrary)) {
            // Two separate immediate commits take the fragment through hidden and back to shown; a
            // single transaction doing both would leave its state unchanged.
            supportFragmentManager.beginTransaction().hide(library).commitNow()
            supportFragmentManager.beginTransaction().show(library).commitNow()
        }
    }

    /** The tab passes true when it has articles to filter. */
    override fun isHideFilterButton(flag: Boolean) {
        findViewById<View>(R.id.filterButton).visibility = if (flag) View.VISIBLE else View.GONE
    }

    override fun onSetBlockFilterHashMap(
        filterHashMap: HashMap<String, Any>,
        userSelectedFilterHashMap: HashMap<String, Any>,
        screenType: String
    ) {
        // The maps are kept by reference; copies are taken only when the filters screen is
        // launched.
        this.filterHashMap = filterHashMap
        this.userSelectedFilterHashMap = userSelectedFilterHashMap
        this.screenType = screenType
    }
}
