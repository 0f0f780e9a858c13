/*
 * Checks the bottom bar shared by the section screens, starting from the calculator. Tapping each
 * item opens the intent it starts, and that screen must mark only its own item. Tapping the
 * current item starts nothing, and home starts the main screen. The point-of-sales screen, opened
 * directly, marks no item.
 */
package com.solbevex.app.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.view.calculator.CalculatorActivity
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.pointOfSales.PointOfSalesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomBarBaseActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    /**
     * Builds and starts whatever activity the intent names, so the intent from a tapped item can
     * be opened as the next screen.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The bar's checked items. */
    private fun selected(a: Activity) = a.findViewById<BottomNavigationView>(R.id.navigation).menu
        .let { menu -> (0 until menu.size()).map { menu.getItem(it) }.filter { it.isChecked }.map { it.itemId } }

    /**
     * Clicks the item's view inside the bar and returns the intent the activity started, or null
     * if it started none.
     */
    private fun tap(a: Activity, item: Int): Intent? {
        a.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(item).performClick()
        // nextStartedActivity consumes the intent, so each tap sees only what that tap started.
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun `each bar item opens its section, which shows itself selected`() {
        TestApp.signUpWithDatabase("FR")
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val calculator = open(CalculatorActivity.getStartIntent(ctx, null))
        assertEquals(listOf(R.id.action_calculator), selected(calculator))
        // Tapping the item that is already selected starts no activity.
        assertNull(tap(calculator, R.id.action_calculator))
        assertEquals(MainActivity::class.java.name, tap(calculator, R.id.action_home)!!.component!!.className)
        listOf(R.id.action_catalog, R.id.action_advice, R.id.action_varietal_choice).forEach {
            // Every tap is made on the same calculator screen, and the section it opens must mark
            // only the item that was tapped.
            assertEquals(listOf(it), selected(open(tap(calculator, it)!!)))
        }
        // An empty list means that no item is checked on the point-of-sales screen.
        assertEquals(emptyList<Int>(), selected(open(PointOfSalesActivity.getStartIntent(ctx))))
    }
}
