package com.solvilin.client.data.network

class PostRepository(private val service: RestApiService)
