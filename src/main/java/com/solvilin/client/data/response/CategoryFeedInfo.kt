/*
 * Mutable holder grouping a category's ID, name, sort order, lock flag and FeedInfo list. The
 * primary constructor copies its arguments in through init. The secondary constructor delegates to
 * it and then sets categoryTagsArray, which stays null when the five-argument form is used.
 */
package com.solvilin.client.data.response

import java.util.ArrayList

class CategoryFeedInfo
(
    categoryId: String,
    categoryName: String,
    categorySortOrder: Double,
    feedInfoArray: ArrayList<FeedInfo>,
    categoryLocked: Boolean
) {

    var categoryID = ""
    var categoryName = ""
    var categorySortOrder: Double = 0.0
    var feedInfoArray: ArrayList<FeedInfo>?
    var categoryLocked: Boolean = false
    var categoryTagsArray: ArrayList<String>? = null

    init {
        categoryID = categoryId
        this.categoryName = categoryName
        this.categorySortOrder = categorySortOrder
        this.feedInfoArray = feedInfoArray
        this.categoryLocked = categoryLocked
    }

    constructor(
        categoryId: String,
        categoryName: String,
        categorySortOrder: Double,
        feedInfoArray: ArrayList<FeedInfo>,
        categoryLocked: Boolean,
        categoryTags: ArrayList<String>?
    ) : this(categoryId, categoryName, categorySortOrder, feedInfoArray, categoryLocked) {
        categoryTagsArray = categoryTags
    }

}
