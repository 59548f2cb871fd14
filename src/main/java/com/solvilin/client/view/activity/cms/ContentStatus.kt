/*
 * Content change kinds; value holds the lowercase string for each.
 */
package com.solvilin.client.view.activity.cms

enum class ContentStatus(val value: String) {
    Added("added"),
    Removed("removed")
}
