/*
 * Implemented by the host activity; callers name the tab by its title string.
 */
package com.solvilin.client.view.callbacks

/** Switches the host's bottom navigation to the tab with this title. */
interface SwitchFragmentListener {
    fun switchTab(tabName: String)
}
