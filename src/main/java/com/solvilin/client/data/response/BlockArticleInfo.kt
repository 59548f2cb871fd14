/*
 * Flattens one Contentful CDAEntry article into plain, Serializable properties that callers can
 * read without the SDK. All of the work runs once, in init. When the entry has raw fields, each
 * scalar field is read with getField, and a missing field falls back to "", false or 0. Linked
 * entries are reduced to titles, or wrapped in ArticleInstructorInfo and EquipmentInfo. When the
 * raw field map is empty, every property keeps its declared default, including entryID,
 * contentTypeID and createdAt.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable
import java.util.ArrayList

/**
 * entryId, contentTypeId and createdDate are copied in only when the entry has raw fields, and
 * entryId is also handed to every EquipmentInfo built here.
 */
class BlockArticleInfo(
    article: CDAEntry,
    entryId: String,
    contentTypeId: String,
    createdDate: String
) :
    Serializable {
    var title: String? = ""
    var module: String? = ""
    var image: String? = ""
    var mediaID: String? = ""
    var createdAt = ""
    var trainingTypes: String? = ""
    var content: String? = ""
    var entryID: String? = ""
    var contentTypeID = ""
    var liveStream: Boolean = false
    var duration: Double = 0.0
    var youthSport: Boolean = false
    /**
     * Stays null rather than empty when the entry has no tag titles.
     */
    var slugArray: ArrayList<String>? = null
    var sortOrder: Double = 0.0
    var previewLocked: Boolean = false
    /**
     * block1 to block6 hold the section1 to section6 fields, truncated by toInt, so 2.7 becomes 2.
     */
    var block1: Int = 0
    var block2: Int = 0
    var block3: Int = 0
    var block4: Int = 0
    var block5: Int = 0
    var block6: Int = 0
    var isLocked: Boolean = false
    /**
     * These four lists are always non-null, possibly empty, once raw fields are present, and null
     * otherwise.
     */
    var coaches: ArrayList<ArticleInstructorInfo>? = null
    var athletes: ArrayList<ArticleInstructorInfo>? = null
    var equipmentsList: ArrayList<EquipmentInfo>? = null
    var sports: ArrayList<EquipmentInfo>? = null

    init {

        // Logs the whole raw field map on every construction.
        LogEx.d("Articles", "Articles7  ${article.rawFields()}")

        if (!article.rawFields().isEmpty()) {

            val imageWidth = MethodHelper.screenWidth

            // getField is generic, so its result is cast to the type of the property it is
            // assigned to.
            title = if (null == article.getField("title")) {
                ""
            } else {
                article.getField("title")
            }

            // module keeps "" when no module entry is linked.
            val moduleItem = article.getField("module") as CDAEntry?
            moduleItem?.let {
                module = if (null == moduleItem.getField("title")) {
                    ""
                } else {
                    moduleItem.getField("title")
                }
            }

            val imageItem = article.getField("image") as CDAAsset?
            imageItem?.let {
                val imageUrl = imageItem.url()


                imageUrl?.let {
                    image = if (it.contains("https:")) {
                        it + "?w=" + imageWidth + "&h=" + 250
                    } else {
                        "https:" + it + "?w=" + imageWidth + "&h=" + 250
                    }
                }
            }

            mediaID = if (null == article.getField("mediaID")) {
                ""
            } else {
                article.getField("mediaID")
            }

            liveStream = if (null == article.getField("liveStream")) {
                false
            } else {
                article.getField("liveStream")
            }

            // Any Number is widened, so an integer 30 becomes 30.0.
            duration = if (null == article.getField("duration")) {
                0.0
            } else {
                val value = article.getField("duration") as Number?
                value!!.toDouble()
            }

            youthSport = if (null == article.getField("youthSport")) {
                false
            } else {
                article.getField("youthSport")
            }


            content = if (null == article.getField("content")) {
                ""
            } else {
                article.getField("content")
            }

            // Tags are only read when the field actually holds a list
            val tagsArray: ArrayList<CDAEntry>? = article.getField<Any>("tags") as? ArrayList<CDAEntry>
            val slugs = ArrayList<String>()

            // A tag's title is declared non-null String, and each one found is appended in list
            // order.
            if (null != tagsArray) {
                for (q in tagsArray) {
                    val slug: String = q.getField("title")
                    slugs.add(slug)
                }
            }
            // Assigned only when at least one tag title was collected, which keeps slugArray null
            // otherwise.
            if (slugs.isNotEmpty()) {
                slugArray = slugs
            }

            entryID = entryId

            contentTypeID = contentTypeId
            createdAt = createdDate

            sortOrder = if (null == article.getField("sortOrder")) {
                0.0
            } else {
                // sortOrder accepts any Number, as duration does.
                val value = article.getField("sortOrder") as Number?
                value!!.toDouble()
            }

            previewLocked = if (null == article.getField("previewLocked")) {
                false
            } else {
                article.getField("previewLocked")
            }

            block1 = if (null == article.getField("section1")) {
                0
            } else {
                val value = article.getField("section1") as Number?
                value!!.toInt()
            }

            block2 = if (null == article.getField("section2")) {
                0
            } else {
                val value = article.getField("section2") as Number?
                value!!.toInt()
            }

            block3 = if (null == article.getField("section3")) {
                0
            } else {
                val value = article.getField("section3") as Number?
                value!!.toInt()
            }

            block4 = if (null == article.getField("section4")) {
                0
            } else {
                val value = article.getField("section4") as Number?
                value!!.toInt()
            }

            block5 = if (null == article.getField("section5")) {
                0
            } else {
                val value = article.getField("section5") as Number?
                value!!.toInt()
            }

            block6 = if (null == article.getField("section6")) {
                0
            } else {
                val value = article.getField("section6") as Number?
                value!!.toInt()
            }

            val coachesArray: ArrayList<CDAEntry>? = article.getField("coach")
            coaches = ArrayList()

            if (null != coachesArray) {
                for (q in coachesArray) {
                    // Coaches are de-duplicated by instructorName, and the first occurrence wins.
                    // Two linked entries with the same name yield one element.
                    val coach = ArticleInstructorInfo(q)

                    val findObject =
                        coaches?.filter { it.instructorName == coach.instructorName }
                    if (findObject?.size == 0) {
                        coaches?.add(coach)
                    }
                }
            }

            val athleteArray: ArrayList<CDAEntry>? = article.getField("athlete")
            athletes = ArrayList()

            if (null != athleteArray) {
                for (q in athleteArray) {
                    // Athletes follow the same first-wins rule on instructorName.
                    val athlete = ArticleInstructorInfo(q)

                    val findObject =
                        athletes?.filter { it.instructorName == athlete.instructorName }

                    if (findObject?.size == 0) {
                        athletes?.add(athlete)
                    }
                }
            }

            val equipmentArray: ArrayList<CDAEntry>? = article.getField("equipment")
            equipmentsList = ArrayList()

            if (null != equipmentArray) {
                for (q in equipmentArray) {
                    // Equipment is de-duplicated by title, keeping the first entry with a given
                    // title.
                    val equipment = EquipmentInfo(q, entryId)
                    val findObject = equipmentsList?.filter { it.title == equipment.title }
                    if (findObject?.size == 0) {
                        equipmentsList?.add(equipment)
                    }
                }
            }

            val sportArray: ArrayList<CDAEntry>? = article.getField("sport")
            sports = ArrayList()

            if (null != sportArray) {
                for (q in sportArray) {
                    // Sports reuse EquipmentInfo and the same first-wins rule on title.
                    val sportsItem = EquipmentInfo(q, entryId)
                    val findObject = sports?.filter { it.title == sportsItem.title }
                    if (findObject?.size == 0) {
                        sports?.add(sportsItem)
                    }
                }
            }

            val trainingArray: ArrayList<CDAEntry>? = article.getField("trainingType")
            val training = ArrayList<String>()
            if (null != trainingArray) {
                for (q in trainingArray) {
                    val slug: String = q.getField("title")
                    training.add(slug)
                }
            }
            // Training titles are joined with commas, so ["Speed", "Agility"] becomes
            // "Speed,Agility". No titles gives "".
            trainingTypes = if (training.size > 0) {
                TextUtils.join(",", training)
            } else {
                ""
            }

        }

    }


}
