package com.solbevex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of `mvn test`): starts the app under Robolectric the way
 * Android does (the manifest's launcher activity, through the app's Application), follows the screens
 * it opens by itself, then prints what the last one shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        /** Before the Application starts Koin, whose singletons read the server settings. */
        @BeforeClass
        @JvmStatic
        fun server() {
            TestApp.startServer()
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        var screens = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("screen: ${cls.simpleName}")
            runCatching { TestApp.waitUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null } }
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component == null || ++screens > 8) break
            intent = next
        }
        val root = activity.window.decorView
        TestApp.visibleTexts(root).forEach { println("  $it") }
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png")
        }.onFailure { println("no screenshot: $it") }
    }
}
