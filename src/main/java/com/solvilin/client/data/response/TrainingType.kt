/*
 * Pairs each training type with a capitalised string value, such as "Warm-up" for WarmsUp.
 */
package com.solvilin.client.data.response

enum class TrainingType(val value: String) {
    WarmsUp("Warm-up"),
    Recovery("Recovery")
}
