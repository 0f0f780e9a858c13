/*
 * Tests varietal choice from the home screen through results to a variety, plus the seed
 * repository queries behind it. In the choice screen a species is picked first. The criteria list
 * then shows only the values still compatible with the current selection. Search passes the
 * category, single value ids and grouped value ids to the results screen. The results screen
 * filters its list by name and opens the variety with the ids still shown. The repository tests
 * pin the matching rule: every single value must match, but any one grouped value is enough.
 */
package com.solbevex.app.view.varietalChoice

import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.data.models.Category
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.varietalChoice.results.VarietalChoiceResultsActivity
import com.solbevex.app.view.variety.VarietyActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class VarietalChoiceTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private fun repo() = GlobalContext.get().get<SeedRepository>()

    @Test
    fun varietalChoice_fromHome_criteriaNarrowThenSearch() {
        TestApp.signUpWithDatabase()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.varietyChoice).performClick()
        val activity = Robolectric.buildActivity(VarietalChoiceActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The home click's Intent was already consumed, and clearing again makes sure the
        // following null check sees only what the search button started.
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(R.id.sButton).performClick()
        // Searching with no species chosen starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        TestApp.tapEntry(TestApp.openSearchSpinner(activity.findViewById(R.id.spinnerSpecies), "Tomato"), "Tomato")
        val list = TestApp.openSearchSpinner(activity.findViewById(R.id.spinnerCriteria), "Red")
        // Each criterion is a heading followed by its value groups and ungrouped values, sorted by name.
        val blocks = listOf(listOf("Colour", "Green", "Red"), listOf("Earliness", "Cycle"), listOf("Resistance", "Diseases"))
        assertEquals(blocks.flatten().sorted(), TestApp.entryNames(list).sorted())
        // Each block must appear contiguously in this order, starting at the index of its heading,
        // not just somewhere in the list.
        blocks.forEach { assertEquals(it, TestApp.entryNames(list).let { n -> n.subList(n.indexOf(it[0]), n.indexOf(it[0]) + it.size) }) }

        // Red: only the varieties with red fruits stay (Coeur de Boeuf, Roma), and no red variety is green.
        TestApp.tapEntry(list, "Red")
        // Selecting Red removes Green as incompatible. Tapping Red again deselects it and Green
        // returns, and the third tap selects Red for the search.
        TestApp.waitUntil { "Green" !in TestApp.entryNames(list) }
        TestApp.tapEntry(list, "Red")
        TestApp.waitUntil { "Green" in TestApp.entryNames(list) }
        TestApp.tapEntry(list, "Red")
        TestApp.tapEntry(list, "Diseases")
        // The criteria dialog is closed before the search button is pressed.
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<View>(R.id.sButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VarietalChoiceResultsActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getParcelableExtra<Category>(VarietalChoiceResultsActivity.CATEGORY_KEY)!!.id)
        assertArrayEquals(intArrayOf(5), next.getIntArrayExtra(VarietalChoiceResultsActivity.CRITERIAS_VALUE_ID_KEY))
        assertArrayEquals(intArrayOf(1, 2), next.getIntArrayExtra(VarietalChoiceResultsActivity.GROUPED_CRITERIAS_VALUE_ID_KEY))
    }

    @Test
    fun results_matchingVarieties_filterThenVariety() {
        TestApp.signUpWithDatabase()
        val tomato = runBlocking(Dispatchers.IO) { repo().getCategoryById(1)!! }
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(VarietalChoiceResultsActivity::class.java,
            VarietalChoiceResultsActivity.getStartIntent(ctx, tomato, listOf(5), listOf(1, 2))).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvCatalog)
        // The list is measured unspecified and laid out at 1000 by 5000 px so that all rows bind
        // before their texts are read.
        fun shown(): List<String> { rv.measure(0, 0); rv.layout(0, 0, 1000, 5000); return TestApp.visibleTexts(rv) }
        TestApp.waitUntil { shown().isNotEmpty() }
        assertEquals(listOf("Coeur de Boeuf", "Large fleshy fruits.", "Roma", "Plum tomato."), shown())

        val search = TestApp.findView(activity.window.decorView, Toolbar::class.java)!!.menu.findItem(R.id.search).actionView as SearchView
        // The query is matched without regard to case, so "rOM" keeps only Roma.
        search.setQuery("rOM", false)
        // The main looper clock is moved 400 ms ahead so that work the query posted with a delay
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        TestApp.waitUntil { shown().size == 2 }
        assertEquals(listOf("Roma", "Plum tomato."), shown())

        rv.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VarietyActivity::class.java.name, next.component!!.className)
        // Only the ids of the varieties still shown are passed on, here Roma's id 2.
        assertArrayEquals(intArrayOf(2), next.getIntArrayExtra("ALL_VARIETIES_IDS"))
    }

    @Test
    fun resultsQuery_singleValuesAllMatch_groupedValuesAnyMatch() {
        // Tomato: Coeur de Boeuf has values 1, 3, 5; Roma 2, 4, 5; Cerise 1, 2, 3, 6 (stubs/server/data.json).
        TestApp.signUpWithDatabase()
        fun names(single: List<Int>, grouped: List<Int>) = runBlocking(Dispatchers.IO) {
            repo().getAllVarietiesForCategoryAndCriteriaValuesId(1, single, grouped).map { it.varietyImages.variety.name }
        }
        // No values returns every tomato variety, sorted by name. Grouped [4] keeps Roma, the only
        // one with value 4. Single [6] with grouped [1, 4, 5] keeps Cerise, which has 6 and 1.
        // Single [5, 6] matches nothing, because no variety has both values.
        assertEquals(listOf("Cerise", "Coeur de Boeuf", "Roma"), names(emptyList(), emptyList()))
        assertEquals(listOf("Roma"), names(emptyList(), listOf(4)))
        assertEquals(listOf("Cerise"), names(listOf(6), listOf(1, 4, 5)))
        assertEquals(emptyList<String>(), names(listOf(5, 6), emptyList()))
    }

    @Test
    fun compatibleValues_areThoseOfTheMatchingVarieties() {
        TestApp.signUpWithDatabase()
        // Value 2 and group value 3: only Cerise matches, so its values are the compatible ones.
        assertEquals(listOf(1, 2, 3, 6), runBlocking(Dispatchers.IO) { repo().getAvailableForSelectionCriterias(1, listOf(2), listOf(3)) })
    }
}
