/*
 * Shows a settings screen with one labelled switch and a description text beneath it. The switch's
 * checked value is read from the view model's pepEnabled flow, collected as Compose state so the
 * screen recomposes on each new value. Toggling calls setPepEnabled, so the switch moves only when
 * the view model publishes the change back through that flow.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.composables.SettingTintSwitch
import com.nhn.android.calendar.feature.mobile.setting.pep.logic.SettingPepViewModel

@Composable
fun SettingPepScreen(
    viewModel: SettingPepViewModel,
    modifier: Modifier = Modifier,
) {
    // The collectAsState overload without an initial value works on a StateFlow, so the first
    // frame already shows the flow's current value.
    val pepEnabled by viewModel.pepEnabled.collectAsState()

    CalendarThemeContent {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(R.color.greenNeutralBackgroundDefault))
                // Swallows taps so they do not reach anything underneath the screen
                .pointerInput(Unit) {
                    // The Unit key means this detector is installed once and never restarted
                    // across recompositions.
                    detectTapGestures(onTap = { })
                }
                .padding(start = 21.dp, top = 20.dp, end = 21.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.setting_ai_agent),
                    color = CalendarTheme.calendarColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                )

                SettingTintSwitch(
                    checked = pepEnabled,
                    onCheckedChange = { viewModel.setPepEnabled(it) },
                )
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                text = stringResource(R.string.setting_ai_agent_description),
                color = CalendarTheme.calendarColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp,
            )
        }
    }
}
