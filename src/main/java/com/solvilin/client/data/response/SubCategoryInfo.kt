/*
 * Optional excluded region and location lists; both may be null.
 */
package com.solvilin.client.data.response

class SubCategoryInfo(val excludedRegions: List<String>?, val excludedLocations: List<String>?)
