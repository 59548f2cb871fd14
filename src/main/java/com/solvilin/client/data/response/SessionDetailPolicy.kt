/*
 * Pairs a policy name with its ID as an immutable, Serializable value.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class SessionDetailPolicy(
    val policyName : String,
    val policyID : String
) : Serializable
