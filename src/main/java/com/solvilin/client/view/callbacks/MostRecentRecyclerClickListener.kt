/*
 * FilterMostRecentAdapter calls it with the tapped label, then dismisses the sheet.
 */
package com.solvilin.client.view.callbacks

/** The sort order chosen in the sort sheet (one of its row labels). */
interface MostRecentRecyclerClickListener {
    fun onMostRecentItemClick(selectedItem: String)
}
