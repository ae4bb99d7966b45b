/*
 * Shows the widget's calendar choices as a checkbox list whose checked state lives in a
 * WidgetCalendarMultiChoice rather than in the row models. updateCalendars replaces the rows and
 * seeds that state from the given ids. Each checkbox click writes into it and redraws every row,
 * and getCheckedCalendarIds reads the current selection back out.
 */
package com.nhn.android.calendar.ui.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.databinding.ItemCalendarChoiceBinding
import com.nhn.android.calendar.feature.widget.logic.config.WidgetCalendarMultiChoice

class WidgetCalendarChoiceAdapter : RecyclerView.Adapter<WidgetCalendarChoiceAdapter.WidgetCalendarChoiceViewHolder>() {

    private val multiChoice = WidgetCalendarMultiChoice()
    private var models: MutableList<WidgetCalendarChoiceModel> = ArrayList()

    override fun getItemCount(): Int = models.size

    fun getCheckedCalendarIds(): List<Long> {
        return multiChoice.getSelectedIds()
    }

    override fun onBindViewHolder(
        holder: WidgetCalendarChoiceViewHolder,
        position: Int,
    ) {
        val model = models[position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WidgetCalendarChoiceViewHolder {
        val binding = ItemCalendarChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetCalendarChoiceViewHolder(binding)
    }

    fun updateCalendars(
        newCalendars: List<WidgetCalendarChoiceModel>,
        checked: List<Long>,
    ) {
        // All entries are listed. multiChoice also receives the full
        // list and the given ids.
        models = newCalendars.toMutableList()
        multiChoice.initialize(newCalendars, checked)

        // The whole list was swapped, so every row is rebound rather than tracking individual
        // changes.
        notifyDataSetChanged()
    }

    inner class WidgetCalendarChoiceViewHolder(private val binding: ItemCalendarChoiceBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.checkBox.setOnClickListener { view ->
                onItemClicked(this, this@WidgetCalendarChoiceAdapter, view)
            }
        }

        private fun onItemClicked(
            viewHolder: RecyclerView.ViewHolder,
            adapter: WidgetCalendarChoiceAdapter,
            view: View,
        ) {
            // A holder with no adapter position, for example one being removed, ignores the click.
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

            val calendarId = adapter.models[viewHolder.bindingAdapterPosition].calendarId
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state.
            val checked = binding.checkBox.isChecked
            adapter.multiChoice.setChecked(calendarId, checked)

            // All rows are rebound, not just this one, because how the -10 row looks depends on
            // every other row's state.
            adapter.notifyDataSetChanged()
        }

        /**
         * Ignores the -10 and -1 rows and answers true when nothing else is left. For example, ids
         * -10, 3 and 5 with 3 and 5 checked give true, and with 5 unchecked give false.
         */
        private fun areAllChecked(): Boolean {
            return models
                .filterNot { it.calendarId == -10L || it.calendarId == -1L }
                .takeIf { it.isNotEmpty() }
                ?.all { multiChoice.isChecked(it.calendarId) } ?: true
        }

        fun bind(calendar: WidgetCalendarChoiceModel) {
            binding.checkBox.text = calendar.calendarName
            // id -10 항목은 나머지 캘린더가 모두 선택되어 있어도 선택된 것으로 보인다
            binding.checkBox.isChecked = if (calendar.calendarId == -10L) {
                multiChoice.isChecked(calendar.calendarId) || areAllChecked()
            } else {
                multiChoice.isChecked(calendar.calendarId)
            }
        }
    }
}
