/*
 * Robolectric tests check VideosActivity's drill-down from species to species types to varieties
 * to videos, and VideosRepository's cache of video details. rows() polls the list until its
 * laid-out rows read as expected; heading() reads the title. The browsing tests sign up with FR
 * data and walk down and back up, checking that back leaves one level at a time and finishes the
 * activity at the level it opened on. The last test seeds SharedPreferencesLocalStorage and checks
 * which details are returned and stored.
 */
package com.solbevex.app.view.videos

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.data.models.VideoDetails
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.VideosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class VideosTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * An id of -1 means none. For example, start(-1, -1) opens at the species, start(-1, 1) at
     * species 1's types, and start(2, -1) at variety 2's videos.
     */
    private fun start(varietyId: Int, specieId: Int): Activity =
        Robolectric.buildActivity(VideosActivity::class.java, VideosActivity.getStartIntent(ctx, varietyId, specieId)).setup().get()

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rvVideos)

    /** Waits until the list shows [texts] (each row's texts joined by " | "), and returns the list. */
    private fun rows(activity: Activity, vararg texts: String): RecyclerView {
        val rv = list(activity)
        // seen is kept outside the wait so that the failure message can show the rows last read.
        var seen: List<String> = emptyList()
        // Any failure of the wait is replaced by an AssertionError naming the seen and expected
        // rows.
        runCatching {
            TestApp.waitUntil(10_000) {
                // Only laid-out children are read; each row's visible texts are joined by " | ",
                // as in "Tomato | 3 videos".
                seen = (0 until rv.childCount).map { TestApp.visibleTexts(rv.getChildAt(it)).joinToString(" | ") }
                seen == texts.toList()
            }
        }.onFailure { throw AssertionError("rows $seen, expected ${texts.toList()}") }
        return rv
    }

    private fun heading(activity: Activity) = activity.findViewById<android.widget.TextView>(R.id.videosTitle).text.toString()

    @Test
    fun browsesSpeciesTypesVarietiesToAVideoAndBackUp() {
        TestApp.signUpWithDatabase("FR")
        val activity = start(-1, -1)
        val carousel = activity.findViewById<android.view.View>(R.id.videoCarousel)
        val species = rows(activity, "Lettuce | 1 video", "Tomato | 3 videos")
        // The carousel must be shown and have a height at the species level.
        TestApp.waitUntil { carousel.isShown && carousel.height > 0 }
        // Index 1 is the Tomato row.
        species.getChildAt(1).performClick()
        assertEquals("Tomato", heading(activity))
        rows(activity, "direct_sowing | 2 videos", "transplanting | 1 video").getChildAt(0).performClick()
        rows(activity, "Coeur de Boeuf | 2 videos").getChildAt(0).performClick()
        assertEquals("Coeur de Boeuf", heading(activity))
        // Index 1 is Harvest, whose player intent carries "saladVid001".
        rows(activity, "Growing tomatoes", "Harvest").getChildAt(1).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("saladVid001", player.getStringExtra(VideoPlayerActivity.VIDEO_URL))

        // Each back press goes up one level, and at the top it finishes the activity.
        activity.onBackPressed()
        rows(activity, "Coeur de Boeuf | 2 videos")
        activity.onBackPressed()
        rows(activity, "direct_sowing | 2 videos", "transplanting | 1 video")
        activity.onBackPressed()
        rows(activity, "Lettuce | 1 video", "Tomato | 3 videos")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun opensAtASpeciesTypesOrAVarietysVideosAndLeavesFromThere() {
        TestApp.signUpWithDatabase("FR")
        // Opened at a species' types, the page has no species level above it, so back finishes at
        // once.
        val species = start(-1, 1)
        rows(species, "direct_sowing | 2 videos", "transplanting | 1 video")
        TestApp.waitUntil { heading(species) == "Tomato" }
        species.onBackPressed()
        assertTrue(species.isFinishing)

        val variety = start(2, -1)
        rows(variety, "Highlight").getChildAt(0).performClick()
        assertEquals("highlight01", shadowOf(variety).nextStartedActivity.getStringExtra(VideoPlayerActivity.VIDEO_URL))
        variety.onBackPressed()
        assertTrue(variety.isFinishing)

        // Variety 3 has no videos, so the empty text is shown and no row is laid out.
        val none = start(3, -1)
        TestApp.waitUntil { none.findViewById<android.view.View>(R.id.emptyTextView).isShown }
        assertEquals(0, list(none).childCount)
    }

    @Test
    fun videoDetailsAreFetchedOnceThenReusedAndFailuresAreNotKept() {
        // startServer returns the base URL, which the links below are built on.
        val url = TestApp.startServer()
        TestApp.storeUser()
        val storage = GlobalContext.get().get<SharedPreferencesLocalStorage>()
        val repository = GlobalContext.get().get<VideosRepository>()
        // The saved entry's link names tomatoVid01 while its id is savedId0001, so getting it back
        // unchanged shows it was not fetched again.
        val saved = VideoDetails("savedId0001", "saved.png", "${url}watch?v=tomatoVid01", null)
        storage.saveVideosDetails(listOf(saved))
        // The three links are one cached, one the server can describe and one it cannot.
        val links = listOf(saved.link, "${url}watch?v=saladVid001", "${url}watch?v=missingVid1")

        val details = runBlocking(Dispatchers.IO) { repository.getVideosDetails(links) }
        // The result keeps the links' order and drops the missing one; the fetched entry's
        // thumbnail lies under the server's images path.
        assertEquals(listOf(saved, VideoDetails("saladVid001", "${url}images/video-saladVid001.png", links[1], null)), details)
        // Storage ends up holding exactly the returned list, so the failed link is not kept.
        assertEquals(details, storage.getSavedVideosDetails())
    }
}
