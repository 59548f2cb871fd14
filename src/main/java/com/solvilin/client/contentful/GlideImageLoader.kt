package com.solvilin.client.contentful

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the images of a markdown text; Contentful gives them without a scheme ("//host/..."). */
class GlideImageLoader(private val context: Context) {

    fun load(imageView: ImageView, url: String) {
        Glide.with(context).load(if (url.startsWith("//")) "https:$url" else url).into(imageView)
    }
}
