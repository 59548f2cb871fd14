/*
 * Error record holding an integer type, a message and an apiType string.
 */
package com.solvilin.client.data.response

data class NetworkContentErrorInfo(val errorType: Int, val msg: String, val apiType: String)
