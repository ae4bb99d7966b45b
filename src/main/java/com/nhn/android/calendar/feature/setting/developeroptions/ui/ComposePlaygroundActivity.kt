/*
 * Developer playground that shows PlaygroundComposables inside AppTheme. Unlike the plain
 * AppCompatActivity test screens, it extends BaseActivity2, whose onCreate runs before the content
 * is set.
 */
package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity2

class ComposePlaygroundActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                PlaygroundComposables()
            }
        }
    }
}
