/*
 * Decides the first screen. A stored clientID skips sign-in; otherwise the login button runs
 * SignIn and waits for its callback. Both paths end in goOn, which picks the next activity, starts
 * it with a custom transition and finishes this one, so Back does not return here.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityLandingScreenBinding
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.block.BlockTabsActivity
import signin.SignIn

/** The launcher: a stored session goes on at once; otherwise Login signs the member in first. */
class LandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLandingScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the key's presence counts. The return keeps the login button from being wired.
        if (PreferenceHelper.defaultPrefs(this).getString("clientID", null) != null) {
            goOn()
            return
        }
        binding.btnLogin.setOnClickListener {
            // A failed sign-in leaves the member on this screen with a short error toast, and the
            // button can be tapped again.
            SignIn.signIn(this) { signedIn ->
                if (signedIn) {
                    goOn()
                } else {
                    Toast.makeText(this, getString(R.string.labelError), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** To the pending profile properties when the session asks for them, else to the app type's tabs. */
    private fun goOn() {
        val prefs = PreferenceHelper.defaultPrefs(this)
        val next = when {
            // Pending properties take priority over the app type. The helper check runs only when
            // the stored flag is false, and either one sends the member to PropertiesActivity in
            // customProperty mode.
            prefs.getBoolean("pendingProperties", false) || MethodHelper.checkRedirectToPropertiesOrHome(this) ->
                Intent(this, PropertiesActivity::class.java).putExtra("screenType", "customProperty")
            // appType is compared with the ordinal of AppType.Block, so the integer resource has
            // to follow that enum's declaration order.
            resources.getInteger(R.integer.appType) == AppType.Block.ordinal -> Intent(this, BlockTabsActivity::class.java)
            else -> Intent(this, BottomMenuTabsActivity::class.java)
        }
        startActivity(next)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // Finishing removes the landing screen from the back stack.
        finish()
    }
}
