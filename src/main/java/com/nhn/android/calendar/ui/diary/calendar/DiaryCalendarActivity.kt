/*
 * Lets the user turn a diary alarm on or off and choose its time, with the state held in
 * DiaryCalendarViewModel. onCreate wires the close and confirm buttons, the alarm switch and the
 * time picker to the view model, then observes uiState and calls load so that renderState draws
 * each state. User edits go back through setTime and setAlarmEnabled. Confirming calls save and
 * closes, and cancelling closes without saving. Each button and switch action first logs an event
 * under the diary management screen, and the nested Dagger module binds the view model into a map
 * keyed by its class.
 */
package com.nhn.android.calendar.ui.diary.calendar

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.util.ColorUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.picker.datepicker.OnDateTimeChangeListener
import com.nhn.android.calendar.ui.picker.datepicker.setUp
import com.nhn.android.calendar.ui.picker.datepicker.setUpLifecycle
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import databinding.ActivityDiaryCalendarBinding

class DiaryCalendarActivity : ComposeBaseActivity() {

    private lateinit var binding: ActivityDiaryCalendarBinding

    val viewModel by viewModels<DiaryCalendarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiaryCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        observeViewModel()
    }

    private fun initView() {
        // The color is resolved before the bindings are set up and applied to the status bar only
        // after they are in place.
        val etcColor = ColorUtils.getColor(this, R.color.calendar_etc_color)

        binding.run {
            toolbar.setNavigationIcon(R.drawable.ic_action_close_white)
            toolbar.setNavigationOnClickListener(::onCancelClicked)
            toolbarConfirm.setOnClickListener(::onSaveClicked)
            alarmSwitch.setOnCheckedChangeListener(::onAlarmSwitchChanged)

            timePicker.setUp()
            timePicker.setUpLifecycle(this@DiaryCalendarActivity)
            timePicker.setOnDateTimeChangeListener(object : OnDateTimeChangeListener {
                override fun onDateTimeChanged(hour: Int, minute: Int) {
                    // Every hour and minute the picker reports is forwarded, so the view model
                    // always holds the latest picked time.
                    viewModel.setTime(hour, minute)
                }
            })
        }

        setStatusBarColor(etcColor)
    }

    private fun observeViewModel() {
        // The observer is registered before load is called, so the state that load produces is
        // drawn through renderState.
        viewModel.uiState.observe(this) { renderState(it) }
        viewModel.load()
    }

    private fun renderState(state: DiaryCalendarUiState) {
        with(binding) {
            summaryText.text = state.title
            summaryText.isSelected = state.alarmOn
            // The listener is detached while isChecked is assigned, so only user changes reach
            // onAlarmSwitchChanged. The picker visibility is set here for state changes.
            alarmSwitch.setOnCheckedChangeListener(null)
            alarmSwitch.isChecked = state.alarmOn
            alarmSwitch.setOnCheckedChangeListener(::onAlarmSwitchChanged)
            timePicker.visibility = if (state.alarmOn) View.VISIBLE else View.GONE
            // The confirm button is shown only when the state marks it visible.
            toolbarConfirm.visibility = if (state.confirmVisible) View.VISIBLE else View.GONE

            // The time is set even while the picker is hidden, so it already shows the stored time
            // when the alarm is switched on later.
            timePicker.setTime(state.time.hour, state.time.minute)
        }
    }

    private fun onCancelClicked(v: View) {
        NdsLogger.log(
            NdsCodes.NdsEventScreen.MENU_DIARY_MANAGEMENT,
            NdsCodes.NdsArea.HEADER,
            NdsCodes.NdsAction.CANCEL
        )
        finish()
    }

    private fun onSaveClicked(v: View) {
        NdsLogger.log(
            NdsCodes.NdsEventScreen.MENU_DIARY_MANAGEMENT,
            NdsCodes.NdsArea.HEADER,
            NdsCodes.NdsAction.SAVE
        )
        // save is requested and the screen closes right away, without waiting for any result.
        viewModel.save()
        finish()
    }

    /**
     * Only user taps reach this method, because renderState detaches it while assigning isChecked.
     */
    private fun onAlarmSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        NdsLogger.log(
            NdsCodes.NdsEventScreen.MENU_DIARY_MANAGEMENT,
            NdsCodes.NdsArea.MENU,
            isChecked.toAlarmAction()
        )

        // Picker visibility is set here for user changes and in renderState for state changes.
        with(binding.timePicker) {
            visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Logging and the picker visibility are handled before the view model learns of the
        // change.
        viewModel.setAlarmEnabled(isChecked)
    }

    @Module
    abstract class ViewModelModule {
        /**
         * ViewModelKey with IntoMap adds this view model to a Dagger map keyed by its class.
         */
        @ViewModelKey(DiaryCalendarViewModel::class)
        @Binds
        @IntoMap
        abstract fun bindViewModel(viewModel: DiaryCalendarViewModel): ViewModel
    }
}

/**
 * Turns the switch state into a log action: true gives ALARM_ON and false gives ALARM_OFF.
 */
private fun Boolean.toAlarmAction() =
    if (this) NdsCodes.NdsAction.ALARM_ON else NdsCodes.NdsAction.ALARM_OFF
