/*
 * Gson-filled profile/image result: a message and the new image string.
 */
package com.solvilin.client.data.response

data class UpdateProfileImageInfo(val message: String, val image: String)
