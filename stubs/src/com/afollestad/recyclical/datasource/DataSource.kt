// Stand-in for com.afollestad.recyclical's data sources (not served by any registry): a list whose changes reach the RecyclerView it is set up on.
package com.afollestad.recyclical.datasource

import androidx.recyclerview.widget.RecyclerView

/**
 * The items of a list set up with `setup { withDataSource(..) }`. Every change is shown at once:
 * the adapter it is attached to is notified.
 */
class DataSource<T : Any> internal constructor(initial: List<T>) {
    private val items = initial.toMutableList()

    /** The adapter showing these items; a source shows in one list at a time. */
    private var adapter: RecyclerView.Adapter<*>? = null

    operator fun get(index: Int): T = items[index]

    fun size(): Int = items.size

    fun indexOf(item: T): Int = items.indexOf(item)

    fun toList(): List<T> = items.toList()

    fun add(item: T) {
        items.add(item)
        adapter?.notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: List<T>) {
        if (newItems.isEmpty()) return
        val start = items.size
        items.addAll(newItems)
        adapter?.notifyItemRangeInserted(start, newItems.size)
    }

    /** Replaces every item with [newItems]. */
    fun set(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        adapter?.notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    internal companion object {
        /** Makes [source] notify [adapter] of its changes. */
        fun show(source: DataSource<*>, adapter: RecyclerView.Adapter<*>) {
            source.adapter = adapter
        }
    }
}

/** A source holding [items], of any item types. */
fun dataSourceOf(items: List<Any> = emptyList()): DataSource<Any> = DataSource(items)

/** An empty source of any item types. */
fun emptyDataSource(): DataSource<Any> = DataSource(emptyList())

/** An empty source whose items are all of type [T]. */
fun <T : Any> emptyDataSourceTyped(): DataSource<T> = DataSource(emptyList())
