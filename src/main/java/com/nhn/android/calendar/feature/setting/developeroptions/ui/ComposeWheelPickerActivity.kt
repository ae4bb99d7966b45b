/*
 * Developer screen that sets WheelPickerComposables directly as its content on a plain
 * AppCompatActivity, without wrapping it in AppTheme.
 */
package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class ComposeWheelPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WheelPickerComposables()
        }
    }
}
