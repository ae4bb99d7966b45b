/*
 * Binds the completion switch row of the schedule detail screen. In the init block, each
 * completeState emission makes the switch unclickable until the shared view model's
 * modifiedToastLiveData emits, which makes it clickable again. bindUiState then applies dimming,
 * the checked state, the tint, visibility and enabled flags. Last, it hands the switch, label and
 * completeState to bindSwitch with the COMPLETE action.
 */
package com.nhn.android.calendar.feature.detail.complete.ui

import android.view.View
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.databinding.LayoutDetailCompletedBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.complete.logic.CompleteViewModel
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

internal class CompleteView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val completedBinding: LayoutDetailCompletedBinding = super.binding.completedLayout

    private val completeViewModel: CompleteViewModel = super.obtainViewModel(CompleteViewModel::class.java)

    init {
        // Any completeState emission blocks further taps until a modifiedToastLiveData emission
        // restores them.
        completeViewModel.completeState.observe(lifecycleOwner) {
            completedBinding.completeSwitch.isClickable = false
        }

        super.viewModel.modifiedToastLiveData.observe(lifecycleOwner) {
            completedBinding.completeSwitch.isClickable = true
        }
    }

    fun bindUiState(uiState: CompleteUiState) {
        // 아이콘, 텍스트 비활성화
        val alpha = if (uiState.isEnabled) {
            1.0f
        } else {
            0.4f
        }
        completedBinding.completeIcon.alpha = alpha
        completedBinding.completeName.alpha = alpha
        completedBinding.completeSwitch.alpha = alpha

        // The tint comes from the schedule's color id, resolved against the theme of the row's
        // root view.
        val categoryColor = AppThemeColorSupport.getUiColor(completedBinding.root, uiState.colorId)
        completedBinding.completeSwitch.apply {
            isChecked = uiState.isChecked
            isEnabled = uiState.isEnabled
            setTintColor(categoryColor.plainCategoryColor)
        }

        val containerLayout = completedBinding.containerLayout
        containerLayout.visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
        containerLayout.isEnabled = uiState.isEnabled
        // The label's enabled flag follows isTextEnabled rather than isEnabled, and the label is
        // marked selected while the switch is checked.
        completedBinding.completeName.isEnabled = uiState.isTextEnabled
        completedBinding.completeName.isSelected = uiState.isChecked

        // Runs on every bind; the lambda supplies NdsEvents.Action.COMPLETE to bindSwitch.
        bindSwitch(
            completedBinding.completeSwitch,
            completedBinding.completeName,
            completeViewModel.completeState,
        ) { NdsEvents.Action.COMPLETE }
    }
}
