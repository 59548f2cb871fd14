/*
 * Two plain constants that carry no string value, compared by identity.
 */
package com.solvilin.client.view.activity

enum class PackageAgreementMode {
    LiveSession,
    HomePending
}
