/*
 * Gson envelope around most responses: a success flag and a nullable payload of type T.
 */
package com.solvilin.client.data.response

class NetworkResponse<T>(val success: Boolean, val data: T?)
