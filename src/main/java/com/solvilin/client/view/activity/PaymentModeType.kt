/*
 * A single constant whose value holds its string form for comparisons.
 */
package com.solvilin.client.view.activity

enum class PaymentModeType(val value: String) {
    ValidCredits("validCredits")
}
