/*
 * Shows preset reminder types as clickable rows, each with an indicator for whether it is
 * selected. Setting alarmTypes redraws every row, while updateSelectedAlarms redraws only rows
 * whose selection changed. A tap only passes the row's AlarmType to onItemClicked; the adapter
 * never changes selection itself, so the caller must pass the new set back through
 * updateSelectedAlarms.
 */
package com.nhn.android.calendar.feature.write.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.databinding.ItemReminderBinding
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils

internal class PreDefinedReminderAdapter(
    private val onItemClicked: (AlarmType) -> Unit,
) : RecyclerView.Adapter<PreDefinedReminderAdapter.PreDefinedReminderViewHolder>() {

    /**
     * Replacing the list redraws every row, because positions cannot be matched to the old list.
     */
    var alarmTypes: List<AlarmType> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Callers can only change this through updateSelectedAlarms, so row redraws stay in step with
     * it.
     */
    var selectedAlarmSet: Set<AlarmType> = emptySet()
        private set

    override fun getItemCount(): Int {
        return alarmTypes.size
    }

    override fun onBindViewHolder(holder: PreDefinedReminderViewHolder, position: Int) {
        // Skips a position outside alarmTypes instead of indexing out of range.
        if (CollectionUtils.isInvalidCollectionPosition(alarmTypes, position)) {
            return
        }

        holder.bind(alarmTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreDefinedReminderViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return PreDefinedReminderViewHolder(ItemReminderBinding.inflate(inflater, parent, false))
    }

    fun updateSelectedAlarms(newSelectedAlarmSet: Set<AlarmType>) {
        // Must run before selectedAlarmSet is replaced, since the check compares old and new sets;
        // e.g. list [A,B,C,D], old {A,B}, new {B,C} gives toggled A and C at indexes 0 and 2.
        // Types not in the list are never redrawn.
        val toggledAlarms = alarmTypes.filter { isSelectionToggled(newSelectedAlarmSet, it) }
        val toggledAlarmIndexes = toggledAlarms.map(alarmTypes::indexOf)

        selectedAlarmSet = newSelectedAlarmSet
        toggledAlarmIndexes.forEach(::notifyItemChanged)
    }

    private fun isSelectionToggled(set: Set<AlarmType>, type: AlarmType): Boolean {
        // True when the type is in exactly one of the old and new sets.
        return (type in selectedAlarmSet) xor (type in set)
    }

    inner class PreDefinedReminderViewHolder(
        private val binding: ItemReminderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind, so a tap before that does nothing.
         */
        private var alarmType: AlarmType? = null

        init {
            // The listener is installed once per holder and reads whichever type is bound at click
            // time.
            setUpClickListener()
        }

        fun bind(alarmType: AlarmType) {
            this.alarmType = alarmType
            updateView(alarmType)
        }

        private fun setUpClickListener() {
            binding.container.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {
            alarmType?.also(onItemClicked)
        }

        private fun updateView(type: AlarmType) {
            binding.reminderText.text = AlarmTypeUtils.getText(type)
            // The indicator is shown only when the row's type is in the current selection.
            ViewUtils.setVisibility(binding.selectIndicator, type in selectedAlarmSet)
        }
    }
}
