/*
 * Serializable record of a failed payment's date, invoice ID and site ID.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class FailedPayment(val paymentDate: String, val invoiceID: String, val siteID: String) : Serializable
