package com.solvilin.client.view.activity

/** Refer a friend to the studio. */
class ReferAFriendActivity : PlainScreenActivity()
