/*
 * Payment kinds, each with its camel-case string kept in value.
 */
package com.solvilin.client.view.activity

enum class PaymentType(val value: String) {
    Sessions("sessions"),
    RetryPayment("retryPayment")
}
