/*
 * Serializable pairing of a content ID with an integer seek time.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class ContentCompletedInfo(var contentID: String, var seekTime: Int) : Serializable {

}
