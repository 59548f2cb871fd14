/*
 * Pairs each exercise type with the string value it stands for.
 */
package com.solvilin.client.data.response

enum class ExerciseType(val value: String) {
    Live("live"),
    TrainingLibrary("trainingLibrary")
}
