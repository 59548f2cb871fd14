/*
 * Implemented by the filter screen; the row adapter calls selectedEquipment on every tap.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.EquipmentInfo

/** Tells the filter screen which coaches, athletes, equipment or sports are selected, by filter type. */
interface BlockFilterListener {
    fun selectedInstructor(instructorInfo: ArrayList<ArticleInstructorInfo>, instructorType: String)
    /**
     * Receives the whole current selection of one type, with "" as the type when the row adapter
     * has no filterType.
     */
    fun selectedEquipment(equipmentInfo: ArrayList<EquipmentInfo>, equipmentType: String)
}
