/*
 * Shows the timetable calendars as a list of text items, drawing the calendar whose id matches the
 * saved selection in a stronger color and bold weight, and reporting taps to the injected user
 * action. setItems swaps the whole list and redraws every row. Each bind reads the saved calendar
 * id again, so a full rebind after a selection moves the highlight. Click listeners are attached
 * once per holder in init, and the tapped item is looked up from the holder's position only at
 * click time.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui.picker

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.feature.mobile.timetable.R
import com.nhn.android.calendar.feature.mobile.timetable.databinding.TimeTableListItemBinding
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

class TimetablePickerAdapter(
    private val userAction: TimetablePickerContracts.UserAction,
) : RecyclerView.Adapter<TimetablePickerAdapter.TimetableListViewHolder>() {
    /**
     * Replaced wholesale by setItems and never changed in place; the adapter keeps the caller's
     * list rather than a copy.
     */
    private var items = ArrayList<Calendar>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TimetableListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TimetableListViewHolder {
        val binding =
            TimeTableListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return TimetableListViewHolder(binding)
    }

    fun setItems(items: ArrayList<Calendar>) {
        this.items = items
        // Redraws everything because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    inner class TimetableListViewHolder(
        private val binding: TimeTableListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val leftPadding =
            binding.root.resources.getDimensionPixelSize(R.dimen.time_table_left_padding)

        init {
            // Runs once per holder, so the listener survives rebinding to other positions.
            bindClickListener()
        }

        private fun bindClickListener() {
            binding.text.setOnClickListener { view ->
                onItemClick(this, this@TimetablePickerAdapter, view)
            }
        }

        // Only the first item gets the leading padding
        private fun updateLeftMargin() {
            val layoutParams = binding.text.layoutParams as RecyclerView.LayoutParams
            // Layout params are assigned back on the next line so the view lays out again with the
            // new margin; recycled holders reset to 0 when not at position 0.
            layoutParams.leftMargin = if (bindingAdapterPosition == 0) leftPadding else 0
            binding.text.layoutParams = layoutParams
        }

        fun bind(item: Calendar) {
            // Read on every bind, so a selection change shows up only after the rows are rebound.
            val selectedCalendarId = TimetableSupport.loadSavedCalendarId()
            binding.text.text = item.name.orEmpty().replaceLineBreaks()
            binding.text.setTextColor(
                ContextCompat.getColor(
                    binding.text.context,
                    if (item.calendarId == selectedCalendarId) {
                        R.color.greenNeutralForegroundDefault
                    } else {
                        R.color.greenNeutralForegroundDecorative1
                    },
                ),
            )
            // Uses the weight overload of Typeface.create, where 400 is regular and 700 is bold,
            // keeping the current italic style.
            binding.text.applyTextWeight(if (item.calendarId == selectedCalendarId) BOLD else NORMAL)
            updateLeftMargin()
        }

        fun TextView.applyTextWeight(weight: Int) {
            // Falls back to the default face when the view has no typeface set.
            val textTypeface = typeface ?: Typeface.DEFAULT
            setTypeface(Typeface.create(textTypeface, weight, textTypeface.isItalic))
        }
    }

    private fun onItemClick(
        holder: TimetableListViewHolder,
        adapter: TimetablePickerAdapter,
        view: View,
    ) {
        // bindingAdapterPosition is -1 (NO_POSITION) while a holder is unbound or being removed,
        // and the list may have shrunk since binding, so both ends are checked before indexing.
        if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < adapter.items.size) {
            adapter.userAction.selectCalendar(adapter.items[holder.bindingAdapterPosition])
        }
    }

    companion object {
        private const val NORMAL = 400
        private const val BOLD = 700
    }
}
