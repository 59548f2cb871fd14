/*
 * Gson-filled home/banners entry: title, image, link, link type and a caption flag.
 */
package com.solvilin.client.data.response

data class HomeBannerInfo(
    val title: String,
    val image: String,
    val bannerLink: String,
    val bannerType: String,
    val displayCaption: Boolean
)
