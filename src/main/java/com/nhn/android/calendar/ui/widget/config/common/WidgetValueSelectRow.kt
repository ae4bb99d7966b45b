/*
 * Draws one settings row that pairs a title with its current value and reports taps through
 * onClick. The whole row is the tap target, drawn without a press ripple, and taps are accepted
 * only while enabled is true. The title sits at the start, and the value shares the remaining
 * width with a right arrow that appears only while enabled. The row keeps no state, so the caller
 * must pass a new value after handling the click.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
internal fun WidgetValueSelectRow(
    title: String,
    value: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click modifier comes before the padding, so the 8.dp end padding is also part of the tap
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithOutIndication(enabled = enabled, role = Role.Button, onClick = { onClick() })
            .padding(end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )
        // weight(1f) gives this box all the width the title leaves over. A long value is cut to
        // one line with an ellipsis inside that width instead of pushing the title out, and a
        // short value and its arrow are centred in that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = value,
                    color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                    style = BonUiTheme.typoScheme.labelMedium400,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The arrow is only shown while the row can be clicked
                if (enabled) {
                    // Tint Unspecified keeps the drawable's own colours. The null
                    // contentDescription leaves this icon out of accessibility output, and the row
                    // itself carries the Button role.
                    Icon(
                        painter = painterResource(CalendarIcons.arrowRightIcon),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}

/**
 * Renders the row enabled with sample strings, so the arrow is visible.
 */
@Preview(name = "WidgetValueSelectRow", showBackground = true)
@Composable
private fun WidgetValueSelectRowPreview() {
    CalendarThemeContent {
        WidgetValueSelectRow(
            title = "배경",
            value = "단색",
            enabled = true,
            onClick = {},
        )
    }
}
