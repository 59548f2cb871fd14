/*
 * Builds one milestone record from a Contentful entry: title, banner text, attended total and two
 * image URLs. Every property starts as an empty string or zero. A property is overwritten only
 * when the entry has raw fields and that field is non-null, so an absent field keeps its default.
 * Image URLs get a size query built from the screen width held by MethodHelper.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

class MilestonesInfo(article: CDAEntry) : Serializable {

    var title: String = ""
    var imagePending: String = ""
    var imageAchieved: String = ""
    var totalAttended : Double = 0.0
    var openBanner : String = ""


    init {

        title = ""
        imagePending = ""
        imageAchieved= ""
        openBanner = ""
        LogEx.d("Milestones", "Milestones " + article.rawFields())
        val imageHeight = 206
        val screenWidth: Int = MethodHelper.screenWidth

        // An entry with no raw fields leaves every property at its default.
        if (!article.rawFields().isEmpty()) {

            if (article.getField<Any>("title") == null) {
                title = ""
            } else {
                title = article.getField<String>("title")
            }

            // Asset URLs may lack the scheme; add it and request half-screen-width images
            if (article.getField<CDAAsset>("imagePending") == null) {
                imagePending = ""
            } else {
                var imageUrl = (article.getField<CDAAsset>("imagePending")).url()
                if (imageUrl != null) {
                    imagePending =
                        if (imageUrl.contains("https:")) "${imageUrl}?w=${screenWidth/2}&h=$imageHeight"
                        else "https:${imageUrl}?w=${screenWidth/2}&h=$imageHeight"
                }

            }

            if (article.getField<CDAAsset>("imageAchieved") == null) {
                imageAchieved = ""
            } else {
                val imageUrl = (article.getField<CDAAsset>("imageAchieved")).url()
                // The check looks for "https:" anywhere in the URL, and a null URL leaves the
                // property as "".
                if (imageUrl != null) {
                    imageAchieved =
                        if (imageUrl.contains("https:")) "${imageUrl}?w=${screenWidth/2}&h=$imageHeight"
                        else "https:${imageUrl}?w=${screenWidth/2}&h=$imageHeight"
                }
            }

            // The field is read as a Double, and 0.0 is used when it is absent.
            if (article.getField<Any>("totalAttended") == null) {
                totalAttended = 0.0
            } else {
                totalAttended = article.getField<Double>("totalAttended")
            }

            if (article.getField<Any>("openBanner") == null) {
                openBanner = ""
            } else {
                openBanner = article.getField<String>("openBanner")
            }
        }
    }
}
