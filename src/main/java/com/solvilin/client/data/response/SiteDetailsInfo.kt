/*
 * Gson-filled site/details result: the site's time zone plus Boolean switches for referral, gift
 * card, explore and profile editing.
 */
package com.solvilin.client.data.response

data class SiteDetailsInfo(
    val timezone: String,
    val referFriend: Boolean,
    val buyGiftCard: Boolean,
    val exploreClasses: Boolean,
    val exploreWorkshop: Boolean,
    val explorePrivates: Boolean,
    val editProfile: Boolean
)
