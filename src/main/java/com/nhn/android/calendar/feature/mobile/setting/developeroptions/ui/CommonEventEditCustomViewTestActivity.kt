/*
 * Hosts the event-edit custom views (time and date start/end pickers, repeat-day picker, reminder
 * picker, all-day switch) on one screen and reports each view's events as a short toast so their
 * output can be checked by hand. Every listener is registered once in onCreate on the binding,
 * which is created there before any of them can fire. The all-day switch drives the reminder
 * picker's mode, so toggling it shows how that picker reacts. A coroutine also runs the time zone
 * lookup on the IO dispatcher.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.currentGmtLabel
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.mobile.ui.view.DateStartEndPickerViewEvent
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView
import com.nhn.android.calendar.core.mobile.ui.view.TimeStartEndPickerViewEvent
import com.nhn.android.calendar.feature.mobile.setting.databinding.ActivityCommonEventEditComponentTestBinding
import com.nhn.android.calendar.legacy.ui.AppToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommonEventEditCustomViewTestActivity : Hilt_CommonEventEditCustomViewTestActivity() {

    /**
     * Assigned in onCreate before setContentView; any read before that throws.
     */
    private lateinit var binding: ActivityCommonEventEditComponentTestBinding

    @Inject
    lateinit var timeZoneRepository: TimeZoneRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars; setupEdgeToEdge at the end of onCreate pads
        // the root by the insets to keep views clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityCommonEventEditComponentTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            timeStartEndPicker.setOnTimeStartEndPickerViewEventListener {
                showTimeStartEndEventToast(it)
            }

            repeatDayPicker.setOnRepeatDaysChangeListener {
                showRepeatDaysChangedToast(it)
            }

            dateStartEndPicker.setOnDateStartEndPickerViewEventListener {
                showDateStartEndEventToast(it)
            }

            reminderPicker.setOnDataChangedListener {
                logReminderEvent(it)
            }

            allDaySwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                onReminderToggled(compoundButton, isChecked)
            }

            // Runs on the IO dispatcher in the activity's lifecycleScope, so it stays off the main
            // thread and is cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                timeZoneRepository.getTimeZone(AppClock.timeZone.id)
                AppClock.zone.currentGmtLabel()
            }
        }

        setupEdgeToEdge()
    }

    private fun ActivityCommonEventEditComponentTestBinding.onReminderToggled(
        compoundButton: CompoundButton,
        isChecked: Boolean,
    ) {
        // Checked maps to mode 1 and unchecked to mode 0, e.g. turning the switch on calls
        // applyState(mode = 1, shouldApply = true).
        reminderPicker.applyState(mode = if (isChecked) 1 else 0, shouldApply = true)
    }

    private fun logReminderEvent(reminderEvent: ReminderPickerView.Event) {
        AppToast.showToastText("reminderPicker $reminderEvent")
    }

    private fun setupEdgeToEdge() {
        binding.root.applyInsetsAsPadding()
    }

    private fun showTimeStartEndEventToast(it: TimeStartEndPickerViewEvent) {
        Toast.makeText(this@CommonEventEditCustomViewTestActivity, it.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun showRepeatDaysChangedToast(it: Set<*>) {
        Toast.makeText(this@CommonEventEditCustomViewTestActivity, "반복 주기 변경됨 $it", Toast.LENGTH_SHORT).show()
    }

    private fun showDateStartEndEventToast(it: DateStartEndPickerViewEvent) {
        Toast.makeText(this@CommonEventEditCustomViewTestActivity, it.toString(), Toast.LENGTH_SHORT).show()
    }
}
