/*
 * Reads two fields of a Contentful entry into plain strings. It also defines assetUrl, which
 * EquipmentInfo shares, for turning an asset into an absolute address.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import java.io.Serializable

/** A coach or athlete of an article, read from its Contentful entry (name, profileImage). */
class ArticleInstructorInfo(entry: CDAEntry) : Serializable {
    var instructorName: String = entry.getField<String?>("name") ?: ""
    var profileImage: String = assetUrl(entry.getField("profileImage"))
    var selectedInstructor: Boolean = false
}

/** The https address of a Contentful asset ("" without one); the delivery API leaves out the scheme. */
fun assetUrl(asset: CDAAsset?): String {
    // A null asset and an asset with a null url both take this early return.
    val url = asset?.url() ?: return ""
    return if (url.startsWith("//")) "https:$url" else url
}
