/*
 * Drives the home screen's information sheet under Robolectric and checks where each of its rows
 * leads. The test builds MainActivity for a stored French user, opens the sheet with open() and
 * taps rows with tap(), which returns the Intent the home activity was asked to start. A row that
 * opens a screen also dismisses the sheet, so the sheet is reopened for each such row. The contact
 * row instead swaps the same sheet to a second list of mail, map, phone and web links.
 */
package com.solbevex.app.view.main.bottomSheet

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.view.cguMention.CguMentionsActivity
import com.solbevex.app.view.cguMention.CguMentionsActivity.DISPLAY_TYPE.CGU
import com.solbevex.app.view.cguMention.CguMentionsActivity.DISPLAY_TYPE.MENTIONS
import com.solbevex.app.view.cguMention.CguMentionsActivity.DISPLAY_TYPE.PRIVACY
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.profile.ProfileActivity
import com.solbevex.app.view.splash.SplashImagesUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoBottomSheetTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    private lateinit var home: MainActivity

    /**
     * Looks the sheet up by its TAG. The cast to a nullable type yields null once the sheet is
     * gone, and the checks after each tap rely on that.
     */
    private fun sheet() = home.supportFragmentManager.findFragmentByTag(InfoBottomSheet.TAG) as InfoBottomSheet?

    /** Opens the sheet from the home's information button. */
    private fun open(): InfoBottomSheet {
        home.findViewById<View>(R.id.informationButton).performClick()
        TestApp.waitUntil { sheet()?.view != null }
        return sheet()!!
    }

    /** Taps row [i] of the shown list and returns what it started. */
    private fun tap(sheet: InfoBottomSheet, i: Int): Intent? {
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // The list is measured at 480 px wide and up to 4000 px tall, then laid out by hand, so
        // every row gets a bound view holder. If a position has no holder,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        TestApp.waitUntil { true }
        // nextStartedActivity returns and removes the oldest Intent started from home, or null
        // when there is none. This is why tapping row 1 of the first list gives null.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun `info sheet opens profile, terms, notices, image download and the contact links`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.storeUser("FR")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getStartIntent(app)).setup().get()
        // Each triple holds a row index, the screen that row must open and the DISPLAY_TYPE extra
        // it must carry. Rows 0 and 5 carry no extra. Row 1 opens no screen.
        listOf(
            Triple(0, ProfileActivity::class.java, null), Triple(2, CguMentionsActivity::class.java, CGU),
            Triple(3, CguMentionsActivity::class.java, MENTIONS), Triple(4, CguMentionsActivity::class.java, PRIVACY),
            Triple(5, SplashImagesUpdateActivity::class.java, null)
        ).forEach { (row, screen, shows) ->
            val intent = tap(open(), row)!!
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(shows, intent.getSerializableExtra("DISPLAY_TYPE"))
            assertNull(sheet())
        }
        val sheet = open()
        assertEquals(app.getString(R.string.informations), sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        // Row 1 replaces the sheet's list with the contact entries and retitles the sheet.
        assertNull(tap(sheet, 1))
        assertEquals(app.getString(R.string.contact), sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        // The four contact rows are tapped on the same sheet. In order, they give mailto with the
        // email string, a geo link, tel with the phone string, and the website string as it
        // stands.
        assertEquals(
            listOf("mailto:${app.getString(R.string.email)}", "geo:45.0000000,1.0000000?q=example-company",
                "tel:${app.getString(R.string.phone)}", app.getString(R.string.website)),
            (0..3).map { tap(sheet, it)!!.dataString }
        )
        sheet.requireView().findViewById<View>(R.id.close).performClick()
        TestApp.waitUntil { sheet() == null }
    }
}
