/*
 * Waitlist credit states; value gives each one's camel-case string.
 */
package com.solvilin.client.view.activity

enum class WaitlistStatus(val value: String) {
    WithoutCredits("withoutCredits"),
    WithCredits("withCredits"),
    DeductCredits("deductCredits")
}
