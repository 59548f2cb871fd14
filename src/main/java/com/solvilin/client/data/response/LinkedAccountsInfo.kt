/*
 * Serializable record of a linked person, with their name, image URL and buddyID.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class LinkedAccountsInfo(
    val firstName: String,
    val lastName: String,
    val buddyImageUrl: String,
    val buddyID: String
) : Serializable
