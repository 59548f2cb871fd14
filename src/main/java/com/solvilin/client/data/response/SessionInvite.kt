/*
 * An empty Serializable class with no fields.
 */
package com.solvilin.client.data.response

import java.io.Serializable

class SessionInvite : Serializable
