/*
 * Banner aspect ratios; each value is width to height, as in "2:1".
 */
package com.solvilin.client.view.fragment

enum class BannerType(val value: String) {
    Banner11("1:1"),
    Banner21("2:1"),
    Banner31("3:1"),
    Banner41("4:1")
}
