/*
 * Inflates the body-fat chart layout through its generated binding and makes that root the
 * screen's whole content, without keeping the binding.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.databinding.ActivityBodyfatGraphBinding

/** The body fat of each body scan (extra "evoltResultList"): shows its chart screen. */
class BodyFatGraphActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityBodyfatGraphBinding.inflate(layoutInflater).root)
    }
}
