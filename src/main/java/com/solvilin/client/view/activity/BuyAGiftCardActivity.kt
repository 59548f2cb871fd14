package com.solvilin.client.view.activity

/** Buy a gift card. */
class BuyAGiftCardActivity : PlainScreenActivity()
