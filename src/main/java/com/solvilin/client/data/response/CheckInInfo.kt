/*
 * Gson-filled result of a checkin post, holding only the server's message.
 */
package com.solvilin.client.data.response

data class CheckInInfo(val message: String)
