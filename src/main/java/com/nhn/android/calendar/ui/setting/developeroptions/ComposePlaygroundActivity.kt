/*
 * Shows a Compose screen that draws the default playground samples inside the design-system Theme,
 * passing this activity and false to it.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.os.Bundle
import androidx.activity.compose.setContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.Theme
import com.nhn.android.calendar.ui.base.BaseActivity

class ComposePlaygroundActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(this, false) {
                PlaygroundSamples.Default.Content()
            }
        }
    }
}
