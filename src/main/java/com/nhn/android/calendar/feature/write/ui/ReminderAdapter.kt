/*
 * Builds a RecyclerView list for choosing reminders. It shows predefined alarm rows first. For the
 * SCHEDULE UI type with custom reminders shown, a row that opens custom-reminder entry comes next,
 * followed by the selected custom alarms. One closing info row always ends the list. View types
 * are layout resource IDs, so getItemCount, getItemViewType and onBindViewHolder must agree on the
 * same position ranges. Callers assign items, selectedAlarms and customReminderVisible, and each
 * setter redraws the whole list. Taps are not handled here but forwarded to whichever of the five
 * nullable listeners the caller has set.
 */
package com.nhn.android.calendar.feature.write.ui

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.mobile.ui.extension.setViewHeight
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.databinding.ItemCustomReminderBinding
import com.nhn.android.calendar.databinding.ItemReminderBinding
import com.nhn.android.calendar.databinding.ItemReminderDefaultAlarmInfoBinding
import com.nhn.android.calendar.databinding.ItemWriteCustomReminderBinding
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import com.nhn.android.calendar.support.util.ReminderUtils

/**
 * reminderUiType and scheduleType are fixed for the adapter's lifetime and decide which optional
 * rows appear and what the closing info row shows.
 */
class ReminderAdapter(
    private val reminderUiType: ReminderUiType,
    private val scheduleType: ScheduleType,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listeners are optional; a tap on a row whose listener is null does nothing.
     */
    var reminderItemClickListener: ReminderItemClickListener? = null
    var writeCustomReminderClickListener: WriteCustomReminderClickListener? = null
    var customReminderItemClickListener: CustomReminderItemClickListener? = null
    var customReminderRemoveClickListener: CustomReminderRemoveClickListener? = null
    var manageCalendarClickListener: ManageCalendarClickListener? = null

    /**
     * Predefined alarms, one row each at positions 0 until items.size.
     */
    var items: List<AlarmType> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * The alarms currently chosen: predefined rows show their indicator when their type is in this
     * set, and the custom alarms in it become the custom rows.
     */
    var selectedAlarms: Set<AlarmType> = emptySet()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Only AlarmCustomType entries are kept, ordered by ReminderSorter's comparator, so
            // custom rows follow that order rather than the set's iteration order.
            customAlarms = value.filterIsInstance<AlarmCustomType>()
                .sortedWith(ReminderSorter.getComparator())
            notifyDataSetChanged()
        }
    /**
     * When false, the custom-entry row and the custom alarm rows are left out even for SCHEDULE.
     */
    var customReminderVisible: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Written only by the selectedAlarms setter, so it stays empty until selectedAlarms is
     * assigned.
     */
    private var customAlarms: List<AlarmCustomType> = emptyList()

    /**
     * With 5 items, 2 custom alarms, SCHEDULE and custom reminders visible, the count is 5 + 1 + 2
     * + 1 = 9; in any other case it is 5 + 1 = 6.
     */
    override fun getItemCount(): Int {
        return if (reminderUiType == ReminderUiType.SCHEDULE && customReminderVisible) {
            items.size + 1 + customAlarms.size
        } else {
            items.size
        } + 1 // 마지막 item은 항상 ReminderDefaultAlarmInfoViewHolder 이다
    }

    /**
     * Ranges are checked in order and match getItemCount: with 5 items and 2 custom alarms,
     * positions 0–4 are predefined, 5 is the custom-entry row, 6–7 are custom alarms, and 8 falls
     * through to the info row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position in 0 until items.size -> R.layout.item_reminder
            reminderUiType == ReminderUiType.SCHEDULE &&
                customReminderVisible &&
                position == items.size -> R.layout.item_write_custom_reminder
            reminderUiType == ReminderUiType.SCHEDULE &&
                customReminderVisible &&
                position in (items.size + 1) until (items.size + 1 + customAlarms.size) -> {
                R.layout.item_custom_reminder
            }

            else -> R.layout.item_reminder_default_alarm_info
        }
    }

    /**
     * Only predefined and custom alarm rows carry data; the custom-entry and info rows are fully
     * set up in their init blocks, so nothing is bound for them here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position in 0 until itemCount) {
            when (getItemViewType(position)) {
                R.layout.item_reminder -> {
                    if (position in items.indices) {
                        (holder as? ReminderViewHolder)?.bind(items[position], position)
                    }
                }

                R.layout.item_custom_reminder -> {
                    // Converts the adapter position into an index in customAlarms by skipping the
                    // predefined rows and the custom-entry row: position 6 with 5 items gives
                    // index 0.
                    val index = position - items.size - 1
                    if (index in customAlarms.indices) {
                        (holder as? CustomReminderItemViewHolder)?.bind(customAlarms[index], index)
                    }
                }
            }
            // Every holder is marked non-recyclable, so it is not handed back to the pool for
            // reuse at another position.
            holder.setIsRecyclable(false)
        }
    }

    /**
     * viewType is the layout ID returned by getItemViewType; any value not matched below builds
     * the info row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_reminder -> {
                ReminderViewHolder(
                    binding = ItemReminderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            R.layout.item_write_custom_reminder -> {
                WriteCustomReminderViewHolder(
                    binding = ItemWriteCustomReminderBinding.inflateAttached(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    reminderUiType = reminderUiType,
                )
            }

            R.layout.item_custom_reminder -> {
                CustomReminderItemViewHolder(
                    binding = ItemCustomReminderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                ReminderDefaultAlarmInfoViewHolder(
                    binding = ItemReminderDefaultAlarmInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    reminderUiType = reminderUiType,
                    scheduleType = scheduleType
                )
            }
        }
    }

    /**
     * Row for one predefined alarm; tapping its container reports the alarm from the most recent
     * bind.
     */
    inner class ReminderViewHolder(
        private val binding: ItemReminderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var alarmType: AlarmType? = null

        init {
            setClickListener()
        }

        private fun setClickListener() {
            binding.container.run {
                setOnClickListener {
                    // alarmType is null until bind runs, so a tap before binding is ignored.
                    alarmType?.let { type ->
                        reminderItemClickListener?.onReminderItemClick(type)
                    }
                }
            }
        }

        private fun bindText(type: AlarmType) {
            binding.reminderText.text = AlarmTypeUtils.getText(type)
            // The indicator reflects selectedAlarms at bind time; a later selection change shows
            // only after the setter's full redraw.
            ViewUtils.setVisibility(binding.selectIndicator, selectedAlarms.contains(type))
        }

        fun bind(type: AlarmType, position: Int) {
            alarmType = type
            bindText(type)
            run {
                // when takes the first match, so with a single item, position 0 gets only the top
                // spacing.
                when (position) {
                    0 -> adjustSpacing(true)
                    items.size - 1 -> adjustSpacing(false)
                }
            }
        }

        /**
         * Grows the container height by the extra space and adds the same amount to the existing
         * top or bottom padding. This gives the first row room above its content and the last row
         * room below it.
         */
        private fun adjustSpacing(isFirst: Boolean) {
            val container = binding.container
            val additionalTopSpace = container.context.resources
                .getDimensionPixelSize(R.dimen.reminder_predefined_first_item_additional_top_space)
            val additionalBottomSpace = container.context.resources
                .getDimensionPixelSize(R.dimen.reminder_predefined_last_item_additional_bottom_space)
            val containerHeight = container.context.resources
                .getDimensionPixelSize(R.dimen.reminder_item_container_height)
            if (isFirst) {
                container.setViewHeight(containerHeight + additionalTopSpace)
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop + additionalTopSpace,
                    container.paddingRight,
                    container.paddingBottom,
                )
            } else {
                container.setViewHeight(containerHeight + additionalBottomSpace)
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop,
                    container.paddingRight,
                    container.paddingBottom + additionalBottomSpace,
                )
            }
        }
    }

    /**
     * Row that starts custom-reminder entry; it holds no data, so its visibility and click
     * handling are fixed at creation.
     */
    inner class WriteCustomReminderViewHolder(
        binding: ItemWriteCustomReminderBinding,
        reminderUiType: ReminderUiType,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Hidden unless the UI type is SCHEDULE; getItemViewType requests this row only for
            // SCHEDULE.
            if (reminderUiType != ReminderUiType.SCHEDULE) {
                ViewUtils.setVisibility(binding.root, false)
            } else {
                binding.root.setOnClickListener {
                    writeCustomReminderClickListener?.onWriteCustomReminderClick()
                }
            }
        }
    }

    /**
     * Closing row at the end of every list; what it shows depends only on the UI and schedule
     * types.
     */
    inner class ReminderDefaultAlarmInfoViewHolder(
        private val binding: ItemReminderDefaultAlarmInfoBinding,
        reminderUiType: ReminderUiType,
        scheduleType: ScheduleType,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The plain explanation takes priority over the settings link; if neither applies, the
            // row still counts in getItemCount but is hidden.
            when {
                reminderUiType.isDefaultAlarmInfoVisible() -> showChangeAlarmExplain()
                reminderUiType.isDefaultAlarmLinkInfoVisible(scheduleType) -> showDefaultAlarmLink()
                else -> hideView()
            }
        }

        private fun hideView() {
            ViewUtils.setVisibility(binding.root, false)
        }

        private fun showChangeAlarmExplain() {
            binding.root.context.run {
                binding.explainText.text = getString(R.string.calendar_change_alarm_explain)
            }
        }

        private fun showDefaultAlarmLink() {
            val context = binding.root.context
            binding.explainText.text = context.getString(R.string.alert_default_value_msg)
            setLinkToManageCalendarText(
                textView = binding.explainText,
                targetText = context.getString(R.string.calendar_setting_title),
            )
        }

        /**
         * Turns the first occurrence of targetText in the view's current text into a tinted,
         * clickable span that reports to manageCalendarClickListener.
         */
        private fun setLinkToManageCalendarText(textView: TextView, targetText: String) {
            val linkColor = ResourcesCompat.getColor(
                textView.context.resources,
                R.color.theme_reminder_manage_calender_link,
                null,
            )

            val linkColorSpan = ForegroundColorSpan(linkColor)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    manageCalendarClickListener?.onManageCalendarClick()
                }
            }

            // The span range is the first match of targetText within the message assigned just
            // before this call.
            val startIndex = textView.text.toString().indexOf(targetText)
            val endIndex = startIndex + targetText.length

            // The spans are applied to the text object the TextView already holds, which must
            // therefore be a Spannable.
            val spannable = textView.text as Spannable
            spannable.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                linkColorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it, onClick
            // is never called.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Row for one selected custom alarm, with separate handlers for choosing the alarm and for
     * removing it.
     */
    inner class CustomReminderItemViewHolder(private val binding: ItemCustomReminderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var customAlarm: AlarmCustomType? = null

        init {
            setClickListeners()
        }

        private fun setClickListeners() {
            binding.rootContainer.run {
                setOnClickListener {
                    customAlarm?.let {
                        customReminderItemClickListener?.onCustomReminderItemClick(it)
                    }
                }
            }

            binding.removeButton.run {
                setOnClickListener {
                    customAlarm?.let {
                        customReminderRemoveClickListener?.onCustomReminderRemoveClick(it)
                    }
                }
            }
        }

        /**
         * position here is the index within customAlarms, not the adapter position.
         */
        fun bind(type: AlarmCustomType, position: Int) {
            customAlarm = type
            // When dateTime is null, the text is left as it was.
            type.dateTime?.let {
                binding.customReminderText.text = ReminderUtils.getReminderTextForList(
                    binding.customReminderText.context,
                    it,
                )
            }

            // Only the last custom alarm row gets extra bottom space, which puts a gap before the
            // info row.
            if (position == customAlarms.size - 1) {
                adjustBottomSpacing()
            }
        }

        private fun adjustBottomSpacing() {
            val container = binding.rootContainer
            val additionalBottomSpace = container.context.resources.getDimensionPixelSize(
                R.dimen.reminder_custom_item_text_vertical_distance_from_container,
            )
            val containerHeight = container.context.resources
                .getDimensionPixelSize(R.dimen.reminder_custom_item_container_height)
            container.setViewHeight(containerHeight + additionalBottomSpace)
            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                container.paddingBottom + additionalBottomSpace,
            )
        }
    }

    /**
     * Callbacks the host implements; the item and remove callbacks receive the alarm from the
     * tapped row.
     */
    interface ReminderItemClickListener {
        fun onReminderItemClick(alarmType: AlarmType)
    }

    interface ManageCalendarClickListener {
        fun onManageCalendarClick()
    }

    interface WriteCustomReminderClickListener {
        fun onWriteCustomReminderClick()
    }

    interface CustomReminderItemClickListener {
        fun onCustomReminderItemClick(alarmCustomType: AlarmCustomType)
    }

    interface CustomReminderRemoveClickListener {
        fun onCustomReminderRemoveClick(alarmCustomType: AlarmCustomType)
    }
}
