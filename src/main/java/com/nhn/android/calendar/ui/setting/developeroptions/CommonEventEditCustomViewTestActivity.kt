/*
 * Provides a test screen whose layout holds four picker views and a toggle, and wires them to
 * visible feedback. The time, date and repeat-days pickers show each event as a short toast, and
 * the reminder picker sends its changes to ReminderPickerLogger. The toggle switches the reminder
 * picker's mode. binding is assigned in onCreate before any listener is attached, so every
 * callback can rely on it.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ka.ActivityBinding

class CommonEventEditCustomViewTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.timeRangePicker.setOnTimeStartEndPickerViewEventListener {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }

        binding.repeatDaysPicker.setOnRepeatDaysChangeListener {
            Toast.makeText(this, "반복 주기 변경됨 $it", Toast.LENGTH_SHORT).show()
        }

        binding.dateRangePicker.setOnDateStartEndPickerViewEventListener {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }

        binding.reminderPicker.setOnDataChangedListener(ReminderPickerLogger)

        // The function reference works because onReminderToggleChanged takes the same
        // (CompoundButton?, Boolean) pair the listener passes.
        binding.reminderToggle.setOnCheckedChangeListener(::onReminderToggleChanged)
    }

    /**
     * Maps checked to mode 1 and unchecked to 0. For example, switching the toggle on calls
     * setMode(mode = 1). buttonView is not read.
     */
    private fun onReminderToggleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val status = if (isChecked) 1 else 0
        binding.reminderPicker.setMode(mode = status)
    }
}
