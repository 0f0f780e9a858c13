/*
 * Checks the favourites screen: favourite varieties are grouped under category and type headers
 * with counts, can be searched, open the variety pager, and give way to a hint when there is
 * nothing to list. open saves the given variety ids as favourites in the repository before
 * starting the screen, so the screen's first load already sees them. The list helpers read only
 * the child views that are laid out, which is why the screen is made tall.
 */
package com.solbevex.app.view.favorite

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.view.catalog.Lists.awaitRows
import com.solbevex.app.view.catalog.Lists.click
import com.solbevex.app.view.catalog.Lists.search
import com.solbevex.app.view.variety.VarietyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class FavoritesVarietiesListActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    private fun open(vararg favorites: Int): FavoritesVarietiesListActivity {
        TestApp.signUpWithDatabase()
        val repository = GlobalContext.get().get<SeedRepository>()
        // The favourites are saved on the IO dispatcher and runBlocking waits for them to finish,
        // before the activity is built.
        runBlocking(Dispatchers.IO) { favorites.forEach { repository.saveFavoriteVariety(it) } }
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        return Robolectric.buildActivity(FavoritesVarietiesListActivity::class.java, FavoritesVarietiesListActivity.getStartIntent(ctx)).setup().get()
    }

    /** Favourites grouped under category and type with counts, searched, and opening the variety pager. */
    @Test fun groupsSearchesAndOpensFavorites() {
        // The favourites are saved in the order 1, 4, 3.
        val activity = open(1, 4, 3)
        val list = activity.findViewById<RecyclerView>(R.id.rvFavorites)
        val lettuce = arrayOf("Lettuce | 1 type", "direct_sowing | 1 variety", "Batavia | Crisp lettuce.")
        // The rows are headers and varieties mixed together: a category row, a type row, then that
        // type's varieties.
        awaitRows(list, "Tomato | 1 type", "direct_sowing | 2 varieties", "Coeur de Boeuf | Large fleshy fruits.", "Cerise", *lettuce)
        click(list, 3)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VarietyActivity::class.java.name, started.component!!.className)
        // The ids arrive in the order 1, 3, 4, not in the order they were saved.
        assertArrayEquals(intArrayOf(1, 3, 4), started.getIntArrayExtra("ALL_VARIETIES_IDS"))
        // Cerise is row 3, yet the position is 1. The position therefore indexes the variety ids,
        // not the list rows with their headers.
        assertEquals(1, started.getIntExtra("CURRENT_POSITION", -1))

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        search(toolbar, "BAT")
        // A match keeps its category and type header rows above it.
        awaitRows(list, *lettuce)
        search(toolbar, "zzz")
        // When nothing matches, the whole list is hidden and the hint text changes to "No
        // results".
        TestApp.waitUntil { !list.isShown }
        assertEquals("No results", activity.findViewById<TextView>(R.id.favoriteHint).text.toString())
    }

    /** No favourite: the hint instead of the list. */
    @Test fun noFavoritesShowsTheHint() {
        val activity = open()
        val hint = activity.findViewById<TextView>(R.id.favoriteHint)
        TestApp.waitUntil { hint.visibility == View.VISIBLE }
        // With no favourites the list is GONE, not merely empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvFavorites).visibility)
        assertEquals(activity.getString(R.string.favorite_title_label_hint), hint.text.toString())
    }
}
