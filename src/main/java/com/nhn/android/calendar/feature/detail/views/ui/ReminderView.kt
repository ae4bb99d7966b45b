/*
 * Shows a schedule's reminders as removable chips in a flow layout and sends the edit button and
 * each chip's remove button to the shared view model. bindUiState rebuilds every chip from
 * ReminderUiState on each call, then copies the enabled flag to the root, the edit button and the
 * layout. In modify mode, both opening the reminder screen and removing a chip are passed to
 * showRepeatDialog as a callback instead of running at once. The chip layout's visibility is set
 * in a posted task, so it is applied only after the new chips have been added.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.databinding.LayoutDetailReminderBinding
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderUiState
import com.nhn.android.calendar.feature.write.ui.BaseReminderChipView
import com.nhn.android.calendar.feature.write.ui.ReminderChipView
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.support.util.AccessibilityDelegateUtils

@StabilityInferred(parameters = 0)
internal class ReminderView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val binding: LayoutDetailReminderBinding = delegate.binding.reminderLayout

    init {
        binding.editButton.setOnClickListener {
            when (isModifyMode()) {
                true -> showRepeatDialog {
                    openReminderDepth()
                }
                else -> openReminderDepth()
            }
        }

        AccessibilityDelegateUtils.setAccessibilityClassName(binding.editButton, Button::class.java.name)
    }

    /**
     * True only when editType is MODIFY and writeType is neither SUBJECT nor TIMETABLE. For
     * example, a TIMETABLE entry under MODIFY returns false, so its edit and remove actions skip
     * the dialog.
     */
    override fun isModifyMode(): Boolean {
        val writeType = viewModel.writeType
        val editType = viewModel.editType
        return writeType != WriteType.SUBJECT &&
                writeType != WriteType.TIMETABLE &&
                editType === EditType.MODIFY
    }

    private fun updateChipsVisibility(layout: FlowLayout, reminderDataList: List<ReminderData>?) {
        // Null and empty lists both hide the layout. It shows only when at least one reminder
        // exists.
        ViewUtils.setVisibility(layout, reminderDataList != null && !reminderDataList.isEmpty())
        layout.postInvalidate()
    }

    private fun createReminderChip(data: ReminderData, color: UiColor): View {
        val context = delegate.binding.root.context

        return ReminderChipView(context).apply {
            // -2 is WRAP_CONTENT, so each chip takes its own size and the flow layout wraps chips
            // onto new lines.
            layoutParams = FlowLayout.LayoutParams(-2, -2)
            setReminderChipData(data)
            setChipBackground(color)
            setOnRemoveButtonClickListener(object : BaseReminderChipView.OnRemoveButtonClickListener {
                override fun onRemoveButtonClick(v: View) {
                    when (isModifyMode()) {
                        true -> showRepeatDialog {
                            // The lambda captures this chip's own data, so each remove button
                            // reports its own reminder to updateReminder.
                            viewModel.updateReminder(data)
                        }
                        else -> viewModel.updateReminder(data)
                    }
                }
            })
        }
    }

    private fun populateChips(state: ReminderUiState, layout: FlowLayout, enabled: Boolean) {
        val view = binding.getRoot()
        // The colour is resolved once per bind and shared by every chip.
        val color = AppThemeColorSupport.getUiColor(view, state.colorId, true)
        // Clearing first keeps repeated binds from stacking duplicate chips.
        layout.removeAllViews()
        val reminderDataList = state.reminderDataList
        reminderDataList?.let { dataList ->
            for (data in dataList) {
                val chip = createReminderChip(data, color)
                chip.isEnabled = enabled
                layout.addView(chip)
            }
        }

        // Posting defers the visibility check until after this pass of adding views.
        layout.post { updateChipsVisibility(layout, reminderDataList) }
    }

    private fun openReminderDepth() {
        // The view model is notified before the reminder depth fragment is pushed.
        viewModel.onAlarmClick()
        pushFragment(DepthFragmentInfo.Reminder)
    }

    fun bindUiState(uiState: ReminderUiState) {
        val layout = binding.reminderFlowLayout
        // Chips take the same enabled flag, so a disabled state also disables each remove button.
        populateChips(uiState, layout, uiState.isEnabled)

        binding.reminderRoot.isEnabled = uiState.isEnabled
        binding.editButton.isEnabled = uiState.isEnabled
        binding.reminderFlowLayout.isEnabled = uiState.isEnabled
        binding.reminderText.setSelected(uiState.isTextSelected)
    }
}
