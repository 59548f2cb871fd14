/*
 * Inflates the visceral-fat chart layout through its generated binding and makes that root the
 * screen's whole content, without keeping the binding.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.databinding.ActivityVflGraphBinding

/** The visceral fat level of each body scan (extra "evoltResultList"): shows its chart screen. */
class VflGraphActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityVflGraphBinding.inflate(layoutInflater).root)
    }
}
