/*
 * Lays out a font size choice as a heading above two stacked radio options, normal and large. One
 * Boolean drives both options, so exactly one is marked: true marks normal and false marks large.
 * The composable keeps no state of its own, and each option only calls its own callback. The
 * caller must update normalSelected for the mark to move to the other option.
 */
package com.nhn.android.calendar.ui.widget.config.font

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioOption

@Composable
internal fun WidgetFontSizeRow(
    normalSelected: Boolean,
    onNormal: () -> Unit,
    onLarge: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The heading sits 12.dp above the options, and the options are spaced 16.dp apart inside the
    // nested column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.widget_imagecal_setting_fontsize),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            WidgetRadioOption(
                label = stringResource(R.string.widget_setting_font_size_medium),
                selected = normalSelected,
                onClick = onNormal,
                modifier = Modifier.fillMaxWidth(),
            )
            // Selected is the negation of normalSelected, so the two options can never be on at
            // the same time or both off.
            WidgetRadioOption(
                label = stringResource(R.string.widget_setting_font_size_large),
                selected = !normalSelected,
                onClick = onLarge,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Preview(name = "WidgetFontSizeRow", showBackground = true)
@Composable
private fun WidgetFontSizeRowPreview() {
    // Previews the normal size as selected, with callbacks that do nothing.
    CalendarThemeContent {
        WidgetFontSizeRow(
            normalSelected = true,
            onNormal = {},
            onLarge = {},
        )
    }
}
