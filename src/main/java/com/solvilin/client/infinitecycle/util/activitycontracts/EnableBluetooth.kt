/*
 * Wraps the system request to turn Bluetooth on as an activity result contract with no input and a
 * Boolean output.
 */
package com.solvilin.client.infinitecycle.util.activitycontracts

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Asks the system to turn Bluetooth on; the result tells whether the user agreed. */
class EnableBluetooth : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit) = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

    /**
     * Only RESULT_OK counts as yes; a cancelled dialog or any other code gives false, and the
     * returned intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
