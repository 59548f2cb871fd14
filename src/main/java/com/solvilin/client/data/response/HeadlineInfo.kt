/*
 * Optional excluded region and location lists, each nullable.
 */
package com.solvilin.client.data.response

class HeadlineInfo(val excludedRegions: List<String>?, val excludedLocations: List<String>?)
