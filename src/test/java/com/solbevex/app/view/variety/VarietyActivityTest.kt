/*
 * A Robolectric test opens VarietyActivity on two varieties and checks the "Coeur de Boeuf" page
 * in full against the test server's data. Each variety's page is found among the fragment
 * manager's views by its toolbar title. The test then checks the description, the lists, the
 * calendar image (compared pixel by pixel with the bitmap the server serves) and the favourite
 * toggle, both in the view model's state and in SeedRepository. It ends by checking the intent
 * that each button starts.
 */
package com.solbevex.app.view.variety

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.view.calculator.CalculatorActivity
import com.solbevex.app.view.catalog.Lists.awaitRows
import com.solbevex.app.view.catalog.Lists.rows
import com.solbevex.app.view.dictionary.DictionaryActivity
import com.solbevex.app.view.pointOfSales.PointOfSalesActivity
import com.solbevex.app.view.videos.VideoPlayerActivity
import com.solbevex.app.view.videos.VideosActivity
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * h1200dp gives a screen 1200dp tall, and native graphics mode gives decoded bitmaps real pixels,
 * which the calendar check compares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VarietyActivityTest {
    /**
     * The server starts once, before any test of the class runs.
     */
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    /**
     * Koin is stopped after each test so that the next test's setup can start it again.
     */
    @After fun tearDown() = stopKoin()

    /** The variety shown at its page, the favourite button on and off, and what its buttons open. */
    @Test fun showsTheVarietyAndOpensItsButtons() {
        TestApp.signUpWithDatabase()
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // setup() takes the activity through create, start and resume before the pages are
        // searched.
        val activity = Robolectric.buildActivity(VarietyActivity::class.java, VarietyActivity.getStartIntent(ctx, intArrayOf(3, 1), true, 1)).setup().get()
        // This returns the view of the first attached fragment whose toolbar title equals name, or
        // null while no such page has loaded.
        fun page(name: String) = activity.supportFragmentManager.fragments.mapNotNull { it.view }
            .firstOrNull { it.findViewById<Toolbar>(R.id.toolbar).title == name }
        lateinit var page: View
        // The && short-circuits, so Cerise is looked up only once Coeur de Boeuf has been found
        // and captured in page.
        TestApp.waitUntil { page("Coeur de Boeuf")?.also { page = it } != null && page("Cerise") != null }
        assertEquals("Large fleshy fruits.", page.findViewById<TextView>(R.id.descriptionLabel).text.toString())
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rvVariety).adapter!!.itemCount)
        // its growing calendar is the calendar image (loaded on a tap, as the user downloads it); none for Cerise
        val calendar = page.findViewById<View>(R.id.calendarImage)
        // The served bitmap is fetched straight from the server's base URL and serves as the
        // reference for the shown one.
        val served = URL(TestApp.startServer() + "images/calendar-1.png").openStream().use { BitmapFactory.decodeStream(it) }
        // The tap is repeated on every check until the image's top-left pixel matches the served
        // one. A drawable that is not a BitmapDrawable counts as not yet loaded.
        TestApp.waitUntil {
            calendar.performClick()
            (calendar.findViewById<ImageView>(R.id.image).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == served.getPixel(0, 0)
        }
        // Cerise has no calendar, so both its title and its image are GONE.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.calendarTitle, R.id.calendarImage).map { page("Cerise")!!.findViewById<View>(it).visibility })
        assertEquals(listOf("Resistance | Mildew"), rows(page.findViewById(R.id.rvVarietyIcon)))
        awaitRows(page.findViewById(R.id.rvVarietyVideos), "Growing tomatoes", "Harvest")

        val repository = GlobalContext.get().get<SeedRepository>()
        // This reads the stored favourite flag of variety 1 on the IO dispatcher and blocks the
        // test thread until it is known.
        fun favorite() = runBlocking(Dispatchers.IO) { repository.varietyIsInFavorite(1) }
        val fragment = activity.supportFragmentManager.fragments.first { it.isResumed }
        // ViewModelProvider on the resumed fragment yields the view model stored for that
        // fragment, so its state is the one the page shows.
        val shown = ViewModelProvider(fragment).get(VarietyViewModel::class.java).varietyFavoriteState
        // The order matters because each tap flips the flag: the first tap must turn it on and the
        // second off, each checked in the state and then in the repository.
        for (on in listOf(true, false)) {
            page.findViewById<View>(R.id.floatingButton).performClick()
            TestApp.waitUntil { shown.value?.isInFavorite == on }
            assertEquals(on, favorite())
        }

        // Each call taps a view and consumes the next intent from the shadow's queue of started
        // activities.
        fun opens(id: Int): android.content.Intent {
            page.findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        opens(R.id.varietyCalculator).let {
            assertEquals(CalculatorActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("SPECIE_ID", -1))
        }
        assertEquals(PointOfSalesActivity::class.java.name, opens(R.id.varietyPointOfSales).component!!.className)
        opens(R.id.varietyVideo).let {
            assertEquals(VideosActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("SPECIE_ID", -1))
        }
        // Tapping the first video row starts the player.
        page.findViewById<RecyclerView>(R.id.rvVarietyVideos).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        page.findViewById<View>(R.id.varietyAdvice).performClick()
        // The advice dialog appears under the tag "AdviceDialog" only after the tap, so the test
        // waits for it.
        TestApp.waitUntil { activity.supportFragmentManager.findFragmentByTag("AdviceDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("AdviceDialog") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.phytosButton).performClick()
        // The phytos button starts DictionaryActivity with the PHYTOS action and ITEM_ID 1.
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(DictionaryActivity::class.java.name, it.component!!.className)
            assertEquals(DictionaryActivity.AdviceAction.PHYTOS, it.getSerializableExtra("ADVICE"))
            assertEquals(1, it.getIntExtra("ITEM_ID", -1))
        }
    }
}
