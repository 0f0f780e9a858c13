/*
 * Checks the home screen: news cards from the saved store and from the server, the card's "more"
 * target, the shop button that depends on the country, and the buttons that open every section.
 * FakeNews returns saved news at once but holds the server's news until its gate is opened, so a
 * test can see the saved cards first and then the switch to the server's cards. card binds a fresh
 * view holder for any position, and more taps that card's button and reports what was started.
 * Koin is stopped after each test, and the test server is started once for the class.
 */
package com.solbevex.app.view.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.data.models.News
import com.solbevex.app.domain.repository.NewsRepository
import com.solbevex.app.view.calculator.CalculatorActivity
import com.solbevex.app.view.catalog.AdviceCatalogActivity
import com.solbevex.app.view.catalog.CatalogActivity
import com.solbevex.app.view.dictionary.DictionaryActivity
import com.solbevex.app.view.dictionary.details.DictionaryDetailsActivity
import com.solbevex.app.view.favorite.FavoritesVarietiesListActivity
import com.solbevex.app.view.main.bottomSheet.InfoBottomSheet
import com.solbevex.app.view.pointOfSales.PointOfSalesActivity
import com.solbevex.app.view.varietalChoice.VarietalChoiceActivity
import com.solbevex.app.view.variety.VarietyActivity
import com.solbevex.app.view.videos.VideoPlayerActivity
import com.solbevex.app.view.videos.VideosActivity
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    /** Saved news at once; the server's once [gate] opens. */
    private class FakeNews(val saved: List<News>, val online: List<News>) : NewsRepository {
        val gate = CountDownLatch(1)
        override suspend fun getAllSavedNews(lang: String, country: String) = saved
        // The server list is returned only after the test counts the gate down, so until then only
        // the saved news are shown.
        override suspend fun getAllNews(lang: String, country: String) = online.also { gate.await() }
    }

    /**
     * Title and text become "N" and "T" followed by the id. Every target is null unless it is
     * given.
     */
    private fun news(id: Int, link: String? = null, variety: Int? = null, advice: Int? = null, video: Int? = null, image: String? = null) =
        News(id, variety, image, "N$id", "T$id", link, advice, video, 0)

    private fun start(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The notification permission is granted on the application before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.getStartIntent(app)).setup().get()
    }

    private fun shown(a: MainActivity) = a.findViewById<RecyclerView>(R.id.rvNews).adapter!!.itemCount

    /**
     * The news count alone is not enough here. The screen counts as loaded only when the loader
     * inside mainLoader is also GONE.
     */
    private fun loaded(a: MainActivity, count: Int) =
        TestApp.waitUntil { shown(a) == count && a.findViewById<View>(R.id.mainLoader).findViewById<View>(R.id.loader).visibility == View.GONE }

    /** News card [i] as the list binds it. */
    private fun card(a: MainActivity, i: Int): View {
        val rv = a.findViewById<RecyclerView>(R.id.rvNews)
        val adapter = rv.adapter!!
        // A new view holder is created and bound here instead of reading an on-screen child, so
        // any position can be checked whether it is laid out or not.
        return adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }

    /** What the card's "more" button opens: a link or a screen's class name; null when it is hidden. */
    private fun more(a: MainActivity, i: Int): String? {
        val button = card(a, i).findViewById<View>(R.id.more)
        // A hidden button means the card has no target, and the method returns null without
        // clicking.
        if (button.visibility != View.VISIBLE) return null
        button.performClick()
        // A link comes back as the intent's data string. Any other target comes back as the class
        // name of the started screen.
        return shadowOf(a).nextStartedActivity.let { it.dataString ?: it.component!!.className }
    }

    private fun click(a: MainActivity, id: Int): Intent {
        a.findViewById<View>(id).performClick()
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun `home shows the country's news from the server and opens every section`() {
        TestApp.signUpWithDatabase("FR")
        val a = start()
        // The server's three news for FR are expected.
        loaded(a, 3)
        // The indicator shows one child for each card.
        assertEquals(3, a.findViewById<ViewGroup>(R.id.indicator).childCount)
        assertEquals(listOf("New catalogue", "Variety of the month", "On video"),
            (0..2).map { card(a, it).findViewById<TextView>(R.id.title).text.toString() })
        // startServer returns the server's base URL. Its https form plus the image path is the key
        // used in the disk cache.
        val picture = TestApp.startServer().replace("http://", "https://") + "images/news-1.png"
        // The snapshot is closed as soon as it opens. A snapshot opening at all shows the first
        // card's picture was fetched and stored.
        TestApp.waitUntil { SingletonImageLoader.get(a).diskCache!!.openSnapshot(picture)?.also { it.close() } != null }
        assertEquals("https://news.example/catalogue", more(a, 0))
        // For FR the shop button opens a link instead of a screen.
        assertEquals("https://shop.example/fr", click(a, R.id.shopping).dataString)
        // The shop and dictionary buttons sit on the same row.
        assertEquals(a.findViewById<View>(R.id.shopping).top, a.findViewById<View>(R.id.dictionary).top)
        mapOf(
            R.id.advice to AdviceCatalogActivity::class, R.id.calculator to CalculatorActivity::class,
            R.id.catalog to CatalogActivity::class, R.id.pointOfSales to PointOfSalesActivity::class,
            R.id.videos to VideosActivity::class, R.id.varietyChoice to VarietalChoiceActivity::class,
            R.id.favorites to FavoritesVarietiesListActivity::class, R.id.dictionary to DictionaryActivity::class
        ).forEach { (id, screen) -> assertEquals(screen.java.name, click(a, id).component!!.className) }
        a.findViewById<View>(R.id.informationButton).performClick()
        // The information button opens a bottom sheet tagged "InfoBottomSheet".
        TestApp.waitUntil { a.supportFragmentManager.findFragmentByTag("InfoBottomSheet") is InfoBottomSheet }
    }

    @Test
    fun `saved news show first, at most 3, then the server's when they differ, more opens the first target`() {
        TestApp.signUpWithDatabase("FR")
        // There are four saved news but only three appear, and the two server news differ from
        // them.
        val fake = FakeNews(
            listOf(news(1, link = "https://a.example", variety = 1, image = TestApp.startServer() + "images/missing"), news(2, variety = 1, advice = 2),
                news(3, advice = 2, video = 104), news(4)),
            listOf(news(5, video = 104), news(6))
        )
        TestApp.replace<NewsRepository>(fake)
        val a = start()
        loaded(a, 3)
        // A picture the server does not have is asked for once, not over and over.
        val log = File(System.getProperty("java.io.tmpdir"), "solbevex-stub-${URL(TestApp.startServer()).port}.log")
        fun requests() = log.readLines().count { "GET /images/missing " in it }
        TestApp.waitUntil { requests() > 0 }
        // After the first request, the test waits a full second so that any repeat request would
        // show up in the count.
        val quiet = System.currentTimeMillis() + 1000
        TestApp.waitUntil { System.currentTimeMillis() > quiet }
        assertEquals(1, requests())
        // These cards show the target order: a link wins over a variety, a variety over an advice,
        // and an advice over a video.
        assertEquals(listOf("https://a.example", VarietyActivity::class.java.name, DictionaryDetailsActivity::class.java.name),
            (0..2).map { more(a, it) })
        fake.gate.countDown()
        // Once the server's news arrive, its two cards replace the three saved ones.
        TestApp.waitUntil { shown(a) == 2 }
        assertEquals(VideoPlayerActivity::class.java.name, more(a, 0))
        // News 6 has no target, so its button is hidden.
        assertNull(more(a, 1))
    }

    @Test
    fun `no news shows the default card, no shopping link hides the button and rearranges the menu`() {
        // With BE, the test expects no shop link and so a rearranged menu.
        TestApp.signUpWithDatabase("BE")
        // The gate is opened right away, so both lists come back empty without waiting.
        TestApp.replace<NewsRepository>(FakeNews(emptyList(), emptyList()).apply { gate.countDown() })
        val a = start()
        // With no news at all, a single default card is shown.
        loaded(a, 1)
        val card = card(a, 0)
        assertEquals(a.getString(R.string.defaultNewsTitle), card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(a.getString(R.string.defaultNewsBody), card.findViewById<TextView>(R.id.content).text.toString())
        assertNull(more(a, 0))
        assertFalse(a.findViewById<View>(R.id.shopping).isShown)
        val (calculator, favorites, dictionary) = listOf(R.id.calculator, R.id.favorites, R.id.dictionary).map { a.findViewById<View>(it) }
        // With the shop button gone, the dictionary button moves to the right of favourites and
        // lines up with the calculator's row.
        assertTrue(dictionary.left >= favorites.right && dictionary.top == calculator.top && dictionary.bottom == calculator.bottom)
    }
}
