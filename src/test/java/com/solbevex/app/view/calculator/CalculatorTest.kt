/*
 * Drives the seed calculator screen against a test server that is started once for the class, and
 * checks the density label, the labels and units of the two value fields, the computed results
 * both ways, and field validation. Each test signs up with a database and starts the calculator,
 * either from the home screen or with its start intent. open then taps a tab and waits until that
 * tab's page is ready. pick, fill, text and unit act only on views inside the page that open
 * returns. Koin is stopped after each test, so the next test begins with no global context.
 */
package com.solbevex.app.view.calculator

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.view.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    /** Starts the calculator from [intent], taps tab [tab] and returns its page once the species are in. */
    private fun open(intent: Intent, tab: Int): View {
        // setup() takes the activity through create, start, resume and visible before any view is
        // read.
        val activity = Robolectric.buildActivity(CalculatorActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Both the tab bar and the bottom navigation must be shown before a tab is tapped.
        assertTrue(tabs.isShown && activity.findViewById<View>(R.id.navigation).isShown)
        tabs.getTabAt(tab)!!.view.performClick()
        lateinit var page: View
        TestApp.waitUntil {
            // The page fragment is looked up by the tag "f" plus the tab index. The lambda returns
            // false until that fragment exists and has a view, so waitUntil keeps polling.
            page = activity.supportFragmentManager.findFragmentByTag("f$tab")?.view ?: return@waitUntil false
            // The page counts as ready only when the sowing-type spinner is clickable and the
            // active unit spinner has at least one entry, which shows that the species data has
            // arrived.
            page.findViewById<View>(R.id.spinnerSeedlingType).isClickable && page.findViewById<Spinner>(R.id.spinnerActive).count > 0
        }
        return page
    }

    /** Opens the search spinner [id] of [page] once it lists [name], and taps that entry. */
    private fun pick(page: View, id: Int, name: String) =
        TestApp.tapEntry(TestApp.openSearchSpinner(page.findViewById(id), name), name)

    /**
     * The text is set directly, with no keyboard events. Text watchers still fire, and the error
     * check at the end of the validation test depends on that.
     */
    private fun fill(page: View, vararg values: Pair<Int, String>) = values.forEach { (id, text) -> page.findViewById<TextView>(id).text = text }

    private fun text(page: View, id: Int) = page.findViewById<TextView>(id).text.toString()

    /**
     * Returns the selected item as an object. The assertions compare it with plain strings.
     */
    private fun unit(page: View, id: Int) = page.findViewById<Spinner>(id).selectedItem

    @Test
    fun bedsTab_fromHome_seedsFromBedsAndBack() {
        TestApp.signUpWithDatabase()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The intent that the home button starts is handed to open, so the calculator runs exactly
        // as the home screen launches it.
        home.findViewById<View>(R.id.calculator).performClick()
        val page = open(shadowOf(home).nextStartedActivity, 0)
        pick(page, R.id.spinnerSpecie, "Tomato")
        pick(page, R.id.spinnerSeedlingType, "Direct sowing")
        // The density follows from the species and sowing type picked just above.
        assertEquals("Density: 25000 seeds/ha", text(page, R.id.densityLabel))
        // On the beds tab the number of beds is the active field and the seed quantity is the
        // computed one.
        assertEquals(listOf("Number of beds", "beds", "Quantity of seeds", "seeds"),
            listOf(text(page, R.id.titleLabelActive), unit(page, R.id.spinnerActive), text(page, R.id.titleLabelInactive), unit(page, R.id.spinnerInactive)))
        // 10 m / 5 cm x 1 m / 25 cm x 2 seeds = 1600 seeds a bed; 2 beds x 1600 / PMG 3 = 1066.7, cut to 1066
        fill(page, R.id.plancheHeight to "10", R.id.plancheWidth to "1", R.id.seedSpace to "5", R.id.lineSpace to "25",
            R.id.seedIn to "2", R.id.valueFieldActive to "2")
        page.findViewById<View>(R.id.calculateButton).performClick()
        // This result shows no digit grouping, unlike the sowing tab's "6 250" and "1 000".
        assertEquals("1066", text(page, R.id.valueFieldInactive))

        // Swapping exchanges the titles and units of the two fields and clears the computed field.
        page.findViewById<View>(R.id.swipeButton).performClick()
        assertEquals(listOf("Quantity of seeds", "seeds", "", "Number of beds", "beds"),
            listOf(text(page, R.id.titleLabelActive), unit(page, R.id.spinnerActive), text(page, R.id.valueFieldInactive),
                text(page, R.id.titleLabelInactive), unit(page, R.id.spinnerInactive)))
        // This is the reverse of the calculation above, with the bed fields unchanged: 1600 seeds
        // x PMG 3 / 1600 seeds a bed = 3 beds.
        fill(page, R.id.valueFieldActive to "1600")
        page.findViewById<View>(R.id.calculateButton).performClick()
        assertEquals("3", text(page, R.id.valueFieldInactive))
    }

    @Test
    fun sowingTab_fromVariety_seedsFromSurfaceAndBack() {
        TestApp.signUpWithDatabase()
        // As the variety screen starts it: the variety's species (Tomato) is chosen and its sowing types load.
        val page = open(CalculatorActivity.getStartIntent(ApplicationProvider.getApplicationContext(), 1), 1)
        // Only the sowing type is picked, because the start intent already set the species.
        pick(page, R.id.spinnerSeedlingType, "Transplanting")
        assertEquals("Density: 20000 seeds/ha", text(page, R.id.densityLabel))
        assertEquals(listOf("Surface", "m²", "Quantity of seeds", "seeds"),
            listOf(text(page, R.id.titleLabelActive), unit(page, R.id.spinnerActive), text(page, R.id.titleLabelInactive), unit(page, R.id.spinnerInactive)))
        // 1000 m² x 20000 / 10000 per m² / PMG 3.2 = 625
        fill(page, R.id.valueFieldActive to "1000")
        page.findViewById<View>(R.id.calculateButton).performClick()
        assertEquals("625", text(page, R.id.valueFieldInactive))
        // 1 ha x 20000 / 3.2 = 6250
        page.findViewById<Spinner>(R.id.spinnerActive).setSelection(1, false)
        // Idling the main looper lets the unit spinner's selection listener run before the new
        // value is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fill(page, R.id.valueFieldActive to "1")
        page.findViewById<View>(R.id.calculateButton).performClick()
        // The surface is now in hectares, and the result is grouped with a space.
        assertEquals("6 250", text(page, R.id.valueFieldInactive))

        page.findViewById<View>(R.id.swipeButton).performClick()
        // The swap is idled as well, so the field labels are updated before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("Quantity of seeds", "seeds", "Surface", "m²"),
            listOf(text(page, R.id.titleLabelActive), unit(page, R.id.spinnerActive), text(page, R.id.titleLabelInactive), unit(page, R.id.spinnerInactive)))
        // 625 x 3.2 / (20000 / 10000) = 1000 m²
        fill(page, R.id.valueFieldActive to "625")
        page.findViewById<View>(R.id.calculateButton).performClick()
        // The reverse result is grouped in the same way as "6 250".
        assertEquals("1 000", text(page, R.id.valueFieldInactive))
    }

    @Test
    fun bedsTab_fieldChecks_showErrorsUntilTyped() {
        TestApp.signUpWithDatabase()
        // A null id opens the calculator with no species chosen, which is why the toast for the
        // missing species is expected.
        val page = open(CalculatorActivity.getStartIntent(ApplicationProvider.getApplicationContext(), null), 0)
        val fields = listOf(R.id.plancheHeight, R.id.plancheWidth, R.id.seedSpace, R.id.lineSpace, R.id.seedIn, R.id.valueFieldActive)
        // Height is left empty, width is not a number, seed spacing is zero and line spacing is
        // negative. The last two fields hold valid values.
        fill(page, R.id.plancheWidth to "abc", R.id.seedSpace to "0", R.id.lineSpace to "-2", R.id.seedIn to "1", R.id.valueFieldActive to "3")
        page.findViewById<View>(R.id.calculateButton).performClick()
        // Neither spinner was picked, so both toasts appear on the same press.
        assertTrue(ShadowToast.showedToast("Select a species") && ShadowToast.showedToast("Select a sowing type"))
        // The errors come back in the order of fields. Only the two fields with valid values have
        // none.
        assertEquals(listOf("This field cannot be empty", "Invalid number", "The value must be greater than zero",
            "The value must be greater than zero", null, null), fields.map { page.findViewById<TextView>(it).error?.toString() })
        // No result is written while any input is invalid.
        assertEquals("", text(page, R.id.valueFieldInactive))

        // Typing clears the error of each edited field, even when the new text is still invalid.
        // The values are checked again only on the next press of Calculate.
        fill(page, R.id.plancheHeight to "4", R.id.plancheWidth to "x")
        assertEquals(listOf(null, null), fields.take(2).map { page.findViewById<TextView>(it).error })
    }
}
