/*
 * Error record holding an integer type and a message, with no apiType.
 */
package com.solvilin.client.data.response

data class NetworkErrorInfo(val errorType: Int, val msg: String)
