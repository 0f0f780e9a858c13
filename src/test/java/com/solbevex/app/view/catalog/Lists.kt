package com.solbevex.app.view.catalog

import android.os.Looper
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solbevex.app.R
import com.solbevex.app.TestApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Test helpers for the list screens: the rows shown, a tap on one, a search typed in the toolbar. */
object Lists {

    /** The texts of each shown row of [list], joined with " | ". */
    fun rows(list: RecyclerView): List<String> = (0 until list.childCount)
        .map { TestApp.visibleTexts(list.getChildAt(it)).joinToString(" | ") { t -> t.trim() } }

    /** Waits until [list] shows [expected], then checks it. */
    fun awaitRows(list: RecyclerView, vararg expected: String) {
        runCatching { TestApp.waitUntil(10_000) { rows(list) == expected.toList() } }
        assertEquals(expected.toList(), rows(list))
    }

    fun click(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Types [text] into the toolbar's search box and lets its debounce pass. */
    fun search(toolbar: Toolbar, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        (toolbar.menu.findItem(R.id.search).actionView as SearchView).setQuery(text, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }
}
