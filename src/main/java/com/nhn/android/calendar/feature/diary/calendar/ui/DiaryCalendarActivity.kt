/*
 * Shows a screen for turning a diary reminder on or off and choosing its time, with a close button
 * that only finishes and a confirm button that saves first. User changes go from the switch and
 * the time picker straight into the view model, and its uiState LiveData is observed to redraw the
 * date text, the switch, the picker and the confirm button. onCreate inflates the binding before
 * initView and observeViewModel because both use it, and observeViewModel then calls fetchData to
 * load the state.
 */
package com.nhn.android.calendar.feature.diary.calendar.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsEvents.EventAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.picker.ui.datepicker.OnDateTimeChangeListener
import com.nhn.android.calendar.feature.picker.ui.datepicker.applyContextSettings
import com.nhn.android.calendar.feature.picker.ui.datepicker.applyDefaults
import com.nhn.android.calendar.support.viewmodel.viewModels
import dagger.Binds
import dagger.Module
import databinding.DiaryCalendarBinding
import di.IntoViewModelMap
import viewmodel.DiaryCalendarViewModel

class DiaryCalendarActivity : BaseActivity() {

    private lateinit var binding: DiaryCalendarBinding

    val viewModel by viewModels<DiaryCalendarViewModel>()

    /**
     * Maps the switch state to the gesture that gets logged: true gives ALARM_ON and false gives
     * ALARM_OFF.
     */
    private val Boolean.alarmState: NdsAction
        get() = if (this) NdsAction.ALARM_ON else NdsAction.ALARM_OFF

    /**
     * The observer detaches this while it sets isChecked, so only user changes log an event and
     * call updateNotifyEnabled.
     */
    private val notifySwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        NdsLogger.sendEvent(
            screen = NdsEventScreen.MENU_DIARY_MANAGEMENT,
            action = EventAction.MENU,
            gesture = isChecked.alarmState
        )
        // The picker is shown or hidden at once here, before the view model sends out a new state.
        binding.timePicker.visibility = if (isChecked) View.VISIBLE else View.GONE
        viewModel.updateNotifyEnabled(isChecked)
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(this) { uiState ->
            binding.tvDiaryCalendarDate.text = uiState.dateText

            // The date text is marked selected only while notifications are enabled.
            binding.tvDiaryCalendarDate.isSelected = uiState.notifyEnabled

            binding.switchNotify.setOnCheckedChangeListener(null)
            binding.switchNotify.isChecked = uiState.notifyEnabled
            // The listener is attached again right away, so a later tap by the user is still
            // reported.
            binding.switchNotify.setOnCheckedChangeListener(notifySwitchListener)
            binding.timePicker.visibility = if (uiState.notifyEnabled) View.VISIBLE else View.GONE
            // The confirm button follows shouldShowTimePicker rather than notifyEnabled, so the
            // confirm button and the picker can be visible in different states.
            binding.toolbarConfirm.visibility =
                if (uiState.shouldShowTimePicker) View.VISIBLE else View.GONE

            uiState.time.let {
                // Each emission pushes the stored hour and minute into the picker.
                binding.timePicker.setTimeIfChanged(it.hour, it.minute)
            }
        }

        // The observer is registered first, and then fetchData loads the state it will receive.
        viewModel.fetchData()
    }

    private fun initView() {
        val calendarTextColor = ContextUtils.getColor(this, R.color.calendar_etc_color)

        binding.switchNotify.setOnCheckedChangeListener(notifySwitchListener)

        with(binding.timePicker) {
            applyDefaults(this)
            applyContextSettings(this, this@DiaryCalendarActivity)
            setOnDateTimeChangeListener(object : OnDateTimeChangeListener {
                override fun onDateTimeChanged(hour: Int, minute: Int) {
                    // Each change in the picker goes straight to the view model, but nothing is
                    // saved until confirm is tapped.
                    viewModel.updateAlarmTime(hour, minute)
                }
            })
        }

        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_action_close_white)
            setNavigationOnClickListener {
                NdsLogger.sendEvent(
                    screen = NdsEventScreen.MENU_DIARY_MANAGEMENT,
                    action = EventAction.HEADER,
                    gesture = NdsAction.CANCEL
                )
                // Closing only logs CANCEL and finishes, and save is never called on this path.
                finish()
            }
        }


        binding.toolbarConfirm.run {
            setOnClickListener {
                NdsLogger.sendEvent(
                    screen = NdsEventScreen.MENU_DIARY_MANAGEMENT,
                    action = EventAction.HEADER,
                    gesture = NdsAction.SAVE
                )
                // Confirm logs SAVE, asks the view model to save, and then closes the screen.
                viewModel.save()
                finish()
            }
        }

        // The theme color from calendar_etc_color is applied after all the views and listeners are
        // set up.
        applyThemeColor(calendarTextColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DiaryCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        observeViewModel()
    }

    /**
     * Binds DiaryCalendarViewModel into the view model map under its own class as the key.
     */
    @Module
    abstract class ViewModelBindingModule {
        @Binds
        @IntoViewModelMap
        @ViewModelKey(DiaryCalendarViewModel::class)
        abstract fun bindViewModel(viewModel: DiaryCalendarViewModel): ViewModel
    }
}
