/*
 * Pairs each filter category with a string value that differs in case from the constant's name.
 */
package com.solvilin.client.data.response

enum class BlockFilterType(val value: String) {
    Coaches("coaches"),
    Athletes("athletes"),
    Equipment("equipment"),
    Sports("sports"),
    TrainingTypes("trainingTypes"),
    YouthSport("youthSport"),
    BookMarks("bookmarks")
}
