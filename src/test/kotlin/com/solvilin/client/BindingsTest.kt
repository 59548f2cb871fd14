/*
 * Inflates every generated view binding through a themed inflater, to prove that each layout
 * inflates and is complete. The binding classes are found by listing the source directory, so a
 * binding added there is covered without any change to this test.
 */
package com.solvilin.client

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** Every binding of the databinding package inflates its own layout and finds all its views. */
    @Test
    fun everyBindingInflates() {
        // AppTheme is applied, so theme attributes used by the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory the tests run in. The names are sorted, so
        // failures are reported in a stable order.
        val names = File("src/main/java/com/solvilin/client/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.sorted()
        for (name in names) {
            val type = Class.forName("com.solvilin.client.databinding." + name.removeSuffix(".java"))
            // The static inflate(LayoutInflater) is called by reflection with a null receiver. The
            // generated code reports a missing required view as an exception, which fails the
            // test.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(name, (binding as ViewBinding).root)
        }
    }
}
