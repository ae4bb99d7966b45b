/*
 * Shows the repeat row of the schedule detail screen, with its text supplied by
 * RepeatMessageViewModel through LiveData. bindUiState pushes the enabled flag and schedule data
 * into that view model, and the observer registered in init then decides what the row shows. The
 * observer shows a rule message, an edit message, or the default "repeat" title, always revealing
 * one text view and hiding the other. Tapping the row opens the repeat depth screen, going through
 * showRepeatDialog first in modify mode.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.databinding.LayoutDetailRepeatBinding
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatMessageViewModel
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatUiState
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.support.util.AccessibilityDelegateUtils

@StabilityInferred(parameters = 0)
internal class RepeatView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val binding: LayoutDetailRepeatBinding = delegate.binding.repeatLayout

    /**
     * Assigned in observeMessages during init, so it is always set before bindUiState can run.
     */
    private lateinit var repeatViewModel: RepeatMessageViewModel

    init {
        binding.root.setOnClickListener {
            when (isModifyMode()) {
                // This row passes 1 to showRepeatDialog, while ReminderView calls it with no
                // argument.
                true -> showRepeatDialog(1) {
                    openRepeatDepth()
                }
                else -> openRepeatDepth()
            }
        }

        AccessibilityDelegateUtils.setAccessibilityClassName(binding.root, Button::class.java.name)

        observeMessages()
    }

    private fun observeMessages() {
        repeatViewModel = obtainViewModel(RepeatMessageViewModel::class.java)
        // The activity is the lifecycle owner, so messages arrive only while the activity is
        // active.
        repeatViewModel.messageLiveData.observe(activity) { repeatMessage ->
            when (repeatMessage) {
                is RepeatMessageViewModel.RepeatMessage.RepeatRuleMessage -> {
                    binding.repeatMessage.show()
                    binding.repeatMessage.text = repeatMessage.ruleMessage
                    binding.repeatTitle.hide()
                }
                is RepeatMessageViewModel.RepeatMessage.RepeatEditMessage -> {
                    binding.repeatTitle.show()
                    binding.repeatTitle.text = repeatMessage.editMessage
                    binding.repeatMessage.hide()
                }
                // With no message, the row falls back to the plain title and dims the icon and
                // title to 0.4 alpha when showMessage is false.
                null -> {
                    binding.repeatTitle.show()
                    binding.repeatTitle.text = ResourceUtils.getString(R.string.repeat)
                    binding.repeatMessage.hide()

                    binding.repeatIcon.alpha = if (repeatViewModel.showMessage) 1f else 0.4f
                    binding.repeatTitle.alpha = if (repeatViewModel.showMessage) 1f else 0.4f
                }
            }
        }
    }

    private fun openRepeatDepth() {
        // The view model is notified before the repeat depth fragment is pushed.
        viewModel.onZeroStateClick()
        pushFragment(DepthFragmentInfo.Repeat)
    }

    override fun isModifyMode(): Boolean {
        val scheduleType = viewModel.scheduleType2
        val editType = viewModel.editType
        return scheduleType != ScheduleType.TODO && editType === EditType.MODIFY
    }

    fun bindUiState(uiState: RepeatUiState): LayoutDetailRepeatBinding {
        repeatViewModel.run {
            // showMessage is set before updateRepeatData, so any message emitted during the update
            // reads the new flag.
            showMessage = uiState.isEnabled
            updateRepeatData(uiState.scheduleUiData)
        }

        binding.root.visibility = when (uiState.isVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.root.isEnabled = uiState.isEnabled
        binding.repeatTitle.isEnabled = uiState.isEnabled
        binding.repeatMessage.isEnabled = uiState.isEnabled
        // When disabled, the arrow is removed with GONE rather than INVISIBLE, so it takes no
        // space.
        binding.listArrow.visibility = when (uiState.isEnabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Returns the binding so the caller can reach the row's views directly.
        return binding
    }
}
