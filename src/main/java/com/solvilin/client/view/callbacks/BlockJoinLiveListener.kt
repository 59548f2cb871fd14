/*
 * Implemented by screens that join live sessions.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.SessionInfo

/** Joining a live session, and the policies a member accepts before joining. */
interface BlockJoinLiveListener {
    fun onJoinLiveClick(session: SessionInfo)
    /**
     * Receives policy ids joined by commas, as the policy sheet sends them.
     */
    fun submitPolicy(policyString: String)
    fun getPolicy(policyID: String)
}
