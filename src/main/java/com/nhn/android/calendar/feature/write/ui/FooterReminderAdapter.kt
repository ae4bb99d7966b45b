/*
 * Shows at most one explanatory row, chosen by uiType. DefaultAlarmInfo shows a plain explanation.
 * DefaultAlarmLinkInfo shows a message in which the calendar settings title is made a colored link
 * that calls onManageCalendarClicked. Every other type gives an empty adapter. Setting uiType
 * checks whether the old and new types each carry a row, then sends the matching remove, insert or
 * change notification for position 0.
 */
package com.nhn.android.calendar.feature.write.ui

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderFooterUiType
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.databinding.ItemReminderDefaultAlarmInfoBinding
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal class FooterReminderAdapter(
    private val onManageCalendarClicked: () -> Unit,
) : RecyclerView.Adapter<FooterReminderAdapter.DefaultAlarmInfoViewHolder>() {

    /**
     * It starts as Empty, so the adapter begins with no row.
     */
    var uiType: ReminderFooterUiType = ReminderFooterUiType.Empty
        set(newUiType) {
            if (field != newUiType) {
                // Both flags are computed before field is overwritten. For example, switching from
                // DefaultAlarmInfo to DefaultAlarmLinkInfo keeps the row and rebinds it through
                // notifyItemChanged. Switching between two types that carry no row sends no
                // notification at all.
                val oldValueHasAlarm = hasAlarmInfo(field)
                val newValueHasAlarm = hasAlarmInfo(newUiType)
                when {
                    oldValueHasAlarm && !newValueHasAlarm -> {
                        notifyItemRemoved(0)
                    }

                    newValueHasAlarm && !oldValueHasAlarm -> {
                        notifyItemInserted(0)
                    }

                    oldValueHasAlarm && newValueHasAlarm -> {
                        notifyItemChanged(0)
                    }
                }
                field = newUiType
            }
        }

    /**
     * Only these two types produce a row. This same test drives both getItemCount and the setter's
     * notifications.
     */
    private fun hasAlarmInfo(type: ReminderFooterUiType) = type is ReminderFooterUiType.DefaultAlarmInfo ||
        type is ReminderFooterUiType.DefaultAlarmLinkInfo

    override fun getItemCount(): Int = if (hasAlarmInfo(uiType)) 1 else 0

    override fun onBindViewHolder(holder: DefaultAlarmInfoViewHolder, position: Int) {
        // The holder reads uiType as it is at bind time, so notifyItemChanged in the setter is
        // what refreshes the row's text.
        holder.bind(uiType, onManageCalendarClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultAlarmInfoViewHolder {
        return DefaultAlarmInfoViewHolder.create(parent)
    }

    /**
     * The constructor is private, so holders are made only through create.
     */
    internal class DefaultAlarmInfoViewHolder private constructor(private val binding: ItemReminderDefaultAlarmInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(footerUiType: ReminderFooterUiType, onManageCalendarClicked: () -> Unit) {
            when (footerUiType) {
                is ReminderFooterUiType.DefaultAlarmInfo -> {
                    showChangeExplain()
                }

                is ReminderFooterUiType.DefaultAlarmLinkInfo -> {
                    showLinkText(onManageCalendarClicked)
                }

                else -> {
                    // getItemCount is 0 for these types, so this branch runs only if a bind
                    // happens to see one of them.
                    hide()
                }
            }
        }

        private fun hide() {
            binding.root.hide()
        }

        private fun showChangeExplain() {
            // Assigning the plain string replaces the text, which drops any spans added by an
            // earlier link bind.
            binding.explainText.text = ResourceUtils.getString(R.string.calendar_change_alarm_explain)
        }

        private fun showLinkText(onManageCalendarClicked: () -> Unit) {
            // The message must be set first, because the link is placed by searching this text for
            // the settings title.
            binding.explainText.text = ResourceUtils.getString(R.string.alert_default_value_msg)

            binding.explainText.setLinkToManageCalendarText(
                text = ResourceUtils.getString(R.string.calendar_setting_title),
                onLinkClicked = onManageCalendarClicked,
            )
        }

        // Makes the first occurrence of [text] a colored, clickable link.
        private fun TextView.setLinkToManageCalendarText(
            text: String,
            onLinkClicked: () -> Unit,
        ) {
            val color = ThemeResourceUtils.getColor(this, R.color.theme_reminder_manage_calender_link)
            val fcSpan = ForegroundColorSpan(color)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClicked()
            }

            // The span covers startIndex up to, but not including, endIndex. For example, an
            // 8-character title found at index 12 gives the range 12 to 20.
            val startIndex = this.text.toString().indexOf(text)
            val endIndex = startIndex + text.length

            (this.text as Spannable).apply {
                // Both spans share the same exclusive range, so text typed at either edge would
                // not extend the link.
                setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                setSpan(
                    fcSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            // LinkMovementMethod makes the TextView pass taps to the ClickableSpan. Without it,
            // the link would be colored but would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        companion object {
            /**
             * The view is inflated with attachToParent set to false, because RecyclerView attaches
             * item views itself.
             */
            fun create(parent: ViewGroup): DefaultAlarmInfoViewHolder {
                val binding = ItemReminderDefaultAlarmInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return DefaultAlarmInfoViewHolder(
                    binding = binding,
                )
            }
        }
    }
}
