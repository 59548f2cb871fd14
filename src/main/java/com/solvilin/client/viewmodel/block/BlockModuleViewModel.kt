/*
 * Loads the articles of a block module from a Contentful space, marks each as locked or open
 * against the user's tags, and builds a dictionary of the filter choices those articles offer:
 * coaches, athletes, equipment, sports, training types and youth sport. Results and failures reach
 * the screen only through LiveData. The full list and its dictionary go out on
 * onDataSourceLiveData, a narrowed and title-sorted list on onDataFilterSourceLiveData, the server
 * content list on myContentListLiveData, and errors on onMessageError. getAllFeeds clears and
 * refills the single articleList field and emits that same list object, so a list received earlier
 * changes when another fetch runs. filterFeed keeps no state of its own and works only on the list
 * it is handed.
 */
package com.solvilin.client.viewmodel.block

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAResource
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.data.response.TrainingType
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.activity.block.BlockFeature
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel class for Block Module
 */

class BlockModuleViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Built once per view model from the application. In this class only getContentList uses it,
     * for the content-list request.
     */
    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * Shared accumulator for getAllFeeds. It is cleared at the start of each fetch, filled without
     * duplicate entry IDs, and then emitted by reference inside the onDataSource pair.
     */
    private val articleList = ArrayList<BlockArticleInfo>()

    /**
     * Pairs the deduplicated article list with the filter dictionary, whose keys are
     * BlockFilterType values. It starts as null, and observers receive that null before the first
     * fetch completes.
     */
    private val _onDataSource =
        MutableLiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?>().apply {
            value = null
        }

    /**
     * Holds the result of filterFeed. Its second element is always a new empty map, so only the
     * list carries information.
     */
    private val _onDataFilterSource =
        MutableLiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?>().apply {
            value = null
        }

    /**
     * This property is declared before myContentListData, yet it works because the getter runs
     * only when read, after construction has finished.
     */
    val myContentListLiveData: LiveData<ContentListInfo?>
        get() {
            return myContentListData
        }

    /**
     * used to get content list
     */
    private val myContentListData = MutableLiveData<ContentListInfo?>().apply {
        // Stays null until getContentList receives a response. Failures reported through onFailure
        // leave it unchanged.
        value = null
    }

    /**
     * used to get all the observables of article content
     */
    val onDataSourceLiveData: LiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?>
        get() = _onDataSource


    /**
     * Kept apart from onDataSourceLiveData, so a filtered result never replaces the full list and
     * its filter dictionary.
     */
    val onDataFilterSourceLiveData: LiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?>
        get() = _onDataFilterSource

    /**
     * show progress bar when view loading
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    /**
     * Set to true when getBlockModule starts a load, and cleared when getAllFeeds finishes or
     * fails. Both changes use postValue, so they reach observers asynchronously.
     */
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    /**
     * Show error message request failed
     */
    private val _onMessageError =
        MutableLiveData<NetworkErrorInfo>()
    /**
     * Carries both the no-internet errors of this class and the exception text from getAllFeeds.
     * The NetworkErrorType ordinal in the first field tells them apart.
     */
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError


    /**
     * first check internet connectivity and then loads the module data on viewModelScope
     */
    fun getBlockModule(activity: Activity, moduleID: String) {

        // Without connectivity nothing is launched. The loading flag is cleared and a
        // NoInternetLayout error is set synchronously.
        if (MethodHelper.isConnectingToInternet()) {

            _isViewLoading.postValue(true)

            // viewModelScope cancels this coroutine when the view model is cleared, so the load
            // stops at its next suspension point.
            viewModelScope.launch {
                loadBlockModule(activity, this@BlockModuleViewModel, moduleID)
            }

        } else {
            _isViewLoading.postValue(false)
            // The error object carries the enum constant's ordinal, so reordering NetworkErrorType
            // changes the code that observers receive.
            val errorInfo = NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet")
            _onMessageError.value = errorInfo
        }

    }


    /**
     * it creates a filterDictionary which is passed on through observable
     * and sends message to user if error occurs.
     * @param activity - current activity context
     * @param client - client instance of Contentful
     * @param contentType - content type of the articles to fetch
     * @param tagsList - that defines users tag list
     * @param moduleID - id of the module being loaded
     */
    suspend fun getAllFeeds(activity: Activity, client: CDAClient, contentType: String, tagsList: ArrayList<String?>, moduleID: String) {
        // The fetch and every later step sit in one try block. A network failure, a non-entry
        // resource in the result, or a missing createdAt attribute therefore all end in a
        // NoDataMessage error.
        try {
            // Clearing first means entries from an earlier call never survive into this one. It
            // also empties the list object already handed to observers.
            articleList.clear()
            // A key is added only when at least one article fills that category, so an absent key
            // means the category has nothing to offer.
            val filterDictionary: HashMap<String, Any> = HashMap()

            // Asks for at most 1000 entries of the given content type in one request, so total()
            // may exceed the item count when more entries match. The blocking all() call runs in a
            // GlobalScope coroutine, and await suspends this function until it returns.
            val itemsArray = GlobalScope.async { client.fetch(CDAEntry::class.java).withContentType(contentType).limit(1000).all() }.await()
            val itemsArrayArticleType = itemsArray.items()
            val itemsArrayCount = itemsArray.total()
            LogEx.d("BlockArticle", "BlockArticleItem $itemsArrayArticleType")
            LogEx.d("BlockArticle", "BlockArticleCount $itemsArrayCount")

            // Converts and deduplicates the raw items into articleList. Every later step reads
            // articleList, not the raw items.
            getArticleList(itemsArrayArticleType, tagsList)

            // There is one accumulator per category, and each is stored in filterDictionary by
            // reference. Items added while handling later articles therefore also appear in the
            // map.
            val filterCoaches = ArrayList<ArticleInstructorInfo>()
            val filterAthletes = ArrayList<ArticleInstructorInfo>()
            val filterEquipment = ArrayList<EquipmentInfo>()
            val filterSports = ArrayList<EquipmentInfo>()
            var filterTrainingTypeList = ArrayList<String>()


            // creating filter data for  Coaches, Athletes, Equipment  & Sports
            articleList.forEach { article ->

                // Creating Coaches Filter List
                article.coaches?.let { coaches ->
                    if (coaches.isNotEmpty()) {
                        // Coaches are deduplicated by instructorName alone, and the first one seen
                        // is kept. For articles with coaches [Ann, Ben] and [Ben, Cy], the list
                        // becomes [Ann, Ben, Cy].
                        coaches.forEach {
                            if (filterCoaches.filter { filterInstructorInfo ->
                                    filterInstructorInfo.instructorName == it.instructorName
                                }.isEmpty()) {
                                filterCoaches.add(it)
                            }
                        }
                        filterDictionary[BlockFilterType.Coaches.value] = filterCoaches
                    }
                }

                // Creating Athletes Filter List
                article.athletes?.let { athletes ->
                    if (athletes.isNotEmpty()) {
                        // Uses the same name-based deduplication as coaches, but in a separate
                        // list, so one person can appear as both coach and athlete.
                        athletes.forEach {
                            if (filterAthletes.filter { filterInstructorInfo ->
                                    filterInstructorInfo.instructorName == it.instructorName
                                }.isEmpty()) {
                                filterAthletes.add(it)
                            }
                        }
                        filterDictionary[BlockFilterType.Athletes.value] = filterAthletes
                    }
                }

                // Creating Equipment filter List
                article.equipmentsList?.let { equipments ->
                    if (equipments.isNotEmpty()) {
                        equipments.forEach {
                            // Equipment is deduplicated by exact title equality, while filterFeed
                            // later matches these titles by substring.
                            if (filterEquipment.filter { filterEquipmentInfo ->
                                    filterEquipmentInfo.title == it.title
                                }.isEmpty()) {
                                filterEquipment.add(it)
                            }
                        }
                        filterDictionary[BlockFilterType.Equipment.value] = filterEquipment
                    }
                }


                // Creating Sports  filter List
                article.sports?.let { sports ->
                    if (sports.isNotEmpty()) {
                        sports.forEach {
                            // Sports reuse EquipmentInfo and are deduplicated by exact title in
                            // the same way.
                            if (filterSports.filter { filterSportInfo ->
                                    filterSportInfo.title == it.title
                                }.isEmpty()) {
                                filterSports.add(it)
                            }
                        }
                        filterDictionary[BlockFilterType.Sports.value] = filterSports
                    }
                }


                // Creating Training Types filter List
                article.trainingTypes?.let { eachValue ->
                    val trainingTypes = eachValue.split(",")
                    // trainingTypes is one comma-separated string. The trim test skips blank
                    // pieces, but kept pieces are stored untrimmed. "Warm Up, Recovery" yields
                    // "Warm Up" and " Recovery", and distinct then treats " Recovery" and
                    // "Recovery" as different values.
                    trainingTypes.forEach { eachTrainingType ->
                        if (eachTrainingType.trim().isNotEmpty()) {
                            filterTrainingTypeList.add(eachTrainingType)
                        }
                    }
                    // Reassigning builds a new list each time, so the map entry is rewritten after
                    // every article to point at the current list.
                    filterTrainingTypeList = filterTrainingTypeList.distinct().toCollection(ArrayList())
                    filterDictionary[BlockFilterType.TrainingTypes.value] = filterTrainingTypeList
                }
            }

            // Checking for Youth Sport is exist or not
            if (articleList.filter {
                    it.youthSport
                }.isNotEmpty()) {
                // YouthSport is stored as a flag, not a list. It is true when any article is a
                // youth-sport one and absent otherwise.
                filterDictionary[BlockFilterType.YouthSport.value] = true
            }

            LogEx.d("BlockApp", "FilterBlockArticleList $filterDictionary")

            // setValue requires the main thread, so this function has to be called from a
            // main-thread coroutine. postValue, used for the loading flag, works from any thread.
            _onDataSource.value = Pair(articleList, filterDictionary)
            _isViewLoading.postValue(false)

        } catch (e: Exception) {
            // The message is the exception's toString, so it holds the exception class name as
            // well as its message.
            val errorInfo = NetworkErrorInfo(NetworkErrorType.NoDataMessage.ordinal, "$e")
            _onMessageError.value = errorInfo
            _isViewLoading.postValue(false)
        }
    }


    /**
     * it is used to append the list of articles
     * @param itemsArrayArticleType - Block Article list to filter
     * @param tagsList - list of slug of that user has access rights
     */
    private fun getArticleList(itemsArrayArticleType: List<CDAResource>, tagsList: ArrayList<String?>) {
        // Keeps the first occurrence of each entry ID; later duplicates are converted but dropped.
        // Each item is cast to CDAEntry, so any other resource type throws into the catch in
        // getAllFeeds.
        for (i in itemsArrayArticleType.indices) {
            val articles = itemsArrayArticleType[i] as CDAEntry
            val block = createArticles(articles, tagsList)
            if (articleList.none {
                    it.entryID == block.entryID
                }) {
                articleList.add(block)
            }
        }
    }


    /**
     * it is used to update array of article
     * @param article - Block Article list to filter
     * @param tagsList - list of slug of that user has access rights
     */
    private fun createArticles(article: CDAEntry, tagsList: ArrayList<String?>): BlockArticleInfo {

        val entryID = article.id()
        val articleContentType = article.contentType().id()
        // createdAt is read from the entry's system attributes and cast to String, so a missing
        // value makes the cast throw.
        val dateTime = article.attrs()["createdAt"] as String
        LogEx.d("", "createdAt1= $dateTime")
        val blockArticle = BlockArticleInfo(article, entryID, articleContentType, dateTime)

        // An article is returned unlocked as soon as any slug equals any tag. Every other path
        // falls through to the lock below, including a null or empty slug list and an empty tag
        // list. With slugs [a, b] and tags [c, b], the match on b returns the article unlocked.
        if (blockArticle.slugArray != null) {
            if (blockArticle.slugArray!!.isNotEmpty() && tagsList.isNotEmpty()) {
                tagsList.forEach { topic ->
                    blockArticle.slugArray!!.forEach { slugElement ->
                        if (slugElement == topic) {
                            return blockArticle
                        }
                    }
                }
            }
        }

        blockArticle.isLocked = true
        return blockArticle
    }


    /**
     * it is used to filter the list according to the filter info list.
     * @param filtersDic - Hash map which defines the filter Info shows the selected filter id.
     * @param articles - Block Article list to filter
     */
    fun filterFeed(filtersDic: HashMap<String, Any>?, articles: ArrayList<BlockArticleInfo>, moduleType: String) {

        // Works on a copy, so the caller's list is only read. Each active filter step then
        // replaces the copy's contents.
        val filteredList = ArrayList<BlockArticleInfo>()

        filteredList.addAll(articles)

        // Steps run in a fixed order: training types (Game modules only), coaches, athletes,
        // equipment, sports, then youth sport. Within a step an article passes if it matches any
        // selected value, and each step narrows the survivors of the one before. A step that finds
        // no match empties the list, and every later step keeps it empty.
        when {
            filtersDic != null -> {

                // Training Types
                var tempFilteredList = ArrayList<BlockArticleInfo>()
                val applicableTypes = ArrayList<String>()

                // Only Game modules apply this step. If WarmsUp or Recovery is set to true, an
                // article passes when its trainingTypes string contains one of those values as a
                // substring.
                if (moduleType == BlockFeature.Game.value) {
                    if (filtersDic[TrainingType.WarmsUp.value] == true) {
                        applicableTypes.add(TrainingType.WarmsUp.value)
                    }
                    if (filtersDic[TrainingType.Recovery.value] == true) {
                        applicableTypes.add(TrainingType.Recovery.value)
                    }

                    when {
                        applicableTypes.isNotEmpty() -> {

                            applicableTypes.forEach { trainingType ->
                                val trainingFilteredContent = filteredList.filter {
                                    it.trainingTypes?.contains(trainingType) == true
                                }
                                if (trainingFilteredContent.isNotEmpty()) {
                                    trainingFilteredContent.forEach {
                                        // Matches are deduplicated by title, so two different
                                        // articles with the same title collapse into the first one
                                        // found.
                                        if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                            if (!tempFilteredList.contains(it)) {
                                                tempFilteredList.add(it)
                                            }
                                        }
                                    }
                                }
                            }

                            // addAll copies the elements, so clearing tempFilteredList afterwards
                            // leaves filteredList intact.
                            if (tempFilteredList.isNotEmpty()) {
                                filteredList.clear()
                                filteredList.addAll(tempFilteredList)
                                tempFilteredList.clear()
                            } else {
                                filteredList.clear()
                            }

                        }
                        else -> {

                            tempFilteredList = ArrayList()
                            // When neither training type is selected, only articles whose
                            // trainingTypes is an empty string pass, and articles with a null
                            // value are dropped. With A (""), B ("Recovery") and C (null), only A
                            // remains.
                            val trainingFilteredContent = filteredList.filter { it.trainingTypes?.isEmpty() == true }
                            if (trainingFilteredContent.isNotEmpty()) {
                                trainingFilteredContent.forEach {
                                    if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                        if (!tempFilteredList.contains(it)) {
                                            tempFilteredList.add(it)
                                        }
                                    }
                                }
                            }

                            if (tempFilteredList.isNotEmpty()) {
                                filteredList.clear()
                                filteredList.addAll(tempFilteredList)
                                tempFilteredList.clear()
                            } else {
                                filteredList.clear()
                            }

                        }
                    }
                }


                // Coaches Filter
                if (filtersDic.containsKey(BlockFilterType.Coaches.value)) {
                    // A value that is not an ArrayList becomes null. A null or empty selection
                    // skips the coaches step and leaves the list unchanged.
                    val coaches = (filtersDic[BlockFilterType.Coaches.value]) as? ArrayList<ArticleInstructorInfo>
                    if (!coaches.isNullOrEmpty()) {

                        tempFilteredList = ArrayList()
                        coaches.forEach { filterInstructorInfo ->

                            val coachesFilteredContent = ArrayList<BlockArticleInfo>()

                            filteredList.forEach {
                                // Every coach of each article is compared, and a substring
                                // match on the name counts as a hit. With selected coaches "Sam"
                                // and "Samuel", an article with coach "Samuel" matches both.
                                if (it.coaches?.any { coach -> coach.instructorName.contains(filterInstructorInfo.instructorName) } == true && !coachesFilteredContent.contains(it)) {
                                    coachesFilteredContent.add(it)
                                }
                            }
                            // Selected coaches [Ann, Ben] over articles X (Ann), Y (Ben) and Z
                            // (Cy) give tempFilteredList [X, Y], and Z is dropped.
                            if (coachesFilteredContent.isNotEmpty()) {
                                coachesFilteredContent.forEach {
                                    if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                        if (!tempFilteredList.contains(it)) {
                                            tempFilteredList.add(it)
                                        }
                                    }
                                }
                            }
                        }

                        if (tempFilteredList.isNotEmpty()) {
                            filteredList.clear()
                            filteredList.addAll(tempFilteredList)
                            tempFilteredList.clear()
                        } else {
                            filteredList.clear()
                        }

                    }
                }

                // Athletes Filter
                if (filtersDic.containsKey(BlockFilterType.Athletes.value)) {
                    val athletes =
                        (filtersDic[BlockFilterType.Athletes.value]) as? ArrayList<ArticleInstructorInfo>
                    // The athletes step has the same shape as the coaches step. It runs on the
                    // coaches step's survivors, so an article must satisfy both selections.
                    if (!athletes.isNullOrEmpty()) {

                        tempFilteredList = ArrayList()
                        athletes.forEach { filterInstructorInfo ->

                            val athletesFilteredContent = ArrayList<BlockArticleInfo>()

                            filteredList.forEach {
                                // As with coaches, every athlete is compared, using a substring
                                // match on the name.
                                if (it.athletes?.any { athlete -> athlete.instructorName.contains(
                                        filterInstructorInfo.instructorName) } == true &&
                                    !athletesFilteredContent.contains(it)) {
                                    athletesFilteredContent.add(it)
                                }
                            }
                            if (athletesFilteredContent.isNotEmpty()) {
                                athletesFilteredContent.forEach {
                                    if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                        if (!tempFilteredList.contains(it)) {
                                            tempFilteredList.add(it)
                                        }
                                    }
                                }
                            }
                        }

                        if (tempFilteredList.isNotEmpty()) {
                            filteredList.clear()
                            filteredList.addAll(tempFilteredList)
                            tempFilteredList.clear()
                        } else {
                            filteredList.clear()
                        }

                    }
                }

                // Equipment Filter
                if (filtersDic.containsKey(BlockFilterType.Equipment.value)) {
                    val equipments = (filtersDic[BlockFilterType.Equipment.value]) as? ArrayList<EquipmentInfo>
                    // Same shape as the coaches step, using the EquipmentInfo titles stored under
                    // the Equipment key.
                    if (!equipments.isNullOrEmpty()) {

                        tempFilteredList = ArrayList()
                        equipments.forEach { equipment ->

                            val equipmentsFilteredContent = ArrayList<BlockArticleInfo>()

                            filteredList.forEach {
                                // Every equipment item is compared. A null title becomes the
                                // text "null" on both sides before the substring test.
                                if (it.equipmentsList?.any { item -> item.title.toString().contains(equipment.title.toString()) } == true && !equipmentsFilteredContent.contains(it)) {
                                    equipmentsFilteredContent.add(it)
                                }
                            }
                            if (equipmentsFilteredContent.isNotEmpty()) {
                                equipmentsFilteredContent.forEach {
                                    if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                        if (!tempFilteredList.contains(it)) {
                                            tempFilteredList.add(it)
                                        }
                                    }
                                }
                            }
                        }

                        if (tempFilteredList.isNotEmpty()) {
                            filteredList.clear()
                            filteredList.addAll(tempFilteredList)
                            tempFilteredList.clear()
                        } else {
                            filteredList.clear()
                        }

                    }
                }


                // Sports Filter
                if (filtersDic.containsKey(BlockFilterType.Sports.value)) {
                    val sports = (filtersDic[BlockFilterType.Sports.value]) as? ArrayList<EquipmentInfo>
                    // Same shape again, using the sports selection stored under the Sports key.
                    if (!sports.isNullOrEmpty()) {

                        tempFilteredList = ArrayList()
                        sports.forEach { selectedSport ->

                            val sportsFilteredContent = ArrayList<BlockArticleInfo>()

                            filteredList.forEach {
                                // Every sport of each article is compared, using the same
                                // substring rule as equipment.
                                if (it.sports?.any { sport -> sport.title.toString().contains(selectedSport.title.toString()) } == true && !sportsFilteredContent.contains(it)) {
                                    sportsFilteredContent.add(it)
                                }
                            }
                            if (sportsFilteredContent.isNotEmpty()) {
                                sportsFilteredContent.forEach {
                                    if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                        if (!tempFilteredList.contains(it)) {
                                            tempFilteredList.add(it)
                                        }
                                    }
                                }
                            }
                        }

                        if (tempFilteredList.isNotEmpty()) {
                            filteredList.clear()
                            filteredList.addAll(tempFilteredList)
                            tempFilteredList.clear()
                        } else {
                            filteredList.clear()
                        }

                    }
                }


                // Youth Sport Filter
                if (filtersDic.containsKey(BlockFilterType.YouthSport.value)) {
                    val isYouthSport = filtersDic[BlockFilterType.YouthSport.value]
                    // The stored value must be the Boolean true. false or any other value leaves
                    // the list as it is.
                    if (isYouthSport == true) {

                        tempFilteredList = ArrayList()

                        val youthArticles = filteredList.filter {
                            it.youthSport
                        }

                        if (youthArticles.isNotEmpty()) {
                            youthArticles.forEach {
                                if (tempFilteredList.none { contentInfo -> contentInfo.title == it.title }) {
                                    if (!tempFilteredList.contains(it)) {
                                        tempFilteredList.add(it)
                                    }
                                }
                            }
                        }

                        if (tempFilteredList.isNotEmpty()) {
                            filteredList.clear()
                            filteredList.addAll(tempFilteredList)
                            tempFilteredList.clear()
                        } else {
                            filteredList.clear()
                        }
                    }
                }

            }
        }

        // Only a non-empty list is sorted by title. sortedWith is stable, so equal titles keep
        // their filtered order, and the result is copied into a new ArrayList.
        val sortedList: ArrayList<BlockArticleInfo> = if (filteredList.isNotEmpty()) {
            filteredList.sortedWith(compareBy { it.title }).toCollection(ArrayList())
        } else {
            filteredList
        }

        // Emits on every call, including an empty result, with a fresh empty map as the second
        // element.
        _onDataFilterSource.value = Pair(sortedList, HashMap())
    }


    /**
     * Requests the content list for the stored clientID, or an empty string when none is saved.
     * Retrofit delivers its callbacks on the Android main thread, so both callbacks can assign
     * .value directly.
     */
    fun getContentList() {

        if (MethodHelper.isConnectingToInternet()) {

            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val clientID: String? = preferences["clientID"]

            getRepository.getContentList(clientID ?: "").enqueue( object : Callback<NetworkResponse<ContentListInfo>> {
                    override fun onFailure(
                        call: Call<NetworkResponse<ContentListInfo>>,
                        t: Throwable
                    ) {
                        // The failure kind is found by searching the throwable's text for a class
                        // name, and anything else falls to UnknownError. All three cases share the
                        // NoResponse ordinal and differ only in the error type text.
                        val errorInfo = when {
                            t.toString().contains("java.net.SocketTimeoutException") -> {
                                NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.RequestTimeOut.errorType)
                            }
                            t.toString().contains("com.google.gson.JsonSyntaxException") -> {
                                NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.JsonParsingError.errorType)
                            }
                            else -> {
                                NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.UnknownError.errorType)
                            }
                        }
                        _onMessageError.value = errorInfo
                    }

                    override fun onResponse( call: Call<NetworkResponse<ContentListInfo>>, response: Response<NetworkResponse<ContentListInfo>> ) {
                        // Real data is published only for a successful HTTP response whose body
                        // has success set to true. An unsuccessful response or a false flag
                        // publishes a ContentListInfo of four empty lists. A successful response
                        // with a null body publishes nothing.
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.success) {
                                    myContentListData.value = it.data
                                } else {
                                    myContentListData.value = ContentListInfo(ArrayList(), ArrayList(),ArrayList(),ArrayList())
                                }
                            }
                        }else{
                            myContentListData.value = ContentListInfo(ArrayList(), ArrayList(),ArrayList(),ArrayList())
                        }
                    }
                })
        } else {
            // Unlike getBlockModule, this uses NoInternetMessage and leaves the loading flag
            // untouched.
            val errorInfo = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet")
            _onMessageError.value = errorInfo
        }

    }

    companion object {
        const val TAG = "BlockModuleViewModel"
    }

}
