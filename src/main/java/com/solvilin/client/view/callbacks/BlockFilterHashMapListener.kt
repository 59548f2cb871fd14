/*
 * A callback contract only; what the host does with the flag and the two maps lies with the
 * implementing class.
 */
package com.solvilin.client.view.callbacks

/** What a Block tab tells its host about filters: whether to show the filter button, and the filters. */
interface BlockFilterHashMapListener {
    fun isHideFilterButton(flag: Boolean)
    fun onSetBlockFilterHashMap(
        filterHashMap: HashMap<String, Any>,
        userSelectedFilterHashMap: HashMap<String, Any>,
        screenType: String
    )
}
