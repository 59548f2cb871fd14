/*
 * Optional excluded region and location lists; here the regions field is named
 * excludedRegionsArray.
 */
package com.solvilin.client.data.response

class ContentBannerInfo(val excludedRegionsArray: List<String>?, val excludedLocations: List<String>?)
