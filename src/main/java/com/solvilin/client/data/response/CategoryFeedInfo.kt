package com.solvilin.client.data.response

import java.util.ArrayList

class CategoryFeedInfo
(
    categoryId: String,
    categoryname: String,
    categorysortOrder: Double,
    feedInfoarray: ArrayList<FeedInfo>,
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
        categoryName = categoryname
        categorySortOrder = categorysortOrder
        // Stores the caller's list itself, so later changes to that list show here.
        feedInfoArray = feedInfoarray
        this.categoryLocked = categoryLocked
    }

    // Only this constructor sets categoryTagsArray. The primary constructor leaves it null.
    constructor(
        categoryId: String,
        categoryname: String,
        categorysortOrder: Double,
        feedInfoarray: ArrayList<FeedInfo>,
        categoryLocked: Boolean,
        categoryTags: ArrayList<String>?
    ) : this(categoryId, categoryname, categorysortOrder, feedInfoarray, categoryLocked) {
        categoryTagsArray = categoryTags
    }

}
