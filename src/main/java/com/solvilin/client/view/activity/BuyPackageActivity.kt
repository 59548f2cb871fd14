package com.solvilin.client.view.activity

/** The packages a member can buy. */
class BuyPackageActivity : PlainScreenActivity()
