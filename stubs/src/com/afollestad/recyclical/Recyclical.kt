// Stand-in for com.afollestad.recyclical (not served by any registry): RecyclerView.setup { withDataSource; withItem<T, VH>(layout) { onBind; onClick } }.
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource

// The state of the builders below is private: the blocks run with them as receivers, so any
// visible member would hide the caller's own names (such as a `dataSource` property).

/**
 * Sets this list up: [block] names the data source and one definition per item type; the list
 * then shows the source's items, each with the definition whose type it is. A list with no layout
 * manager gets a vertical LinearLayoutManager.
 */
fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    RecyclicalSetup.attach(this, RecyclicalSetup().apply(block))
}

/** Adds the definition of items of type [T], shown with [layoutRes] (also reachable as a member). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <reified T : Any, VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    layoutRes: Int,
    noinline block: ItemDefinition<T, VH>.() -> Unit
) = addItemDefinition(T::class.java, layoutRes, block)

class RecyclicalSetup {
    private var source: DataSource<*>? = null
    private val definitions = mutableListOf<ItemDefinition<*, *>>()

    fun withDataSource(dataSource: DataSource<*>) {
        source = dataSource
    }

    inline fun <reified T : Any, VH : RecyclerView.ViewHolder> withItem(
        layoutRes: Int,
        noinline block: ItemDefinition<T, VH>.() -> Unit
    ) = addItemDefinition(T::class.java, layoutRes, block)

    @PublishedApi
    internal fun <T : Any, VH : RecyclerView.ViewHolder> addItemDefinition(
        itemClass: Class<T>,
        layoutRes: Int,
        block: ItemDefinition<T, VH>.() -> Unit
    ) {
        definitions.add(ItemDefinition<T, VH>(itemClass, layoutRes).apply(block))
    }

    internal companion object {
        fun attach(list: RecyclerView, setup: RecyclicalSetup) {
            val source = checkNotNull(setup.source) { "setup { } needs withDataSource(..)" }
            if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
            val adapter = ItemDefinition.adapter(source, setup.definitions.toList())
            DataSource.show(source, adapter)
            list.adapter = adapter
        }
    }
}

/** How items of one type are shown: the view holder made from the layout, its binding and its click. */
class ItemDefinition<T : Any, VH : RecyclerView.ViewHolder> internal constructor(
    private val itemClass: Class<T>,
    private val layoutRes: Int
) {
    private var creator: ((View) -> VH)? = null
    private var binder: (VH.(index: Int, item: T) -> Unit)? = null
    private var clickHandler: (ItemClick<T>.(index: Int) -> Unit)? = null

    /** [creator] makes the view holder from the inflated layout; [binder] fills it for an item. */
    fun onBind(creator: (View) -> VH, binder: VH.(index: Int, item: T) -> Unit) {
        this.creator = creator
        this.binder = binder
    }

    /** [handler] runs when a row is tapped, with the row's item as `item`. */
    fun onClick(handler: ItemClick<T>.(index: Int) -> Unit) {
        clickHandler = handler
    }

    private fun create(parent: ViewGroup): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return checkNotNull(creator) { "withItem<${itemClass.name}> needs onBind(..)" }(view)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(holder: RecyclerView.ViewHolder, index: Int, item: Any) {
        binder?.invoke(holder as VH, index, item as T)
    }

    @Suppress("UNCHECKED_CAST")
    private fun click(index: Int, item: Any) {
        clickHandler?.invoke(ItemClick(item as T), index)
    }

    internal companion object {
        fun adapter(source: DataSource<*>, definitions: List<ItemDefinition<*, *>>): RecyclerView.Adapter<*> =
            Adapter(source, definitions)
    }

    private class Adapter(
        private val source: DataSource<*>,
        private val definitions: List<ItemDefinition<*, *>>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = source.size()

        override fun getItemViewType(position: Int): Int {
            val item = source[position]
            val type = definitions.indexOfFirst { it.itemClass.isInstance(item) }
            check(type >= 0) { "No withItem<..> for ${item.javaClass.name}" }
            return type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val definition = definitions[viewType]
            val holder = definition.create(parent)
            if (definition.clickHandler != null) {
                holder.itemView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) definition.click(position, source[position])
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            definitions[holder.itemViewType].bind(holder, position, source[position])
        }
    }
}

/** What a click handler sees: the tapped item. */
class ItemClick<T : Any>(val item: T)
