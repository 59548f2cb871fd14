/*
 * Launches the app under Robolectric with StandInServer running, then follows every activity it
 * goes on to start. When no further activity is started, it prints the texts of the last screen
 * and draws that screen into a PNG. Looper time is advanced in fixed rounds with short real
 * sleeps, so answers handled on other threads can reach the main thread. texts, from TestSupport,
 * gathers the visible text.
 */
package com.solvilin.client

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start (README): launches the app under Robolectric at its launcher activity, or at the
 * activity named by -Dactivity with the string extras of -Dextras (key=value,key=value), lets the
 * main looper run (with the server stand-in on 127.0.0.1), prints the texts the screen shows and writes target/start.png.
 * Not a test of the suite: run it by name with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // The server starts before any activity exists, so the app's first requests already find
        // it listening.
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("activity").orEmpty()
        // With no -Dactivity given, the launcher intent is used. The !! fails if the package
        // declares no launcher activity.
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name)
        // Entries without "=" are skipped. The key ends at the first "=", so "a=b=c" gives key a
        // and value "b=c". A value cannot contain a comma.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and being made visible.
        var activity: Activity = Robolectric.buildActivity(type, intent).setup().get()
        // Each of the 50 rounds advances 100 ms of looper time and then sleeps 20 ms of real time.
        // That gives about 5 s of app time and 1 s of real waiting.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // follow the screens the app went on to
        while (true) {
            // nextStartedActivity removes the intent it returns. The loop therefore ends once the
            // current activity has started nothing new.
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val nextType = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(nextType, next).setup().get()
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        println("screen: " + activity.javaClass.name)
        val root = activity.window.decorView
        texts(root).forEach { println("  " + it) }
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1×1 picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/start.png")
    }

}
