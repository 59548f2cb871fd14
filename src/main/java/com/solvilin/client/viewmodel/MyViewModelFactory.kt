/*
 * Creates view models by reflection on their Application constructor.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the app's view models, each an AndroidViewModel taking the Application. */
class MyViewModelFactory(private val application: Application, params: Array<Any> = arrayOf()) :
    ViewModelProvider.Factory {

    /**
     * The class must have a public constructor taking exactly one Application, or getConstructor
     * throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java).newInstance(application)
}
