/*
 * Base RecyclerView adapter for a list of calendars the user ticks. It keeps the item list and a
 * SparseBooleanArray of selected positions. Tapping a row toggles that position, passes the
 * rebuilt selection to onClick and refreshes the whole list. Subclasses decide how each row is
 * bound and what to select when new items arrive, through onItemsChanged, which runs before the
 * list is replaced.
 */
package com.nhn.android.calendar.ui.setting.account

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.views.OvalView

internal abstract class BaseSettingCalendarAdapter<T>(val onClick: (List<T>) -> Unit) :
    RecyclerView.Adapter<BaseSettingCalendarAdapter<T>.ImportEventViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: List<T> = mutableListOf()

    val selectedPositions = SparseBooleanArray()
    /**
     * Rebuilt on every read from the array's keys in ascending position order. For example, with
     * positions 2 and 0 selected it returns [items[0], items[2]].
     */
    val selectedItems: List<T>
        get() =
            mutableListOf<T>().also {
                for (selectedPosition in selectedPositions.keyIterator()) {
                    it.add(items[selectedPosition])
                }
            }

    fun isSelected(position: Int): Boolean {
        return selectedPositions.get(position, false)
    }

    override fun onBindViewHolder(holder: ImportEventViewHolder, position: Int) {
        if (RecyclerView.NO_POSITION == position) {
            return
        }

        onBindItem(holder, position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportEventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.setting_import_calendar_list_item, parent, false)

        return ImportEventViewHolder(view)
    }

    override fun getItemCount() = items.size

    /**
     * onItemsChanged sees the new list while the adapter still holds the old one. Selected
     * positions are not cleared here, so they carry over to the new list unless the subclass
     * changes them.
     */
    fun setItems(items: List<T>) {
        onItemsChanged(items)
        this.items = items
        notifyDataSetChanged()
    }

    abstract fun onItemsChanged(items: List<T>)

    abstract fun onBindItem(holder: ImportEventViewHolder, position: Int, item: T)

    /**
     * Open so a subclass can change how a position becomes selected; toggleSelection goes through
     * it.
     */
    open fun select(position: Int) {
        selectedPositions.put(position, true)
    }

    fun toggleSelection(position: Int) {
        // Unselecting deletes the key instead of storing false, so selectedItems only ever
        // iterates selected positions.
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position)
        } else {
            select(position)
        }

        // onClick always gets the full current selection, not just the row that changed.
        onClick(selectedItems)
    }

    inner class ImportEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val calendarColorView: OvalView = view.findViewById(R.id.calendar_color)
        val calendarNameView: TextView = view.findViewById(R.id.calendar_name)
        val checkView: ImageView = view.findViewById(R.id.check)

        init {
            itemView.setOnClickListener {
                // A tapped row can report NO_POSITION while its position is pending, and that must
                // not be toggled as an index.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleSelection(adapterPosition)
                // Refreshes every row because an overriding select may change other rows'
                // selection as well.
                notifyDataSetChanged()
            }
        }
    }
}
