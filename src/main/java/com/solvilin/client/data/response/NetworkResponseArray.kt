/*
 * An envelope like NetworkResponse whose data is a nullable list; the sessions call uses it.
 */
package com.solvilin.client.data.response

class NetworkResponseArray<T>(val success: Boolean, val data: ArrayList<T>?)
