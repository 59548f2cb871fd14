/*
 * Declares an empty class with no state or behaviour.
 */
package com.solvilin.client.data.response

class FeedInfo
