/*
 * Two plain constants with no string value, compared by identity.
 */
package com.solvilin.client.view.activity

enum class LiveSessionFrom {
    IsLiveSession,
    IsNextBooking
}
