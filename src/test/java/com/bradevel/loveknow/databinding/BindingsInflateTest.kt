/*
 * Inflates every generated ViewBinding through its static inflate method inside a themed AppCompat
 * activity, and collects failures instead of stopping at the first one. Binding classes are found
 * by listing the databinding package folders on the file classpath. Each class is mapped to a
 * layout name before inflating. The test fails if any inflation failed or if 100 or fewer
 * succeeded.
 */
package com.bradevel.loveknow.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every compiled binding class inflates its layout under the app theme, so each layout holds the
 * views its binding looks up, with the types the binding casts to. Bindings whose layout is not in
 * the resources (layouts nothing uses) are skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflates() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity's views and attributes resolve against
        // it.
        controller.get().setTheme(com.jx.loveknow.R.style.Theme_App)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)

        // The package sits in both the main and the test classes dirs.
        val names = javaClass.classLoader!!.getResources("com/bradevel/loveknow/databinding").toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") && '$' !in it }.distinct().sorted()
        val failures = mutableListOf<String>()
        var inflated = 0
        // names holds only top-level *Binding classes, each once even when both folders list it.
        for (file in names) {
            val cls = Class.forName("com.bradevel.loveknow.databinding." + file.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(cls)) continue
            // Turns CamelCase into snake_case: ActivityMainBinding gives activity_main, and
            // ItemTab2Binding gives item_tab_2, because digits also get an underscore.
            val layout = cls.simpleName.removeSuffix("Binding")
                .replace(Regex("(?<!^)([A-Z0-9])"), "_$1").lowercase()
            if (activity.resources.getIdentifier(layout, "layout", activity.packageName) == 0) continue
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                if (binding.root == null) failures += "${cls.simpleName}: no root" else inflated++
            } catch (e: Exception) {
                // Reflection wraps the error thrown by inflate, so its target exception is
                // reported instead.
                val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                failures += "${cls.simpleName}: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // The lower bound keeps the test from passing when the scan finds nothing to inflate.
        assertTrue("no binding inflated", inflated > 100)
    }
}
