/*
 * Gson-filled content/status result saying whether the content is added.
 */
package com.solvilin.client.data.response

data class ContentStatusInfo(val added: Boolean)
