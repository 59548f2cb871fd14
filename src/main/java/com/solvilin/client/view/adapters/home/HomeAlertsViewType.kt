/*
 * Three alert kinds: failed payment, package on hold, pending agreement.
 */
package com.solvilin.client.view.adapters.home

enum class HomeAlertsViewType {
    TYPE_FAILED_PAYMENT,
    TYPE_PACKAGE_ON_HOLD,
    TYPE_PENDING_AGREEMENT
}
