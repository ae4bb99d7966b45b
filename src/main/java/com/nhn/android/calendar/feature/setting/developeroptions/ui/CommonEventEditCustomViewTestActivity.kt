/*
 * Developer test screen that inflates a custom event-edit layout and wires a listener to each of
 * its pickers. The time, date and repeat-days pickers show a short toast with the changed value,
 * while reminder changes go to log. A switch sets the reminder option, so the reminder picker can
 * be exercised by hand.
 */
package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.feature.common.ui.log
import cc.CommonEventEditCustomViewBinding

class CommonEventEditCustomViewTestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is registered, so every callback sees an
     * initialized binding.
     */
    private lateinit var binding: CommonEventEditCustomViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonEventEditCustomViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The event's toString is shown as is, so the toast text is only as readable as that
        // type's string form.
        binding.timeStartEndPicker.setOnTimeStartEndPickerViewEventListener {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        binding.repeatDaysPicker.setOnRepeatDaysChangeListener {
            Toast.makeText(this, "반복 주기 변경됨 $it", Toast.LENGTH_SHORT).show()
        }
        binding.dateStartEndPicker.setOnDateStartEndPickerViewEventListener {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        binding.reminderPicker.setOnDataChangedListener {
            log("reminderPicker $it")
        }

        // Toggles the reminder picker between the first two reminder options
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.reminderPicker.setReminderOption(reminder = if (isChecked) 1 else 0)
        }
    }
}
