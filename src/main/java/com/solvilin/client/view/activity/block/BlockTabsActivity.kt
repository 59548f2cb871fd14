package com.solvilin.client.view.activity.block

import androidx.appcompat.app.AppCompatActivity

/** The tabs screen of the Block app. */
class BlockTabsActivity : AppCompatActivity()
