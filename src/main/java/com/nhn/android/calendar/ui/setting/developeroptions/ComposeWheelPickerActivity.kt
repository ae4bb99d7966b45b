/*
 * Shows a Compose screen with the default wheel picker samples set directly as its content, with
 * no Theme wrapper around them.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class ComposeWheelPickerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WheelPickerSamples.Default.Content()
        }
    }
}
