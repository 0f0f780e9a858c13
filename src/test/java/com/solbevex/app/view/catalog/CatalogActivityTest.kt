/*
 * Exercises the seed catalogue's three-level list: categories, then the types of one category,
 * then the varieties of one type. The tests check counts, the action-bar title, back navigation,
 * search at each level, and the loader when a load fails. open signs up, starts the screen and
 * waits for the category rows before it hands back the activity and its list. Each row is compared
 * as its visible texts joined with " | ", so a row with no description shows only its name.
 */
package com.solbevex.app.view.catalog

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.view.catalog.Lists.awaitRows
import com.solbevex.app.view.catalog.Lists.click
import com.solbevex.app.view.catalog.Lists.search
import com.solbevex.app.view.variety.VarietyActivity
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    /**
     * These are the category rows expected once the screen has loaded, and they are checked again
     * after going back or clearing a search.
     */
    private val categories = arrayOf("Carrot | 1 type 1 variety", "Lettuce | 1 type 1 variety", "Tomato | 2 types 3 varieties")
    /**
     * These are the type rows expected under Tomato, the third category.
     */
    private val tomatoTypes = arrayOf("direct_sowing | 2 varieties", "transplanting | 1 variety")

    private fun open(): Pair<CatalogActivity, RecyclerView> {
        TestApp.signUpWithDatabase()
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.getStartIntent(ctx)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvCatalog)
        // This makes a fully loaded category level a precondition of every test that calls open.
        awaitRows(list, *categories)
        return activity to list
    }

    /** Categories -> types -> varieties with counts, icons and titles; a variety opens the variety pager. */
    @Test fun drillsDownToAVariety() {
        val (activity, list) = open()
        click(list, 2)
        awaitRows(list, *tomatoTypes)
        assertEquals("Catalogue - Tomato", activity.supportActionBar!!.title)
        click(list, 0)
        // "Cerise" has no second text, so its row holds only the name.
        awaitRows(list, "Cerise", "Coeur de Boeuf | Large fleshy fruits.")
        assertEquals("Varieties - direct_sowing", activity.supportActionBar!!.title)
        // the criteria icons of the variety's picto list
        assertEquals(1, list.getChildAt(0).findViewById<RecyclerView>(R.id.rvVariety).adapter!!.itemCount)
        click(list, 1)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VarietyActivity::class.java.name, started.component!!.className)
        // The pager receives the ids of this level's varieties together with the index of the
        // tapped row.
        assertArrayEquals(intArrayOf(3, 1), started.getIntArrayExtra("ALL_VARIETIES_IDS"))
        assertEquals(1, started.getIntExtra("CURRENT_POSITION", -1))
    }

    /** Back goes up one level at a time and leaves from the categories. */
    @Test fun backGoesUpALevel() {
        val (activity, list) = open()
        click(list, 2)
        awaitRows(list, *tomatoTypes)
        // Index 1 is "transplanting", whose only variety is Roma.
        click(list, 1)
        awaitRows(list, "Roma | Plum tomato.")
        activity.onBackPressed()
        awaitRows(list, *tomatoTypes)
        assertEquals("Catalogue - Tomato", activity.supportActionBar!!.title)
        activity.onBackPressed()
        awaitRows(list, *categories)
        // The first two back presses change the level without finishing the activity. Only a back
        // press from the categories closes it.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The search filters the level shown; no match empties it. */
    @Test fun searchFiltersEachLevel() {
        val (activity, list) = open()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // An uppercase query matches "Lettuce", so the search ignores case.
        search(toolbar, "LETT")
        awaitRows(list, "Lettuce | 1 type 1 variety")
        search(toolbar, "")
        awaitRows(list, *categories)
        click(list, 2)
        awaitRows(list, *tomatoTypes)
        search(toolbar, "trans")
        // The search applies to the level currently shown, which is now the types of Tomato.
        awaitRows(list, tomatoTypes[1])
        search(toolbar, "")
        awaitRows(list, *tomatoTypes)
        click(list, 1)
        awaitRows(list, "Roma | Plum tomato.")
        search(toolbar, "ROM")
        awaitRows(list, "Roma | Plum tomato.")
        search(toolbar, "zzz")
        // A query with no match leaves the list with no rows.
        awaitRows(list)
    }

    @Test fun aFailedLoadHidesTheLoader() {
        TestApp.signUpWithDatabase()
        // The latch blocks the replaced call. It is handed to loaderGoesOnFailure, which decides
        // when the call goes on to fail.
        val gate = CountDownLatch(1)
        // Through the `by` delegation, every other SeedRepository call goes to the instance in
        // Koin. Only the category load is overridden.
        TestApp.replace<SeedRepository>(object : SeedRepository by GlobalContext.get().get() {
            // The override waits on the gate and then throws an IllegalStateException with
            // "offline".
            override suspend fun getAllCategoriesImage(): List<CategoryImage> = gate.await().let { error("offline") }
        })
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.getStartIntent(ctx)).setup().get()
        TestApp.loaderGoesOnFailure(activity.findViewById(R.id.loader), gate)
    }
}
