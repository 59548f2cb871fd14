/*
 * Flattens an ordered map of sections into one RecyclerView list, in which each section
 * contributes a title row followed by its item rows. locate maps an adapter position to a section
 * index and a row within it. View types encode the result: 0 for any title, and section index plus
 * one for that section's rows, so each section creates its own row holders. Every addSection
 * refreshes the whole list.
 */
package com.solvilin.client.view.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

/** A titled group of rows in a [PositionRecyclerViewAdapter]. */
abstract class Section(val title: String) {
    abstract val itemCount: Int

    abstract fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}

/** Shows its sections one after another, each as its title followed by its rows. */
class PositionRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sections = LinkedHashMap<String, Section>()

    /**
     * Returns a snapshot; changing the returned map does not affect the adapter.
     */
    val copyOfSectionsMap: Map<String, Section>
        get() = LinkedHashMap(sections)

    fun addSection(section: Section): String {
        // A random key lets sections with equal titles coexist. The LinkedHashMap's insertion
        // order fixes the display order.
        val key = UUID.randomUUID().toString()
        sections[key] = section
        notifyDataSetChanged()
        return key
    }

    /**
     * For example, sections with 2 and 0 items give 3 + 1 = 4 positions.
     */
    override fun getItemCount() = sections.values.sumOf { it.itemCount + 1 }

    /** The section at the adapter position, and the row in it (-1 for its title). */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        sections.values.forEachIndexed { index, section ->
            if (position <= start + section.itemCount) return Pair(index, position - start - 1)
            start += section.itemCount + 1
        }
        // Reached only for positions at or beyond getItemCount.
        throw IndexOutOfBoundsException("$position")
    }

    override fun getItemViewType(position: Int): Int {
        val (section, row) = locate(position)
        return if (row < 0) 0 else section + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A positive type maps back to the section at viewType - 1 in the current map order.
        if (viewType > 0) return sections.values.elementAt(viewType - 1).onCreateItemViewHolder(parent)
        val title = TextView(parent.context).apply {
            setTypeface(typeface, Typeface.BOLD)
            setPadding(32, 32, 32, 8)
        }
        return object : RecyclerView.ViewHolder(title) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, row) = locate(position)
        val section = sections.values.elementAt(index)
        if (row < 0) {
            (holder.itemView as TextView).text = section.title
        } else {
            section.onBindItemViewHolder(holder, row)
        }
    }
}
