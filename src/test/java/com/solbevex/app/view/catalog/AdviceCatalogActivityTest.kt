/*
 * Checks the advice catalogue screen: its category rows with their advice counts, the toolbar
 * search, and the dialog that opens when a row is tapped. Each of the dialog's two buttons must
 * start the dictionary screen for one advice type, passing the row's id. The test also makes sure
 * the open dialog survives the activity being recreated. Rows are read through the shared catalog
 * list helpers.
 */
package com.solbevex.app.view.catalog

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.view.catalog.Lists.awaitRows
import com.solbevex.app.view.catalog.Lists.click
import com.solbevex.app.view.catalog.Lists.search
import com.solbevex.app.view.dictionary.DictionaryActivity
import com.solbevex.app.widgets.AdviceDialogFragment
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

@RunWith(RobolectricTestRunner::class)
class AdviceCatalogActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    /** Categories with their advice counts, the search, and the dialog's two buttons opening the advice lists. */
    @Test fun categoriesOpenTheirAdvice() {
        TestApp.signUpWithDatabase()
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The controller is kept so that the activity can be recreated at the end of the test.
        val controller = Robolectric.buildActivity(AdviceCatalogActivity::class.java, AdviceCatalogActivity.getStartIntent(ctx)).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rvAdviceCatalog)
        val both = "1 growing advice, 1 plant protection advice"
        awaitRows(list, "Carrot | 1 growing advice", "Lettuce | $both", "Tomato | $both")
        // A lowercase query still matches "Tomato", so the search ignores case.
        search(activity.findViewById<Toolbar>(R.id.toolbar), "tom")
        awaitRows(list, "Tomato | $both")

        // One pass runs for each button, each paired with the advice action it must send.
        for ((button, action) in listOf(R.id.cultureButton to DictionaryActivity.AdviceAction.CULTURE, R.id.phytosButton to DictionaryActivity.AdviceAction.PHYTOS)) {
            // After filtering, row 0 is the only row left, Tomato.
            click(list, 0)
            TestApp.waitUntil { activity.supportFragmentManager.findFragmentByTag("AdviceDialog") != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("AdviceDialog") as DialogFragment
            dialog.requireDialog().findViewById<android.view.View>(button).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(DictionaryActivity::class.java.name, started.component!!.className)
            assertEquals(action, started.getSerializableExtra("ADVICE"))
            // The tapped row's id is sent as ITEM_ID.
            assertEquals(1, started.getIntExtra("ITEM_ID", -1))
            // Waiting for the dialog to go away keeps the next pass from finding the old dialog
            // instead of a new one.
            TestApp.waitUntil { activity.supportFragmentManager.findFragmentByTag("AdviceDialog") == null }
        }
        // The open dialog is rebuilt when the screen is, as on a rotation.
        click(list, 0)
        TestApp.waitUntil { activity.supportFragmentManager.findFragmentByTag("AdviceDialog") != null }
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        val recreated = controller.recreate().get()
        // The fragment manager restores the dialog under the same tag, and it is an
        // AdviceDialogFragment again.
        assertTrue(recreated.supportFragmentManager.findFragmentByTag("AdviceDialog") is AdviceDialogFragment)
    }
}
