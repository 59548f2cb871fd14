/*
 * Holds optional lists of excluded regions and excluded locations; either may be null.
 */
package com.solvilin.client.data.response

class ArticleInfo(val excludedRegions: List<String>?, val excludedLocations: List<String>?)
