/*
 * Renders a Material switch with a caller-chosen checked track color and theme-resource thumb and
 * unchecked track colors, forwarding checked state, enabled state and the toggle callback straight
 * to the framework Switch.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.nhn.android.calendar.core.mobile.designsystem.R

@Composable
fun AppSwitch(
    checked: Boolean,
    onSwitchClicked: (Boolean) -> Unit,
    checkedTrackColor: Color,
    uncheckedTrackColor: Color = colorResource(id = R.color.theme_sub_info),
    uncheckedTrackAlpha: Float = 0.4f,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The thumb uses the same color resource in both states, so only the track shows the state:
    // full opacity when checked, and `uncheckedTrackAlpha` (0.4 by default) when unchecked.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = colorResource(id = R.color.theme_light_cal_sub),
        checkedTrackColor = checkedTrackColor,
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = colorResource(id = R.color.theme_light_cal_sub),
        uncheckedTrackColor = uncheckedTrackColor,
        uncheckedTrackAlpha = uncheckedTrackAlpha,
    )
    Switch(
        checked = checked,
        onCheckedChange = onSwitchClicked,
        modifier = modifier,
        colors = switchColors,
        enabled = enabled,
    )
}
