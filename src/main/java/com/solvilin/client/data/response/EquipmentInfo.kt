/*
 * Reads title and icon from a Contentful entry and turns the icon asset into an address through
 * assetUrl; title may be null, and selectedEquipment starts false.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAEntry
import java.io.Serializable

/** An equipment item or sport of the article entryId, read from its Contentful entry (title, icon). */
class EquipmentInfo(entry: CDAEntry, val entryId: String) : Serializable {
    var title: String? = entry.getField("title")
    var icon: String = assetUrl(entry.getField("icon"))
    var selectedEquipment: Boolean = false
}
