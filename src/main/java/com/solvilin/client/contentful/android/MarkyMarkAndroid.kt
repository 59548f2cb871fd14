/*
 * Converts a markdown string into a flat list of Android views, one per block. parseMarkdown
 * parses with the flavor's CommonMark parser and hands each top-level block to addBlock, which
 * recurses through lists and quotes with a growing text prefix. inline appends a leaf block's
 * inline text into one SpannableStringBuilder with style spans and collects image URLs. Those URLs
 * become ImageViews placed after that block's text.
 */
package com.solvilin.client.contentful.android

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solvilin.client.contentful.ContentfulFlavor
import com.solvilin.client.contentful.GlideImageLoader
import org.commonmark.node.BlockQuote
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListBlock
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text

object MarkyMarkAndroid {
    @JvmStatic
    fun getMarkyMark(context: Context, flavor: ContentfulFlavor, imageLoader: GlideImageLoader) =
        MarkyMark(context, flavor, imageLoader)
}

/** Turns markdown into one view per block: headings, paragraphs, list items, quotes, code and images. */
class MarkyMark(
    private val context: Context,
    private val flavor: ContentfulFlavor,
    private val imageLoader: GlideImageLoader
) {
    fun parseMarkdown(markdown: String): List<View> {
        val views = ArrayList<View>()
        children(flavor.parser.parse(markdown)).forEach { addBlock(it, "", views) }
        return views
    }

    /**
     * Direct children in document order, found by following next from firstChild; a node without
     * children gives an empty list.
     */
    private fun children(node: Node) = generateSequence(node.firstChild) { it.next }.toList()

    /**
     * Every view for this block is appended to views in reading order; a quote adds "| " for each
     * nesting level to all blocks inside it.
     */
    private fun addBlock(node: Node, prefix: String, views: ArrayList<View>) {
        when (node) {
            is ListBlock -> children(node).forEachIndexed { i, item ->
                val marker = if (node is OrderedList) "${node.startNumber + i}. " else "\u2022 "
                // Only an item's first block gets the marker and later ones get three spaces: an
                // ordered list starting at 3 gives "3. " and "4. ", and a list nested as an item's
                // second block puts "   " before each of its own markers.
                children(item).forEachIndexed { j, block -> addBlock(block, prefix + if (j == 0) marker else "   ", views) }
            }
            is BlockQuote -> children(node).forEach { addBlock(it, "$prefix| ", views) }
            is FencedCodeBlock, is IndentedCodeBlock -> {
                val code = (node as? FencedCodeBlock)?.literal ?: (node as IndentedCodeBlock).literal
                views.add(textView(SpannableStringBuilder(prefix).append(code.trimEnd(), TypefaceSpan("monospace"), 0)))
            }
            else -> {
                val text = SpannableStringBuilder(prefix)
                val images = ArrayList<String>()
                children(node).forEach { inline(it, text, images) }
                if (node is Heading) {
                    text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
                    // Scale drops 0.2 per level: level 1 gives 2.0, level 3 gives 1.6, and level 6
                    // reaches the floor of 1.
                    text.setSpan(RelativeSizeSpan(maxOf(2.2f - node.level * 0.2f, 1f)), 0, text.length, 0)
                }
                // A paragraph holding only an image, with no prefix, yields just the ImageView and
                // no empty text view.
                if (text.isNotBlank()) {
                    views.add(textView(text))
                }
                images.forEach { url ->
                    views.add(ImageView(context).apply {
                        adjustViewBounds = true
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        imageLoader.load(this, url)
                    })
                }
            }
        }
    }

    private fun inline(node: Node, text: SpannableStringBuilder, images: ArrayList<String>) {
        // start is where this node's output begins, so the span below also covers text appended by
        // nested children; Image nodes add no text, and their alt text children are never visited.
        val start = text.length
        when (node) {
            is Text -> text.append(node.literal)
            is Code -> text.append(node.literal)
            is SoftLineBreak -> text.append(' ')
            is HardLineBreak -> text.append('\n')
            is Image -> images.add(node.destination)
            else -> children(node).forEach { inline(it, text, images) }
        }
        val span: Any? = when (node) {
            is Emphasis -> StyleSpan(Typeface.ITALIC)
            is StrongEmphasis -> StyleSpan(Typeface.BOLD)
            is Link -> URLSpan(node.destination)
            is Code -> TypefaceSpan("monospace")
            else -> null
        }
        span?.let { text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    /**
     * LinkMovementMethod lets the URLSpans set for links react to taps.
     */
    private fun textView(text: CharSequence) = TextView(context).apply {
        this.text = text
        movementMethod = LinkMovementMethod.getInstance()
    }
}
