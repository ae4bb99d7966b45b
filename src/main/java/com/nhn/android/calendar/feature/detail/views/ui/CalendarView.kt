/*
 * Drives the calendar row of the schedule detail screen. render copies a CalendarUiState into the
 * row's views. The click listener set in init reads viewModel.editType at click time: in modify
 * mode it shows repeat dialog type 1 before the calendar picker opens, and otherwise it opens the
 * picker at once. Any tap also dismisses the recent tooltip and reports that to the view model.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.View
import android.widget.Button
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.databinding.LayoutDetailCalendarBinding
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarUiState
import com.nhn.android.calendar.support.util.AccessibilityDelegateUtils

class CalendarView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    private val calendarBinding: LayoutDetailCalendarBinding = binding.calendarLayout

    init {
        calendarBinding.containerLayout.setOnClickListener {
            // The tooltip is hidden before the mode check, so it is dismissed in both branches.
            hideRecentTooltip()
            if (isModifyMode()) {
                showRepeatDialog(1) {
                    openCalendar()
                }
            } else {
                openCalendar()
            }
        }
        AccessibilityDelegateUtils.setButtonMode(calendarBinding.containerLayout, Button::class.java.name)
    }

    private fun hideRecentTooltip() {
        with(calendarBinding.icTooltipRecent) {
            // Only a visible tooltip triggers markUpdated, so a tap on a row without the tooltip
            // reports nothing.
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                viewModel.markUpdated()
            }
        }
    }

    private fun openCalendar() {
        viewModel.onHideClick()
        pushFragment(DepthFragmentInfo.Calendar)
    }

    override fun isModifyMode(): Boolean = viewModel.editType == EditType.MODIFY

    fun render(uiState: CalendarUiState) {
        calendarBinding.calendarName.apply {
            isEnabled = uiState.isEnabled
            text = uiState.calendarName
        }

        calendarBinding.containerLayout.isEnabled = uiState.isEnabled

        calendarBinding.icShare.visibility = if (uiState.isShared) View.VISIBLE else View.GONE
        calendarBinding.icOpen.visibility = if (uiState.isOpened) View.VISIBLE else View.GONE
        // The arrow doubles as the editable marker and appears only when the row is enabled.
        calendarBinding.icArrow.visibility = if (uiState.isEnabled) View.VISIBLE else View.GONE
        calendarBinding.icTooltipRecent.visibility = if (uiState.showRecentTooltip) View.VISIBLE else View.GONE

        // reset runs on every render that shows the tooltip, not just the first one.
        if (uiState.showRecentTooltip) {
            viewModel.reset()
        }
    }
}
