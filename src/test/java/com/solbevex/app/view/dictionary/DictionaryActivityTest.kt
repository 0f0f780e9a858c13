/*
 * Checks the dictionary screen for each advice action: its title, the terms it lists, search on
 * term and text, the empty-state hint, opening a term's details with or without an image, and the
 * loader when a load fails. open builds the screen from the screen's own start intent for an
 * action and an optional category. Rows are compared through the shared catalog list helpers.
 */
package com.solbevex.app.view.dictionary

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.data.models.AdviceImage
import com.solbevex.app.domain.repository.DictionaryRepository
import com.solbevex.app.view.catalog.Lists.awaitRows
import com.solbevex.app.view.catalog.Lists.click
import com.solbevex.app.view.catalog.Lists.search
import com.solbevex.app.view.dictionary.DictionaryActivity.AdviceAction
import com.solbevex.app.view.dictionary.details.DictionaryDetailsActivity
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DictionaryActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    /**
     * The getter fetches the application context on every use, not once when the test class is
     * built.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun open(action: AdviceAction, categoryId: Int?) =
        Robolectric.buildActivity(DictionaryActivity::class.java, DictionaryActivity.getStartIntent(ctx, action, categoryId)).setup().get()

    private fun list(activity: DictionaryActivity) = activity.findViewById<RecyclerView>(R.id.rvTerms)

    /** The culture advice, searched on term and text, a term opening its details with or without image. */
    @Test fun listsSearchesAndOpensTerms() {
        TestApp.signUpWithDatabase()
        val activity = open(AdviceAction.CULTURE, null)
        assertEquals("Growing advice", activity.supportActionBar!!.title)
        awaitRows(list(activity), "Sowing", "Watering")
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // "ROWS" finds "Sowing" only through its text "Sow in rows.", so the search covers the
        // text as well as the term, and ignores case.
        search(toolbar, "ROWS")
        awaitRows(list(activity), "Sowing")
        search(toolbar, "zzz")
        awaitRows(list(activity))
        // When no term matches, the hint is made visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noItemHint).visibility)
        search(toolbar, "")
        awaitRows(list(activity), "Sowing", "Watering")
        // Once results return, the hint becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.noItemHint).visibility)

        // Each pair is a row to tap and whether its details screen must show an image: Watering in
        // row 1 has one, Sowing in row 0 does not.
        for ((row, image) in listOf(1 to true, 0 to false)) {
            click(list(activity), row)
            // The details screen is built from the intent the list started, as if it had been
            // launched for real.
            val details = Robolectric.buildActivity(DictionaryDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            val text = details.findViewById<android.widget.TextView>(R.id.content).text.toString()
            // The expected texts are listed in reverse row order, so row xor 1 maps row 1 to index
            // 0 and row 0 to index 1.
            assertEquals(listOf("Water in the morning.", "Sow in rows.")[row xor 1], text)
            assertEquals(listOf("Watering", "Sowing")[row xor 1], details.supportActionBar!!.title)
            // The image's visibility is polled because it may change only after the details screen
            // finishes loading.
            TestApp.waitUntil { details.findViewById<View>(R.id.contentImage).isShown == image }
        }
    }

    /** The terms are those of the type asked for and, when given, of that category. */
    @Test fun filtersByTypeAndCategory() {
        TestApp.signUpWithDatabase()
        // With a category given, only that category's culture terms are listed.
        awaitRows(list(open(AdviceAction.CULTURE, 1)), "Watering")
        awaitRows(list(open(AdviceAction.PHYTOS, 2)), "Aphids")
        // This category has no plant protection terms, so the list stays empty.
        awaitRows(list(open(AdviceAction.PHYTOS, 3)))
        val dico = open(AdviceAction.DICTIONARY, null)
        assertEquals("Agricultural dictionary", dico.supportActionBar!!.title)
        // The dictionary action lists its own terms, regardless of category.
        awaitRows(list(dico), "TSW")
    }

    @Test fun aFailedLoadHidesTheLoader() {
        TestApp.signUpWithDatabase()
        val gate = CountDownLatch(1)
        // Only the advice load is overridden. It blocks on the gate and then throws, while every
        // other call is delegated to the repository in Koin.
        TestApp.replace<DictionaryRepository>(object : DictionaryRepository by GlobalContext.get().get() {
            override suspend fun getAllAdvicesByType(adviceType: String, specieId: Int?): List<AdviceImage> = gate.await().let { error("offline") }
        })
        TestApp.loaderGoesOnFailure(open(AdviceAction.CULTURE, null).findViewById(R.id.loader), gate)
    }
}
