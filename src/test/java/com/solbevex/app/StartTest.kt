/*
 * Checks that launching the app as Android does, from the manifest's launcher intent, builds the
 * splash screen inside the app's own Application class and leaves Koin started with a splash view
 * model it can hand out.
 */
package com.solbevex.app

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.view.splash.SplashActivity
import com.solbevex.app.view.splash.SplashViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    /**
     * Koin is stopped after each test so that the next test's Application can start it again.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun launcherStartsThroughTheApplicationWithKoin() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertTrue(activity is SplashActivity)
        assertTrue(activity.application is SolbevexApplication)
        // getOrNull returns null instead of throwing, so a missing definition fails this assertion
        // rather than erroring the test.
        assertTrue(GlobalContext.get().getOrNull<SplashViewModel>() != null)
    }
}
