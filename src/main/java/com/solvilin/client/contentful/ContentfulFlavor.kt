/*
 * Holds one default CommonMark parser, built once per instance, that MarkyMark uses for every
 * parse.
 */
package com.solvilin.client.contentful

import org.commonmark.parser.Parser

/** The markdown that Contentful's long text fields hold: CommonMark. */
class ContentfulFlavor {
    val parser: Parser = Parser.builder().build()
}
