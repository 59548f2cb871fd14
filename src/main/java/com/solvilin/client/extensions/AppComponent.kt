/*
 * Exposes the device's Bluetooth adapter to any Context; the adapter is null when the system
 * offers no BluetoothManager or the manager has no adapter.
 */
package com.solvilin.client.extensions

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/** The device services the bike pairing uses. */
class AppComponent(context: Context) {
    val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
}

/**
 * Each read builds a new AppComponent, so the adapter is fetched again every time.
 */
val Context.appComponent: AppComponent
    get() = AppComponent(this)
