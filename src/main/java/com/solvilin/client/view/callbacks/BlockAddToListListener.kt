package com.solvilin.client.view.callbacks

/** Handed on by the Block list adapters for adding an article to My List; nothing calls it. */
interface BlockAddToListListener
