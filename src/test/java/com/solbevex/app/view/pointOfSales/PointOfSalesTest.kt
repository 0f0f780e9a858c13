/*
 * Checks the point-of-sale list and detail screens against a signed-up user whose database is
 * filled. The list screen shows the partner of the user's country and that country's points of
 * sale. Its partner buttons start ACTION_VIEW links, and a row opens the detail screen for that
 * point's id. The detail screen shows a point's contacts and referent. A missing partner, an
 * unknown id or a failing repository makes the screen finish. linkOf() is shared by every test: it
 * clicks a view and reads back the link it started.
 */
package com.solbevex.app.view.pointOfSales

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.PointOfSalesImage
import com.solbevex.app.domain.repository.PointOfSalesRepository
import java.util.concurrent.CountDownLatch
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PointOfSalesTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Clicks the view [id] of [activity] and returns the link it opened. */
    private fun linkOf(activity: Activity, id: Int): String {
        activity.findViewById<View>(id).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Every contact button is expected to open its link with ACTION_VIEW. A button that starts
        // anything else, or nothing, fails here.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun showsTheCountrysPartnerAndPointsOfSaleThatOpenTheirDetail() {
        TestApp.signUpWithDatabase("FR")
        val activity = Robolectric.buildActivity(PointOfSalesActivity::class.java, PointOfSalesActivity.getStartIntent(ctx)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPointOfSales)
        // The list loads asynchronously, so the test waits for both rows and the partner name
        // before reading any text.
        TestApp.waitUntil { list.childCount == 2 && TestApp.visibleTexts(activity.window.decorView).contains("Semences de France") }
        val texts = TestApp.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Jardinerie du Centre", "10 avenue Verte, 75002 Paris",
            "Graines du Sud", "5 quai du Port, 13002 Marseille", "1 rue des Semis, 75001 Paris")))
        assertEquals("https://partner.example/fr", linkOf(activity, R.id.partnerWebSite))
        assertEquals("mailto:contact@partner.example", linkOf(activity, R.id.partnerMail))
        // The partner address is URL-encoded into a maps search: "1 rue des Semis, 75001 Paris"
        // becomes "1+rue+des+Semis%2C+75001+Paris", with spaces as + and the comma as %2C.
        assertEquals("https://www.google.com/maps/search/1+rue+des+Semis%2C+75001+Paris", linkOf(activity, R.id.partnerAddress))
        assertEquals("tel:+33 1 00 00 00 00", linkOf(activity, R.id.partnerPhone))

        // The second row stands for the point with id 2, and that id travels in ITEM_ID. The
        // default 0 would show that the extra is missing.
        list.getChildAt(1).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(PointOfSalesDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("ITEM_ID", 0))
    }

    @Test
    fun partnerFollowsTheUsersCountryAndNoPartnerClosesTheScreen() {
        TestApp.signUpWithDatabase("BE")
        val be = Robolectric.buildActivity(PointOfSalesActivity::class.java, PointOfSalesActivity.getStartIntent(ctx)).setup().get()
        TestApp.waitUntil { TestApp.visibleTexts(be.window.decorView).contains("Zaden Belgie") }
        assertEquals("tel:+32 2 000 00 00", linkOf(be, R.id.partnerPhone))

        // The partner rows are deleted straight through SQLite, away from the main thread. Foreign
        // keys are switched off so that rows referring to a partner do not block or cascade the
        // delete.
        runBlocking(Dispatchers.IO) {
            SolbevexDatabase.getDatabaseInstance(ctx).openHelper.writableDatabase.run { execSQL("PRAGMA foreign_keys = OFF"); execSQL("DELETE FROM partner") }
        }
        val none = Robolectric.buildActivity(PointOfSalesActivity::class.java, PointOfSalesActivity.getStartIntent(ctx)).setup().get()
        // With no partner left for the country, the list screen closes itself.
        TestApp.waitUntil { none.isFinishing }
    }

    @Test
    fun detailShowsThePointsContactsAndReferentAndAnUnknownPointClosesIt() {
        TestApp.signUpWithDatabase("FR")
        val activity = Robolectric.buildActivity(PointOfSalesDetailActivity::class.java,
            PointOfSalesDetailActivity.getStartIntent(ctx, 1)).setup().get()
        TestApp.waitUntil { TestApp.visibleTexts(activity.window.decorView).contains("Marie Martin") }
        assertEquals("mailto:centre@shop.example", linkOf(activity, R.id.pointOfSalesMail))
        // The address link is built from the point's coordinates as a geo URI, not from its text
        // address.
        assertEquals("geo:48.85,2.35", linkOf(activity, R.id.pointOfSalesAddress))
        assertEquals("tel:+33 1 11 11 11 11", linkOf(activity, R.id.pointOfSalesPhone))
        assertTrue(TestApp.visibleTexts(activity.window.decorView).contains("10 avenue Verte, 75002 Paris"))

        val unknown = Robolectric.buildActivity(PointOfSalesDetailActivity::class.java,
            PointOfSalesDetailActivity.getStartIntent(ctx, 99)).setup().get()
        TestApp.waitUntil { unknown.isFinishing }
    }

    @Test
    fun aFailedLoadHidesTheListsLoaderAndClosesTheDetail() {
        TestApp.signUpWithDatabase("FR")
        val gate = CountDownLatch(1)
        // The replacement delegates to the repository currently bound in Koin and overrides only
        // the two load methods, so the activities keep every other behaviour.
        TestApp.replace<PointOfSalesRepository>(object : PointOfSalesRepository by GlobalContext.get().get() {
            // The list load stays suspended on the latch until the latch is counted down, and only
            // then throws. The latch is handed to TestApp.loaderGoesOnFailure with the loader
            // view.
            override suspend fun getAllPointOfSales(): List<PointOfSales> = gate.await().let { error("offline") }
            // The detail load throws at once, and a failed load closes the detail screen.
            override suspend fun getPointOfSales(pointOfSalesId: Int): PointOfSalesImage? = error("offline")
        })
        val list = Robolectric.buildActivity(PointOfSalesActivity::class.java, PointOfSalesActivity.getStartIntent(ctx)).setup().get()
        TestApp.loaderGoesOnFailure(list.findViewById(R.id.loaderPointOfSales), gate)
        val detail = Robolectric.buildActivity(PointOfSalesDetailActivity::class.java,
            PointOfSalesDetailActivity.getStartIntent(ctx, 1)).setup().get()
        TestApp.waitUntil { detail.isFinishing }
    }
}
