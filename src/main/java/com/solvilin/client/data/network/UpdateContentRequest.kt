package com.solvilin.client.data.network

/**
 *Description: Request model for updating a user's content item
 */
data class UpdateContentRequest(
    var clientID: String,
    var contentID: String,
    var contentType: String,
    var contentName: String,
    var contentStatus: String,
    var contentImageUrl: String?="",
    var seekTime: Int?=0,
    var contentInfo: String?="",
    var videoLength: Int?=0
)
