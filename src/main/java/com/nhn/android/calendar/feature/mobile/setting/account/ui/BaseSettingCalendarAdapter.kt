/*
 * Base RecyclerView adapter for a selectable calendar list. It inflates the shared row layout,
 * keeps selection by position in selectedPositions, and leaves row binding to subclasses through
 * onBindItem. A row click toggles that position, reports every selected item through onClick, and
 * redraws the list. Subclasses see new data in onItemsUpdated and may override select.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.feature.mobile.setting.databinding.SettingImportCalendarListItemBinding

internal abstract class BaseSettingCalendarAdapter<T>(
    val onClick: (List<T>) -> Unit,
) : RecyclerView.Adapter<BaseSettingCalendarAdapter<T>.ImportEventViewHolder>() {

    private var items: List<T> = mutableListOf()
    val selectedPositions = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportEventViewHolder {
        val binding = SettingImportCalendarListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ImportEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImportEventViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        val item = items[position]
        onBindItem(holder, position, item)
    }

    abstract fun onItemsUpdated(items: List<T>)

    abstract fun onBindItem(holder: ImportEventViewHolder, position: Int, item: T)

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<T>) {
        // onItemsUpdated runs while items still holds the old list.
        onItemsUpdated(items)

        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Positions missing from the array read as not selected.
     */
    fun isSelected(position: Int): Boolean = selectedPositions.get(position, false)

    open fun select(position: Int) {
        selectedPositions.put(position, true)
    }

    fun toggleSelection(position: Int) {
        // Deselecting removes the key instead of storing false, because getSelectedItems walks the
        // keys and lists every key it finds.
        if (isSelected(position)) {
            selectedPositions.delete(position)
        } else {
            select(position)
        }

        onClick(getSelectedItems())
    }

    fun getSelectedItems(): List<T> {
        if (items.isEmpty()) return emptyList()

        // SparseBooleanArray keys come in ascending order, so the result follows list order:
        // selecting position 3 and then 1 yields items[1], items[3].
        return selectedPositions.keyIterator().asSequence()
            .map { position -> items[position] }
            .toList()
    }

    inner class ImportEventViewHolder(binding: SettingImportCalendarListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val calendarColor = binding.calendarColor
        val calendarName = binding.calendarName
        val check = binding.check

        init {
            itemView.setOnClickListener { onItemClick(this) }
        }

        private fun onItemClick(viewHolder: ImportEventViewHolder) {
            // Clicks are ignored while the holder has no adapter position.
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            toggleSelection(viewHolder.bindingAdapterPosition)
            notifyDataSetChanged()
        }
    }
}
