package com.solvilin.client.data.network

class EvoltRepository(private val service: RestApiService)
