/*
 * Inflates the change-password layout through its generated binding and makes that root the
 * screen's whole content, without keeping the binding.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.databinding.ActivityChangepasswordScreenBinding

/** The change-password screen, opened from the profile: shows its form. */
class ChangePasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityChangepasswordScreenBinding.inflate(layoutInflater).root)
    }
}
