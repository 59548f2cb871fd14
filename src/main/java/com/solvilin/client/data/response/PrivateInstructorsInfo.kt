/*
 * Serializable instructor record whose selected flag can be changed in place.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class PrivateInstructorsInfo(
    val instructorID: String,
    val instructorName: String,
    val instructorImage: String,
    var selected: Boolean
) : Serializable
