// Stand-in for com.androidbuts.multispinnerfilter (not served by any registry): spinners whose entries are picked in a dialog with a search box.
package com.androidbuts.multispinnerfilter

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner showing the names of its selected entries. A click opens a dialog listing the entries
 * (titles, which can't be picked, included), with a search box that filters them by name when
 * search is enabled, and a button that clears the selection. The list given to setItems is kept,
 * not copied: after changing it, call [notifyDataSetChanged].
 */
abstract class SearchDialogSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {
    protected var items: List<KeyPairBoolData> = emptyList()
    private var emptyTitle = ""
    private var clearText = "Clear"
    private var searchHint = ""
    private var searchEnabled = true
    private var opensOnClick = true
    private var query = ""
    private val shown = mutableListOf<KeyPairBoolData>()
    private var dialog: AlertDialog? = null
    private var listView: ListView? = null
    private var emptyView: TextView? = null
    private var listAdapter: ArrayAdapter<KeyPairBoolData>? = null

    /** The selected entries, in list order. */
    val selectedItems: List<KeyPairBoolData>
        get() = items.filter { it.isSelected }

    fun setEmptyTitle(title: String) {
        emptyTitle = title
    }

    fun setClearText(text: String) {
        clearText = text
    }

    fun setSearchHint(hint: String) {
        searchHint = hint
    }

    fun setSearchEnabled(enabled: Boolean) {
        searchEnabled = enabled
    }

    /** A spinner that is not clickable does not open its dialog. */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        opensOnClick = clickable
    }

    /** Shows changes made to the list given to setItems, in the spinner and in an open dialog. */
    fun notifyDataSetChanged() {
        refreshSummary()
        if (dialog?.isShowing == true) refreshList()
    }

    protected fun bindItems(newItems: List<KeyPairBoolData>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun performClick(): Boolean {
        if (!opensOnClick) return false
        showDialog()
        return true
    }

    /** The list's choice mode (single or multiple). */
    protected abstract val choiceMode: Int

    /** The user tapped [item] in the dialog. */
    protected abstract fun onItemTapped(item: KeyPairBoolData)

    /** The user pressed the clear button; every entry is already unselected. */
    protected abstract fun onCleared()

    /** Extra set-up of the dialog, e.g. its buttons and its dismiss listener. */
    protected open fun configure(builder: AlertDialog.Builder) {}

    protected fun dismissDialog() {
        dialog?.dismiss()
    }

    protected fun refreshSummary() {
        val text = selectedItems.joinToString(", ") { it.name.orEmpty() }
        @Suppress("UNCHECKED_CAST")
        val summary = adapter as? ArrayAdapter<String>
        if (summary == null) {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, mutableListOf(text))
        } else {
            summary.clear()
            summary.add(text)
        }
    }

    protected fun refreshList() {
        shown.clear()
        shown.addAll(filtered())
        listAdapter?.notifyDataSetChanged()
        listView?.let { list -> shown.forEachIndexed { i, item -> list.setItemChecked(i, item.isSelected) } }
        emptyView?.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Entries whose name holds the query, each under the title it follows when one matches. */
    private fun filtered(): List<KeyPairBoolData> {
        val needle = query.trim()
        if (needle.isEmpty()) return items.toList()
        val result = mutableListOf<KeyPairBoolData>()
        var title: KeyPairBoolData? = null
        for (item in items) {
            if (!item.isSelectable) {
                title = item
            } else if (item.name.orEmpty().contains(needle, ignoreCase = true)) {
                title?.let { result.add(it) }
                title = null
                result.add(item)
            }
        }
        return result
    }

    private fun showDialog() {
        query = ""
        val padding = (16 * resources.displayMetrics.density).toInt()
        val search = EditText(context).apply {
            hint = searchHint
            isSingleLine = true
            visibility = if (searchEnabled) View.VISIBLE else View.GONE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    query = s?.toString().orEmpty()
                    refreshList()
                }
            })
        }
        val empty = TextView(context).apply {
            text = emptyTitle
            setPadding(padding, padding, padding, padding)
        }
        val list = ListView(context).apply { choiceMode = this@SearchDialogSpinner.choiceMode }
        val rowLayout = if (choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
            android.R.layout.simple_list_item_multiple_choice
        } else {
            android.R.layout.simple_list_item_single_choice
        }
        val rows = object : ArrayAdapter<KeyPairBoolData>(context, rowLayout, shown) {
            override fun areAllItemsEnabled() = false
            override fun isEnabled(position: Int) = getItem(position)?.isSelectable ?: false
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent) as TextView
                val item = getItem(position)
                row.text = item?.name
                row.setTypeface(null, if (item?.isSelectable == false) Typeface.BOLD else Typeface.NORMAL)
                return row
            }
        }
        list.adapter = rows
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            shown.getOrNull(position)?.takeIf { it.isSelectable }?.let { onItemTapped(it) }
        }
        listView = list
        emptyView = empty
        listAdapter = rows

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
            addView(search)
            addView(empty)
            addView(list)
        }
        val builder = AlertDialog.Builder(context)
            .setView(content)
            .setNegativeButton(clearText) { _, _ ->
                items.forEach { it.isSelected = false }
                refreshSummary()
                onCleared()
            }
        configure(builder)
        dialog = builder.create().also { it.show() }
        refreshList()
    }
}

/** Lets the user pick one entry; [SingleSpinnerListener] hears each pick and each clear. */
class SingleSpinnerSearch(context: Context, attrs: AttributeSet?) : SearchDialogSpinner(context, attrs) {
    private var listener: SingleSpinnerListener? = null

    override val choiceMode: Int get() = ListView.CHOICE_MODE_SINGLE

    fun setItems(items: List<KeyPairBoolData>, listener: SingleSpinnerListener) {
        this.listener = listener
        bindItems(items)
    }

    override fun onItemTapped(item: KeyPairBoolData) {
        items.forEach { it.isSelected = it === item }
        refreshSummary()
        dismissDialog()
        listener?.onItemsSelected(item)
    }

    override fun onCleared() {
        listener?.onClear()
    }
}

/**
 * Lets the user pick several entries. The live listener hears every change while the dialog is
 * open; the listener given to setItems gets the selection when the dialog closes.
 */
class MultiSpinnerSearch(context: Context, attrs: AttributeSet?) : SearchDialogSpinner(context, attrs) {
    private var listener: MultiSpinnerListener? = null
    private var liveListener: MultiSpinnerListener? = null

    override val choiceMode: Int get() = ListView.CHOICE_MODE_MULTIPLE

    fun setItems(items: List<KeyPairBoolData>, listener: MultiSpinnerListener) {
        this.listener = listener
        bindItems(items)
    }

    fun setLiveListenerChange(listener: MultiSpinnerListener) {
        liveListener = listener
    }

    override fun onItemTapped(item: KeyPairBoolData) {
        item.isSelected = !item.isSelected
        refreshSummary()
        refreshList()
        liveListener?.onItemsSelected(selectedItems)
    }

    override fun onCleared() {
        liveListener?.onItemsSelected(selectedItems)
    }

    override fun configure(builder: AlertDialog.Builder) {
        builder.setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { listener?.onItemsSelected(selectedItems) }
    }
}
