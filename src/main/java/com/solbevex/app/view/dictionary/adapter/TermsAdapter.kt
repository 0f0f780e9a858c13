/*
 * Shows each TermListItem label in a RecyclerView row, forwards row clicks to the listener and
 * serves a letter index through SectionIndexer. getSections rebuilds both the section array and
 * mSectionPositions from the current list. It must therefore run before getPositionForSection,
 * which reads those positions.
 */
package com.solbevex.app.view.dictionary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbevex.app.R
import com.solbevex.app.databinding.TermListItemBinding

class TermsAdapter(
    var list: MutableList<TermListItem>,
    private val listener: (TermListItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    private lateinit var binding: TermListItemBinding
    /**
     * Index in list where each section starts, parallel to the array getSections returns.
     */
    private val mSectionPositions = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = TermListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.label_term).text = list[position].label
        // On click, the handler reads list at the position bound here and passes that item to the
        // listener.
        holder.itemView.setOnClickListener { listener.invoke(list[position]) }
    }

    override fun getItemCount() = list.size


    // One section per distinct upper-cased first letter, remembering where each starts
    override fun getSections(): Array<String> {
        // Sections come out in order of first appearance, so labels Apple, Avocado, Banana give
        // [A, B] with positions [0, 2]. Each label must be non-empty because first() throws on an
        // empty string.
        val sections = ArrayList<String>()
        mSectionPositions.clear()
        list.forEachIndexed { i, record ->
            val section = record.label.first().uppercaseChar().toString()
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions.add(i)
            }
        }
        return sections.toTypedArray()
    }


    override fun getPositionForSection(sectionIndex: Int): Int {
        // Throws if sectionIndex is outside the sections found by the last getSections call.
        return mSectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
