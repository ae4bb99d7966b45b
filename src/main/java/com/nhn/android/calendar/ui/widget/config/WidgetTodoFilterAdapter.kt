package com.nhn.android.calendar.ui.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.databinding.ItemCalendarChoiceBinding
import com.nhn.android.calendar.feature.widget.logic.config.WidgetTodoFilterMultiChoice
import com.nhn.android.calendar.ui.widget.ext.toDisplayText

class WidgetTodoFilterAdapter : RecyclerView.Adapter<WidgetTodoFilterAdapter.WidgetTodoFilterViewHolder>() {

    /**
     * The list is fixed when the adapter is built. Adapter positions index straight into it.
     */
    private var items: List<WidgetTodoCompleteFilter> = WidgetTodoCompleteFilter.getSelectableFilters()

    /**
     * This is the only holder of checked state. Both getCheckedIds and bind read from it.
     */
    private val multiChoice = WidgetTodoFilterMultiChoice()

    override fun getItemCount(): Int = items.size

    fun getCheckedIds(): List<Int> = multiChoice.getCheckedFilterIds()

    override fun onBindViewHolder(holder: WidgetTodoFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetTodoFilterViewHolder {
        val binding = ItemCalendarChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WidgetTodoFilterViewHolder(binding)
    }

    fun setCheckedItems(checkedItems: List<WidgetTodoCompleteFilter>) {
        multiChoice.setCheckedFilters(checkedItems)

        // All rows are rebound, so every checkbox is reset from the new multi-choice state.
        notifyDataSetChanged()
    }

    inner class WidgetTodoFilterViewHolder(
        private val binding: ItemCalendarChoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder, so the item is looked up by position when
            // the click happens, not captured at bind time.
            binding.checkBox.setOnClickListener {
                onCheckChanged(it)
            }
        }

        private fun onCheckChanged(view: View) {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to an item, for example after removal
            // or during a pending layout. In that case the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return
            val item = items[position]
            // The checkbox has already toggled itself when the click listener runs, so isChecked
            // is the new state.
            val isChecked = binding.checkBox.isChecked

            multiChoice.setChecked(item.id, isChecked)
            onFilterSelected(item = item)
            notifyDataSetChanged()
        }

        private fun onFilterSelected(item: WidgetTodoCompleteFilter) {
            // OFF maps to null, and the elvis return then skips the event. For example,
            // NO_COMPLETED sends DUE_DATE_OFF, while OFF sends nothing.
            val ndsAction = when (item) {
                WidgetTodoCompleteFilter.OFF -> null
                WidgetTodoCompleteFilter.ALL -> NdsEvents.Action.DUE_DATE_ALL
                WidgetTodoCompleteFilter.PAST -> NdsEvents.Action.DUE_DATE_PAST
                WidgetTodoCompleteFilter.TODAY -> NdsEvents.Action.DUE_DATE_TODAY
                WidgetTodoCompleteFilter.LATER -> NdsEvents.Action.DUE_DATE_NEXT
                WidgetTodoCompleteFilter.NO_COMPLETED -> NdsEvents.Action.DUE_DATE_OFF
            } ?: return

            Nds.sendEvent(
                screen = NdsEvents.Screen.WIDGET_TODO_SETTING,
                category = NdsEvents.Category.WIDGET_SETTING,
                action = ndsAction
            )
        }

        fun bind(item: WidgetTodoCompleteFilter) {
            binding.checkBox.setText(item.toDisplayText())
            // The state always comes from the multi-choice. This overrides any check left on a
            // recycled checkbox by the item it showed before.
            binding.checkBox.isChecked = multiChoice.isChecked(item.id)
        }
    }
}
