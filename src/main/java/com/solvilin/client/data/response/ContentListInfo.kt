/*
 * Gson-filled content/list result that groups ContentCompletedInfo items into four nullable lists:
 * added, completed, started and removed.
 */
package com.solvilin.client.data.response

class ContentListInfo(
    val contentAdded: ArrayList<ContentCompletedInfo>?,
    val contentCompleted: ArrayList<ContentCompletedInfo>?,
    val contentStarted: ArrayList<ContentCompletedInfo>?,
    val contentRemoved: ArrayList<ContentCompletedInfo>?
)
