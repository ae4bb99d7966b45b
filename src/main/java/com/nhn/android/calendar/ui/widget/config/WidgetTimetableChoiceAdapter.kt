/*
 * Lists calendars as checkboxes and tracks the id of the one picked. updateCalendars replaces the
 * list and the selection together. A tap stores the clicked row's id and redraws every row, so
 * bind shows only one row as checked. The owner reads the result through getSelectedCalendarId.
 */
package com.nhn.android.calendar.ui.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.databinding.ItemTimetableChoiceBinding
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

class WidgetTimetableChoiceAdapter :
    RecyclerView.Adapter<WidgetTimetableChoiceAdapter.WidgetTimetableChoiceViewHolder>() {

    private var calendars: List<Calendar> = mutableListOf()
    /**
     * -1L until updateCalendars or a click sets it; no row is checked while it matches no calendar
     * id.
     */
    private var selectedCalendarId = -1L

    override fun getItemCount(): Int {
        return calendars.size
    }

    fun getSelectedCalendarId(): Long {
        return selectedCalendarId
    }

    override fun onBindViewHolder(holder: WidgetTimetableChoiceViewHolder, position: Int) {
        holder.bind(calendars[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetTimetableChoiceViewHolder {
        val binding = ItemTimetableChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetTimetableChoiceViewHolder(binding)
    }

    fun updateCalendars(calendars: List<Calendar>, selectedCalendarId: Long) {
        this.calendars = calendars
        this.selectedCalendarId = selectedCalendarId
        // The whole list is replaced, so every row is redrawn instead of being diffed.
        notifyDataSetChanged()
    }

    fun setSelectedCalendarId(id: Long) {
        selectedCalendarId = id
    }

    inner class WidgetTimetableChoiceViewHolder(
        private val binding: ItemTimetableChoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.checkBox.setOnClickListener { onItemClick(it) }
        }

        fun bind(calendar: Calendar) {
            binding.checkBox.text = calendar.name
            // Single-choice behaviour comes from this comparison: only the row whose id equals the
            // stored id is checked.
            binding.checkBox.isChecked = (getSelectedCalendarId() == calendar.id)
        }

        private fun onItemClick(v: View) {
            val position = adapterPosition
            // The holder can lose its adapter position, for example while a change is still being
            // laid out; such a click is ignored.
            if (position == RecyclerView.NO_POSITION) return
            setSelectedCalendarId(calendars[position].id)
            // Redrawing all rows clears the check on the previously chosen row.
            notifyDataSetChanged()
        }
    }
}
