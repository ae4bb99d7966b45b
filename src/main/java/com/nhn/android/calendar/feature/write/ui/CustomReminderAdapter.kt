/*
 * Lists custom reminders, one row per AlarmCustomType, and shows each as formatted date text. A
 * tap on the row and a tap on its remove button report that item back through the two constructor
 * callbacks. Each holder remembers the item it last bound. Its click listeners are set once, when
 * the holder is created, and read that remembered item, so a recycled holder reports its current
 * item.
 */
package com.nhn.android.calendar.feature.write.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.databinding.ItemCustomReminderBinding
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.support.util.ReminderUtils

internal class CustomReminderAdapter(
    private val onCustomReminderItemClicked: (AlarmCustomType) -> Unit,
    private val onCustomReminderRemoveClicked: (AlarmCustomType) -> Unit,
) : RecyclerView.Adapter<CustomReminderAdapter.CustomReminderItemViewHolder>() {

    /**
     * The new list is compared by equality, so assigning an equal list does nothing. Any
     * difference redraws every row at once, without item-level notifications.
     */
    var items: List<AlarmCustomType> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: CustomReminderItemViewHolder,
        position: Int,
    ) {
        // When position is out of range for items, the holder is left unchanged.
        if (CollectionUtils.isInvalidCollectionPosition(items, position)) return

        val customReminderType = items[position]
        holder.bind(customReminderType)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CustomReminderItemViewHolder {
        val binding = ItemCustomReminderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomReminderItemViewHolder(binding)
    }

    /**
     * The holder is inner so its listeners can reach the adapter's two callbacks.
     */
    inner class CustomReminderItemViewHolder(
        private val binding: ItemCustomReminderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is null until the first bind, so taps before then do nothing.
         */
        private var alarmType: AlarmCustomType? = null

        init {
            bindClickListeners()
        }

        private fun bindClickListeners() {
            binding.rootContainer.setOnClickListener {
                alarmType?.let { onCustomReminderItemClicked(it) }
            }

            binding.removeButton.setOnClickListener {
                alarmType?.let { onCustomReminderRemoveClicked(it) }
            }
        }

        fun bind(alarmType: AlarmCustomType) {
            this.alarmType = alarmType
            // With a null dateTime the text view keeps whatever text it already had.
            alarmType.dateTime?.let { dateTime ->
                val context = binding.customReminderText.context
                val reminderText = ReminderUtils.getReminderTextForList(context, dateTime)
                binding.customReminderText.text = reminderText
            }
        }
    }
}
