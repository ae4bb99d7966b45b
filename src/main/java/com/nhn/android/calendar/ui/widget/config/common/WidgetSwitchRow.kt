/*
 * Draws a full-width row with a title on the left and a switch on the right, forwarding toggles to
 * onCheckedChange. When enabled is false, the switch is disabled and the whole row is faded.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.component.common.CalendarSwitch

private const val DISABLED_ALPHA = 0.4f

@Composable
fun WidgetSwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The alpha is applied to the whole row, so the title dims along with the switch: 1f when
    // enabled, otherwise 0.4f.
    val alpha = if (enabled) 1f else DISABLED_ALPHA

    Row(
        modifier = modifier
            .fillMaxWidth()
            .alpha(alpha),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f gives the title the space the switch leaves, which keeps the switch at
        // the end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )

        CalendarSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
        )
    }
}
