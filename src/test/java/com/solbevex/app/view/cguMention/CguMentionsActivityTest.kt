/*
 * Checks that the terms and mentions screen shows the title and text that match the display type
 * in its intent. With no display type in the intent, it shows the terms. shown reads the
 * action-bar title and the content text from a started screen. expected builds the same pair from
 * string resources.
 */
package com.solbevex.app.view.cguMention

import android.content.Intent
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.R
import com.solbevex.app.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CguMentionsActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }
    @After fun tearDown() = stopKoin()

    private fun shown(intent: Intent): List<String> {
        val a = Robolectric.buildActivity(CguMentionsActivity::class.java, intent).setup().get()
        return listOf(a.supportActionBar!!.title.toString(), a.findViewById<TextView>(R.id.content).text.toString())
    }

    private fun expected(title: Int, text: Int): List<String> {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The HTML resource is converted with Html.fromHtml and turned into a string, so the
        // markup is dropped and the result can be compared with the TextView's plain text.
        return listOf(ctx.getString(title), Html.fromHtml(ctx.getString(text)).toString())
    }

    @Test
    fun `shows the title and text asked for, the terms when none is`() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(expected(R.string.mentions, R.string.mentionsContent),
            shown(CguMentionsActivity.getStartIntent(ctx, CguMentionsActivity.DISPLAY_TYPE.MENTIONS)))
        // The intent is built without the start-intent helper, so it carries no display type.
        assertEquals(expected(R.string.cgu, R.string.cguContent), shown(Intent(ctx, CguMentionsActivity::class.java)))
    }
}
