/*
 * Enumerates twelve error kinds, covering connectivity, missing data, server, full-session,
 * payment-retry and provider errors.
 */
package com.solvilin.client.data.response

enum class NetworkErrorType {
    NoInternetMessage,
    NoInternetLayout,
    LogicError,
    NoDataMessage,
    NoDataLayout,
    NoResponse,
    ServerError,
    SessionFullWithWaitlist,
    SessionFullNoWaitlist,
    RetryPaymentUpdateCard,
    EvoltError,
    MosoError
}
