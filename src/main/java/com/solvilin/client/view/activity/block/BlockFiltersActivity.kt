/*
 * Lets the user choose filters for one block screen and hands the choices back to the screen that
 * opened it. Two maps arrive in the intent: the available options (filterHashMap) and the current
 * choices (userSelectedFilterHashMap). setUpUI marks the chosen coaches, athletes, equipment and
 * sports on the option objects and shows them through a ConcatAdapter; switch listeners and the
 * adapter callbacks then edit the choice map. Most edits end in selectApplyBtn, which rewrites the
 * map into its per-screen shape and recolours Apply. Apply returns the map with RESULT_OK; back
 * finishes without setting a result.
 */
package com.solvilin.client.view.activity.block

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.data.response.ExerciseType
import com.solvilin.client.data.response.TrainingType
import com.solvilin.client.databinding.ActivityBlockFiltersBinding
import com.solvilin.client.extensions.blockCheckedTrueSwitchCompat
import com.solvilin.client.extensions.checkedFalseSwitchCompat
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.block.BlockCoachAthleteFilterAdapter
import com.solvilin.client.view.adapters.block.BlockEquipmentSportsFilterAdapter
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 * Adapters report selection changes through the BlockFilterListener methods selectedInstructor and
 * selectedEquipment, which this activity implements.
 */
class BlockFiltersActivity : AppCompatActivity(), BlockFilterListener {

    private lateinit var binding: ActivityBlockFiltersBinding
    private lateinit var blockCoachAthleteFilterAdapter: BlockCoachAthleteFilterAdapter
    private lateinit var blockEquipmentSportsFilterAdapter: BlockEquipmentSportsFilterAdapter
    /**
     * Assigned to this in setUpUI before any adapter is built; adapters receive it as their
     * callback.
     */
    private lateinit var blockFilterListener: BlockFilterListener
    /**
     * setUpUI replaces this instance, so clearFilters notifies whichever adapter setUpUI last
     * attached to the RecyclerView.
     */
    private var concatAdapter: ConcatAdapter = ConcatAdapter()

    /**
     * Available options keyed by BlockFilterType values: lists of coaches, athletes, equipment,
     * sports and training types, plus a youth-sport flag. It is read once by setFiltersData.
     */
    private var filterHashMap: HashMap<String, Any> = hashMapOf()
    /**
     * The user's current choices. Values are Booleans for switch keys and lists for coach,
     * athlete, equipment and sport keys. A list key exists only while its selection is non-empty.
     * This map is the Apply result.
     */
    private var userSelectedFilterHashMap: HashMap<String, Any> = hashMapOf()
    private var coachesList: ArrayList<ArticleInstructorInfo> = arrayListOf()
    private var athletesList: ArrayList<ArticleInstructorInfo> = arrayListOf()
    private var equipmentList: ArrayList<EquipmentInfo> = arrayListOf()
    private var sportsList: ArrayList<EquipmentInfo> = arrayListOf()
    private var trainingTypeList: ArrayList<String> = arrayListOf()
    /**
     * Whether the options offer a youth-sport filter; the youth-sport row stays hidden when false.
     */
    private var youthSport: Boolean = false

    /**
     * Compared with BlockFeature values to choose labels, defaults and sections. If the extra is
     * missing it stays "", no branch matches, and the screen keeps its layout defaults.
     */
    private var screenType: String = ""

    /**
     * The intent must be read before setFiltersData and setUpUI use the maps. setUpUI sets the
     * switches before setUpClickEvents attaches listeners, so those initial isChecked writes
     * trigger no handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setUpIntent()
        setFiltersData()
        setUpUI()
        setUpClickEvents()
    }

    /**
     * Replaces either map only when its extra is present; otherwise the field keeps its empty map.
     * The unchecked casts throw if an extra holds another Serializable type.
     */
    private fun setUpIntent() {
        if (intent.getSerializableExtra("blockFilterHashMap") != null) {
            filterHashMap.clear()
            filterHashMap =
                intent.getSerializableExtra("blockFilterHashMap") as HashMap<String, Any>
        }

        if (intent.getSerializableExtra("blockUserSelectedFilterHashMap") != null) {
            userSelectedFilterHashMap.clear()
            userSelectedFilterHashMap =
                intent.getSerializableExtra("blockUserSelectedFilterHashMap") as HashMap<String, Any>
        }

        if (intent.getStringExtra("screenType") != null) {
            screenType = intent.getStringExtra("screenType")!!
        }
    }

    /**
     * Each `as?` falls back to an empty list or false. A key that is missing or holds another type
     * therefore yields an empty section, which setUpUI then leaves out of the list.
     */
    private fun setFiltersData() {
        coachesList =
            filterHashMap[BlockFilterType.Coaches.value] as? ArrayList<ArticleInstructorInfo>
                ?: arrayListOf()
        athletesList =
            filterHashMap[BlockFilterType.Athletes.value] as? ArrayList<ArticleInstructorInfo>
                ?: arrayListOf()
        equipmentList =
            filterHashMap[BlockFilterType.Equipment.value] as? ArrayList<EquipmentInfo>
                ?: arrayListOf()
        sportsList =
            filterHashMap[BlockFilterType.Sports.value] as? ArrayList<EquipmentInfo> ?: arrayListOf()
        trainingTypeList =
            filterHashMap[BlockFilterType.TrainingTypes.value] as? ArrayList<String>
                ?: arrayListOf()
        youthSport = filterHashMap[BlockFilterType.YouthSport.value] as? Boolean ?: false
    }

    /**
     * Builds the screen from the normalized choice map: youth-sport row, per-screen labels, Apply
     * colour, pre-marked option lists and the adapters.
     */
    private fun setUpUI() {
        // Runs first so the map already holds its per-screen defaults. For example, on Training
        // the TrainingLibrary key always exists before the visibility checks below read it with a
        // hard Boolean cast.
        setUserSelectedFilterHashMap()
        // The youth-sport row needs youthSport true. On the Training screen it also needs the
        // training-library choice true. Example: youthSport true and TrainingLibrary false hide
        // the row.
        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                if (userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as Boolean) {
                    if (youthSport) {
                        binding.youthSportLayout.visibility = View.VISIBLE
                    } else {
                        binding.youthSportLayout.visibility = View.GONE
                    }
                } else {
                    binding.youthSportLayout.visibility = View.GONE
                }
            } else {
                if (youthSport) {
                    binding.youthSportLayout.visibility = View.VISIBLE
                } else {
                    binding.youthSportLayout.visibility = View.GONE
                }
            }
        } else {
            if (youthSport) {
                binding.youthSportLayout.visibility = View.VISIBLE
            } else {
                binding.youthSportLayout.visibility = View.GONE
            }
        }

        when {
            // Training and Game share the same two switches (liveSwitchButton,
            // trainingSwitchButton) with different labels. On Game they mean warm-up and recovery
            // and write TrainingType keys instead of ExerciseType keys.
            screenType == BlockFeature.Training.value -> {
                binding.filterTextView.text =
                    resources.getString(R.string.labelLibraryTabFilterScreenTitle)
                binding.exerciseLayout.visibility = View.VISIBLE
                binding.exerciseTypeTextView.text =
                    resources.getString(R.string.lableExerciseType)
                binding.liveTextView.text =
                    resources.getString(R.string.lableLive)
                binding.trainingTextView.text =
                    resources.getString(R.string.lableTrainingLibrary)
            }
            // Recovery and Technique hide the two-switch block, and setUserSelectedFilterHashMap
            // removes its keys for these screens.
            screenType == BlockFeature.Recovery.value -> {
                binding.filterTextView.text =
                    resources.getString(R.string.labelRecoveryDayTabFilterScreenTitle)
                binding.exerciseLayout.visibility = View.GONE
            }
            screenType == BlockFeature.Game.value -> {
                binding.filterTextView.text =
                    resources.getString(R.string.labelGameDayTabFilterScreenTitle)
                binding.exerciseLayout.visibility = View.VISIBLE
                binding.exerciseTypeTextView.text =
                    resources.getString(R.string.labelTrainingType)
                binding.liveTextView.text =
                    resources.getString(R.string.labelWarmsUp)
                binding.trainingTextView.text =
                    resources.getString(R.string.labelRecovery)
            }
            screenType == BlockFeature.Technique.value -> {
                binding.filterTextView.text =
                    resources.getString(R.string.labelCoachTabFilterScreenTitle)
                binding.exerciseLayout.visibility = View.GONE
            }
        }

        blockFilterListener = this
        binding.btnClear.setRectangleOutlinedDrawable(
            3,
            getColorCompat(R.color.grey2),
            getColorCompat(R.color.blockBgColor1),
            75f
        )
        // Apply is outlined green when MethodHelper.isFiltersApplied reports active filters for
        // this screen, and grey otherwise; selectApplyBtn repeats this after every change.
        if (MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType)) {
            binding.btnApply.setRectangleOutlinedDrawable(
                3,
                getColorCompat(R.color.blockGreen),
                getColorCompat(R.color.blockBgColor1),
                75f
            )
        } else {
            binding.btnApply.setRectangleOutlinedDrawable(
                3,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.blockBgColor1),
                75f
            )
        }

        binding.blockFilterRecyclerView.layoutManager = LinearLayoutManager(
            this
        )
        binding.blockFilterRecyclerView.itemAnimator = DefaultItemAnimator()

        // The sections below are added in a fixed order: coaches, athletes, equipment, then
        // sports.
        concatAdapter = ConcatAdapter()

        // Marks previous choices on the option objects by matching instructorName, so the adapters
        // show them as selected. The hard cast throws if this key holds anything other than an
        // ArrayList. Example: chosen ["A"] against options ["A","B"] marks only "A".
        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Coaches.value)) {
            val coaches =
                userSelectedFilterHashMap[BlockFilterType.Coaches.value] as ArrayList<ArticleInstructorInfo>
            coachesList.forEach { coach ->
                coaches.forEach { selectedCoach ->
                    if (coach.instructorName == selectedCoach.instructorName) {
                        coach.selectedInstructor = true
                    }
                }
            }
        }

        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Athletes.value)) {
            val athletes =
                userSelectedFilterHashMap[BlockFilterType.Athletes.value] as ArrayList<ArticleInstructorInfo>
            athletesList.forEach { athlete ->
                athletes.forEach { selectedAthlete ->
                    if (athlete.instructorName == selectedAthlete.instructorName) {
                        athlete.selectedInstructor = true
                    }
                }
            }
        }

        // Equipment and sports match on title instead of instructorName; selectedEquipment is the
        // flag set.
        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Equipment.value)) {
            val equipment =
                userSelectedFilterHashMap[BlockFilterType.Equipment.value] as ArrayList<EquipmentInfo>
            equipmentList.forEach { item ->
                equipment.forEach { selectedItem ->
                    if (item.title == selectedItem.title) {
                        item.selectedEquipment = true
                    }
                }
            }
        }

        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Sports.value)) {
            val sports =
                userSelectedFilterHashMap[BlockFilterType.Sports.value] as ArrayList<EquipmentInfo>
            sportsList.forEach { sport ->
                sports.forEach { selectedSport ->
                    if (sport.title == selectedSport.title) {
                        sport.selectedEquipment = true
                    }
                }
            }
        }

        // A section is added only when it has options, so an empty list shows no header or row for
        // it.
        if (coachesList.isNotEmpty()) {
            blockCoachAthleteFilterAdapter = BlockCoachAthleteFilterAdapter(
                this,
                BlockFilterType.Coaches.value,
                blockFilterListener
            )
            // The whole list goes in as a single element of an outer list, so the adapter receives
            // one item holding every coach.
            val coachesRootItem: ArrayList<ArrayList<ArticleInstructorInfo>> = arrayListOf()
            coachesRootItem.add(coachesList)
            blockCoachAthleteFilterAdapter.submitList(coachesRootItem)
            concatAdapter.addAdapter(blockCoachAthleteFilterAdapter)
        }

        if (athletesList.isNotEmpty()) {
            // The field now points at the athletes adapter. The coaches adapter stays reachable
            // only through concatAdapter.
            blockCoachAthleteFilterAdapter = BlockCoachAthleteFilterAdapter(
                this,
                BlockFilterType.Athletes.value,
                blockFilterListener
            )
            val athletesRootItem: ArrayList<ArrayList<ArticleInstructorInfo>> = arrayListOf()
            athletesRootItem.add(athletesList)
            blockCoachAthleteFilterAdapter.submitList(athletesRootItem)
            concatAdapter.addAdapter(blockCoachAthleteFilterAdapter)
        }

        if (equipmentList.isNotEmpty()) {
            blockEquipmentSportsFilterAdapter = BlockEquipmentSportsFilterAdapter(
                this,
                BlockFilterType.Equipment.value,
                blockFilterListener
            )
            val equipmentRootItem: ArrayList<ArrayList<EquipmentInfo>> = arrayListOf()
            equipmentRootItem.add(equipmentList)
            blockEquipmentSportsFilterAdapter.submitList(equipmentRootItem)
            concatAdapter.addAdapter(blockEquipmentSportsFilterAdapter)
        }

        // Sports appear only on the Game screen, even when options were supplied for other
        // screens.
        if (screenType == BlockFeature.Game.value && sportsList.isNotEmpty()) {
            blockEquipmentSportsFilterAdapter = BlockEquipmentSportsFilterAdapter(
                this,
                BlockFilterType.Sports.value,
                blockFilterListener
            )
            val sportRootItem: ArrayList<ArrayList<EquipmentInfo>> = arrayListOf()
            sportRootItem.add(sportsList)
            blockEquipmentSportsFilterAdapter.submitList(sportRootItem)
            concatAdapter.addAdapter(blockEquipmentSportsFilterAdapter)
        }

        binding.blockFilterRecyclerView.adapter = concatAdapter

        // With the training library switched off on the Training screen, the option lists are
        // hidden; the training switch listener shows them again when it is turned back on.
        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                if (!(userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as Boolean)) {
                    binding.blockFilterRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Puts the choice map into the shape this screen expects and syncs the switches to it.
     * Training defaults missing Live and TrainingLibrary to true; Game defaults WarmsUp and
     * Recovery to true; keys for other screens are removed. Example: Training with {} gives
     * BookMarks=false, Live=true, TrainingLibrary=true, YouthSport=false.
     */
    @SuppressLint("ResourceAsColor")
    private fun setUserSelectedFilterHashMap() {
        // Any value other than Boolean true, including a missing key, is stored as false.
        if (userSelectedFilterHashMap[BlockFilterType.BookMarks.value] as? Boolean == true) {
            binding.bookMarkSwitchButton.isChecked = true
            binding.bookMarkSwitchButton.blockCheckedTrueSwitchCompat()
            userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = true
        } else {
            binding.bookMarkSwitchButton.isChecked = false
            binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
            userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = false
        }

        // A present Live key is cast with `as Boolean`, so a non-Boolean value throws here. The
        // Game branches below use `as?` and treat such a value as false.
        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.Live.value)) {
                if (userSelectedFilterHashMap[ExerciseType.Live.value] as Boolean) {
                    binding.liveSwitchButton.isChecked = true
                    binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.Live.value] = true
                } else {
                    binding.liveSwitchButton.isChecked = false
                    binding.liveSwitchButton.checkedFalseSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.Live.value] = false
                }
            } else {
                binding.liveSwitchButton.isChecked = true
                binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
                userSelectedFilterHashMap[ExerciseType.Live.value] = true
            }
        } else {
            // Removing these keys keeps Training-only choices out of the result on other screens.
            if (userSelectedFilterHashMap.containsKey(ExerciseType.Live.value)) {
                userSelectedFilterHashMap.remove(ExerciseType.Live.value)
            }
        }

        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                if (userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as Boolean) {
                    binding.trainingSwitchButton.isChecked = true
                    binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                } else {
                    binding.trainingSwitchButton.isChecked = false
                    binding.trainingSwitchButton.checkedFalseSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = false
                }
            } else {
                binding.trainingSwitchButton.isChecked = true
                binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
            }
        } else {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                userSelectedFilterHashMap.remove(ExerciseType.TrainingLibrary.value)
            }
        }

        // On Game the live switch stands for warm-up, so it is synced from the WarmsUp key instead
        // of Live.
        if (screenType == BlockFeature.Game.value) {
            if (userSelectedFilterHashMap.containsKey(TrainingType.WarmsUp.value)) {
                if (userSelectedFilterHashMap[TrainingType.WarmsUp.value] as? Boolean == true) {
                    binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
                    binding.liveSwitchButton.isChecked = true
                    userSelectedFilterHashMap[TrainingType.WarmsUp.value] = true
                } else {
                    binding.liveSwitchButton.checkedFalseSwitchCompat()
                    binding.liveSwitchButton.isChecked = false
                    userSelectedFilterHashMap[TrainingType.WarmsUp.value] = false
                }
            } else {
                binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
                binding.liveSwitchButton.isChecked = true
                userSelectedFilterHashMap[TrainingType.WarmsUp.value] = true
            }
        } else {
            if (userSelectedFilterHashMap.containsKey(TrainingType.WarmsUp.value)) {
                userSelectedFilterHashMap.remove(TrainingType.WarmsUp.value)
            }
        }

        if (screenType == BlockFeature.Game.value) {
            if (userSelectedFilterHashMap.containsKey(TrainingType.Recovery.value)) {
                if (userSelectedFilterHashMap[TrainingType.Recovery.value] as? Boolean == true) {
                    binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                    binding.trainingSwitchButton.isChecked = true
                    userSelectedFilterHashMap[TrainingType.Recovery.value] = true
                } else {
                    binding.trainingSwitchButton.checkedFalseSwitchCompat()
                    binding.trainingSwitchButton.isChecked = false
                    userSelectedFilterHashMap[TrainingType.Recovery.value] = false
                }
            } else {
                binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                binding.trainingSwitchButton.isChecked = true
                userSelectedFilterHashMap[TrainingType.Recovery.value] = true
            }
        } else {
            if (userSelectedFilterHashMap.containsKey(TrainingType.Recovery.value)) {
                userSelectedFilterHashMap.remove(TrainingType.Recovery.value)
            }
        }

        // Normalized on every screen, even when the youth-sport row is hidden.
        if (userSelectedFilterHashMap[BlockFilterType.YouthSport.value] as? Boolean == true) {
            binding.youthSportSwitchButton.blockCheckedTrueSwitchCompat()
            binding.youthSportSwitchButton.isChecked = true
            userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = true
        } else {
            binding.youthSportSwitchButton.checkedFalseSwitchCompat()
            binding.youthSportSwitchButton.isChecked = false
            userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = false
        }
    }

    /**
     * Each switch listener writes its key and then calls selectApplyBtn. A programmatic isChecked
     * change here fires the other switch's listener, so that listener's branch also runs.
     */
    private fun setUpClickEvents() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // On Training, bookmarks need the training library. Turning bookmarks on also switches the
        // library on, which fires its listener and shows the option list.
        binding.bookMarkSwitchButton.setOnCheckedChangeListener { _, bMark ->
            if (bMark) {
                binding.bookMarkSwitchButton.blockCheckedTrueSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = true
                if (screenType == BlockFeature.Training.value) {
                    if (!binding.trainingSwitchButton.isChecked) {
                        binding.trainingSwitchButton.isChecked = true
                        binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                        userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                    }
                }
            } else {
                binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = false
            }
            selectApplyBtn()
        }

        // On Training, Live and TrainingLibrary are never both off. Turning Live off forces the
        // library switch back on before Live is stored as false.
        binding.liveSwitchButton.setOnCheckedChangeListener { _, bExerciseType ->
            if (bExerciseType) {
                binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
                if (screenType == BlockFeature.Training.value) {
                    userSelectedFilterHashMap[ExerciseType.Live.value] = true
                } else if (screenType == BlockFeature.Game.value) {
                    userSelectedFilterHashMap[TrainingType.WarmsUp.value] = true
                }
            } else {
                binding.liveSwitchButton.checkedFalseSwitchCompat()
                if (screenType == BlockFeature.Training.value) {
                    if (!binding.trainingSwitchButton.isChecked) {
                        binding.trainingSwitchButton.isChecked = true
                        binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                        userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                    }
                    userSelectedFilterHashMap[ExerciseType.Live.value] = false
                } else if (screenType == BlockFeature.Game.value) {
                    userSelectedFilterHashMap[TrainingType.WarmsUp.value] = false
                }
            }
            selectApplyBtn()
        }

        // Turning the library on shows the option lists and the youth-sport row (when youthSport
        // is true) and hides youthSportViewLayout.
        binding.trainingSwitchButton.setOnCheckedChangeListener { _, bTrainingLibraryType ->
            if (bTrainingLibraryType) {
                binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
                if (screenType == BlockFeature.Training.value) {
                    binding.blockFilterRecyclerView.visibility = View.VISIBLE
                    binding.youthSportViewLayout.visibility = View.GONE
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                    binding.youthSportLayout.visibility = if (youthSport) View.VISIBLE else View.GONE
                } else if (screenType == BlockFeature.Game.value) {
                    userSelectedFilterHashMap[TrainingType.Recovery.value] = true
                }
            } else {
                binding.trainingSwitchButton.checkedFalseSwitchCompat()
                // Turning the library off forces Live on, hides the option lists and youth-sport
                // row, shows youthSportViewLayout, and clears bookmarks. Setting bookmarks
                // unchecked runs the bookmark listener if it was on.
                if (screenType == BlockFeature.Training.value) {
                    if (!binding.liveSwitchButton.isChecked) {
                        binding.liveSwitchButton.isChecked = true
                        binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
                        userSelectedFilterHashMap[ExerciseType.Live.value] = true
                    }
                    binding.blockFilterRecyclerView.visibility = View.GONE
                    binding.youthSportViewLayout.visibility = View.VISIBLE
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = false
                    binding.bookMarkSwitchButton.isChecked = false
                    binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
                    userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = false
                    binding.youthSportLayout.visibility = View.GONE
                } else if (screenType == BlockFeature.Game.value) {
                    userSelectedFilterHashMap[TrainingType.Recovery.value] = false
                }
            }
            selectApplyBtn()
        }

        binding.youthSportSwitchButton.setOnCheckedChangeListener { _, bYouthSport ->
            if (bYouthSport) {
                binding.youthSportSwitchButton.blockCheckedTrueSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = true
            } else {
                binding.youthSportSwitchButton.checkedFalseSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = false
            }
            selectApplyBtn()
        }

        binding.btnClear.setOnClickListener {
            clearFilters()
        }

        // The map is normalized once more first, so the result always carries the per-screen
        // defaults. The caller receives the map and the isFiltersApplied flag.
        binding.btnApply.setOnClickListener {
            setUserSelectedFilterHashMap()
            val intent = Intent()
            intent.putExtra("blockUserSelectedFilterHashMap", userSelectedFilterHashMap)
            intent.putExtra(
                "isFiltersApplied",
                MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType)
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Resets switches and option flags, then empties the choice map. The switch writes fire
     * listeners that update the map, but the clear that follows discards those updates. Defaults
     * return the next time setUserSelectedFilterHashMap runs, for example on Apply.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearFilters() {
        binding.btnApply.setRectangleOutlinedDrawable(
            3,
            getColorCompat(R.color.grey2),
            getColorCompat(R.color.blockBgColor1),
            75f
        )

        // On Training, switching the library back on runs its listener, which makes the option
        // list visible again if it was hidden.
        binding.bookMarkSwitchButton.isChecked = false
        binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
        if (screenType == BlockFeature.Training.value) {
            binding.liveSwitchButton.isChecked = true
            binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
            binding.trainingSwitchButton.isChecked = true
            binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
        }
        if (screenType == BlockFeature.Game.value) {
            binding.liveSwitchButton.blockCheckedTrueSwitchCompat()
            binding.liveSwitchButton.isChecked = true
            binding.trainingSwitchButton.blockCheckedTrueSwitchCompat()
            binding.trainingSwitchButton.isChecked = true
        }
        binding.youthSportSwitchButton.checkedFalseSwitchCompat()
        binding.youthSportSwitchButton.isChecked = false

        /**
         * clear all user selected filters
         */
        userSelectedFilterHashMap.clear()

        /**
         * clear filters data for coaches/athletes and equipment/sports
         */
        coachesList.forEach {
            // These flags live on the option objects shown by the adapters; the notify below
            // redraws them unselected.
            it.selectedInstructor = false
        }
        athletesList.forEach {
            it.selectedInstructor = false
        }
        equipmentList.forEach {
            it.selectedEquipment = false
        }
        sportsList.forEach {
            it.selectedEquipment = false
        }

        /**
         * notify adapter
         */
        concatAdapter.notifyDataSetChanged()
    }

    /**
     * Normalizes the map and recolours Apply. It runs after every switch change and adapter
     * callback, so the button always reflects the latest choices.
     */
    private fun selectApplyBtn() {
        setUserSelectedFilterHashMap()
        if (MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType)) {
            binding.btnApply.setRectangleOutlinedDrawable(
                3,
                getColorCompat(R.color.blockGreen),
                getColorCompat(R.color.blockBgColor1),
                75f
            )
        } else {
            binding.btnApply.setRectangleOutlinedDrawable(
                3,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.blockBgColor1),
                75f
            )
        }
    }

    /**
     * Called by a coach or athlete adapter with its full current selection. Any type other than
     * Coaches is stored under Athletes.
     */
    override fun selectedInstructor(
        instructorInfo: ArrayList<ArticleInstructorInfo>,
        instructorType: String
    ) {
        // A non-empty list replaces the stored one. An empty list removes the key, so "nothing
        // chosen" is never stored as an empty list.
        if (instructorInfo.isNotEmpty()) {
            if (instructorType == BlockFilterType.Coaches.value) {
                userSelectedFilterHashMap[BlockFilterType.Coaches.value] = instructorInfo
            } else {
                userSelectedFilterHashMap[BlockFilterType.Athletes.value] = instructorInfo
            }

        } else {
            if (instructorType == BlockFilterType.Coaches.value) {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Coaches.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Coaches.value)
                }
            } else {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Athletes.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Athletes.value)
                }
            }
        }
        selectApplyBtn()
    }

    /**
     * Same rule for equipment and sports: any type other than Equipment goes to Sports, and an
     * empty selection removes its key.
     */
    override fun selectedEquipment(
        equipmentInfo: ArrayList<EquipmentInfo>,
        equipmentType: String
    ) {
        if (equipmentInfo.isNotEmpty()) {
            if (equipmentType == BlockFilterType.Equipment.value) {
                userSelectedFilterHashMap[BlockFilterType.Equipment.value] = equipmentInfo
            } else {
                userSelectedFilterHashMap[BlockFilterType.Sports.value] = equipmentInfo
            }

        } else {
            if (equipmentType == BlockFilterType.Equipment.value) {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Equipment.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Equipment.value)
                }
            } else {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Sports.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Sports.value)
                }
            }
        }
        selectApplyBtn()
    }

    companion object {
        const val TAG = "BlockFiltersActivity"
    }

    /**
     * The home button finishes with the slide animation, then still passes the item to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super.onBackPressed finishes the activity, and backPressed then applies the exit transition.
     * No result is set on this path, so the caller gets RESULT_CANCELED and the edits are dropped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * The exit animation is set right after finish so the screen slides out with
     * translate_to_bottom.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.translate_from_top, R.anim.translate_to_bottom)
    }

}
