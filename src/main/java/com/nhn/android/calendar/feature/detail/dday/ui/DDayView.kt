/*
 * Draws the D-day section of the schedule detail screen from a DDayUiState. render shows or hides
 * the container, sets the switch's checked state and category tint, and mirrors the checked state
 * onto the label's selection. It then binds the switch to the view model's visible value on every
 * render.
 */
package com.nhn.android.calendar.feature.detail.dday.ui

import android.view.View
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.dday.logic.DDayViewModel
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

class DDayView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    private val ddayBinding = binding.ddayLayout
    private var viewModel = obtainViewModel(DDayViewModel::class.java)

    private fun bindDDaySwitch() = with(ddayBinding) {
        bindSwitch(dDaySwitch, dDayName, viewModel.visible) { NdsEvents.Action.DDAY_WIDGET }
    }

    fun render(uiState: DDayUiState) {
        // Resolves the color set from the state's color id against the root view; only its plain
        // category color is used here, as the switch tint.
        val colorSet = AppThemeColorSupport.getUiColor(ddayBinding.root, uiState.colorId)

        ddayBinding.containerLayout.visibility = if (uiState.isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        ddayBinding.dDaySwitch.isChecked = uiState.isChecked
        ddayBinding.dDaySwitch.setTintColor(colorSet.plainCategoryColor)
        ddayBinding.dDayName.isSelected = uiState.isChecked
        bindDDaySwitch()
    }
}
