/*
 * Gson-filled result of a properties post, holding only a message.
 */
package com.solvilin.client.data.response

data class UpdatePropertiesInfo(val message: String)
