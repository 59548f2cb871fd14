/*
 * Optional lists of excluded regions and locations; either may be null.
 */
package com.solvilin.client.data.response

class CategoryInfo(val excludedRegions: List<String>?, val excludedLocations: List<String>?)
