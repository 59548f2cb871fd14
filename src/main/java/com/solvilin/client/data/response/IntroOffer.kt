/*
 * Serializable offer of one package, with its name, description, price as a Double, and ID.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class IntroOffer(
    val packageName: String,
    val packageDescription: String,
    val packagePrice: Double,
    val packageID: String
) : Serializable
