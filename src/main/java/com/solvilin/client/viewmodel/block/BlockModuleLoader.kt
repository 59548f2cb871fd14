/*
 * Builds a Contentful delivery client from string resources and reads the member's stored tags. It
 * then hands both to the view model to fetch the module's feeds.
 */
package com.solvilin.client.viewmodel.block

import android.app.Activity
import com.contentful.java.cda.CDAClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.helpers.PreferenceHelper

/**
 * Loads the module's articles from Contentful (the space, token and endpoint of the string
 * resources) for the member's tags (prefs "tags", stored by the block home).
 */
suspend fun loadBlockModule(activity: Activity, viewModel: BlockModuleViewModel, moduleID: String) {
    // A new client is built on every call.
    val client = CDAClient.builder()
        .setSpace(activity.getString(R.string.contentfulSpaceId))
        .setToken(activity.getString(R.string.contentfulAccessToken))
        .setEndpoint(activity.getString(R.string.contentfulEndpoint))
        .build()
    // When no tags are stored, "[]" is parsed into an empty list; the parsed list may also hold
    // nulls.
    val tagsJson = PreferenceHelper.defaultPrefs(activity).getString("tags", null) ?: "[]"
    val tags: ArrayList<String?> = Gson().fromJson(tagsJson, object : TypeToken<ArrayList<String?>>() {}.type)
    viewModel.getAllFeeds(activity, client, moduleID, tags, moduleID)
}
