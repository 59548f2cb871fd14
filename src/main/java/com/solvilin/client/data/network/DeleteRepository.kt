/*
 * Holds a RestApiService reference and exposes no operations of its own.
 */
package com.solvilin.client.data.network

class DeleteRepository(private val service: RestApiService)
