/*
 * Record holding one Boolean, profileImage, with data class equality.
 */
package com.solvilin.client.data.response

data class SettingsInfo(val profileImage: Boolean)
