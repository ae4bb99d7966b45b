/*
 * Shows a heading and two radio options for picking a white or black widget style. The caller
 * controls the selection completely: the single isWhite flag decides which option is marked, and
 * each option reports taps through its own callback without changing any state here. The heading
 * sits 12 dp above the options, and the options are 16 dp apart. The preview shows the white
 * option selected.
 */
package com.nhn.android.calendar.ui.widget.config.color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioOption

@Composable
fun WidgetColorRow(
    isWhite: Boolean,
    onWhite: () -> Unit,
    onBlack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.widget_setting_select_style),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            WidgetRadioOption(
                label = stringResource(R.string.widget_setting_select_style_white),
                selected = isWhite,
                onClick = onWhite,
                modifier = Modifier.fillMaxWidth(),
            )
            WidgetRadioOption(
                label = stringResource(R.string.widget_setting_select_style_black),
                selected = !isWhite,
                onClick = onBlack,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Preview(name = "WidgetColorRow", showBackground = true)
@Composable
private fun WidgetColorRowPreview() {
    CalendarThemeContent {
        WidgetColorRow(
            isWhite = true,
            onWhite = {},
            onBlack = {},
        )
    }
}
