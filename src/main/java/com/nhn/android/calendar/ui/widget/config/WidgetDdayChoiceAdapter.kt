/*
 * A single-choice list of D-day items that reuses the timetable choice row layout. The selection
 * is stored as an item id in selectedId, not as a position. Clicking a row stores that item's id
 * and rebinds the whole list, so only rows whose id matches show as checked. updateItems replaces
 * both the list and the selection at once.
 */
package com.nhn.android.calendar.ui.widget.config

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.databinding.ItemTimetableChoiceBinding
import com.nhn.android.calendar.ui.widget.dday.DdayItem

@StabilityInferred(parameters = 0)
class WidgetDdayChoiceAdapter : RecyclerView.Adapter<WidgetDdayChoiceAdapter.WidgetDdayChoiceViewHolder>() {

    inner class WidgetDdayChoiceViewHolder(
        private val binding: ItemTimetableChoiceBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.choice.setOnClickListener {
                onItemClicked(it)
            }
        }

        private fun onItemClicked(view: View) {
            val position = bindingAdapterPosition
            // The holder can have no adapter position while the list is changing, and then items
            // cannot be indexed, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) return
            selectedId = items[position].id
            // The whole list is redrawn so that the previously checked row is unchecked as well.
            notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: DdayItem) {
            // The row text is the title and the subtitle joined by one space.
            binding.choice.text = "${item.getTitle()} ${item.subtitle}"
            binding.choice.isChecked = selectedId == item.id
        }
    }

    private var items: List<DdayItem> = arrayListOf()

    /**
     * The default of -1 leaves every row unchecked, unless an item has id -1. Setting this field
     * from outside does not redraw the list; updateItems does.
     */
    var selectedId: Long = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WidgetDdayChoiceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetDdayChoiceViewHolder {
        return WidgetDdayChoiceViewHolder(
            ItemTimetableChoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun updateItems(items: List<DdayItem>, selectedId: Long) {
        this.items = items
        this.selectedId = selectedId
        notifyDataSetChanged()
    }
}
