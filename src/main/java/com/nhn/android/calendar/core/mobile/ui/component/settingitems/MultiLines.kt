/*
 * Draws one settings row with a two-line label on the left and a fixed-size switch on the right,
 * plus a preview of it. The composable keeps no state of its own: the caller supplies the checked
 * value and gets each toggle back through onCheckedChange, so the caller must update checked for
 * the row to change. Colors and text styles come from CalendarTheme, and spacing comes from
 * Dimens.
 */
package com.nhn.android.calendar.core.mobile.ui.component.settingitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppSwitch
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Builds a row with an optional accessibility description for the switch. The enabled and
 * checkedTrackColor values are passed to the switch unchanged.
 */
@Composable
fun OptionMultiLines2(
    optionTitle: String,
    optionSubtext: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkedTrackColor: Color = Color.Unspecified,
    contentDescription: String? = null,
) {
    // The vertical padding is added after the caller's modifier, so anything the caller sets there
    // sits outside this padding.
    Row(
        modifier = modifier
            .padding(vertical = Dimens.optionVerticalPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f gives the text column all the width left after the spacer and the switch,
        // so a long subtext wraps instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = optionTitle,
                style = CalendarTheme.calendarTypography.titleStyle.copy(
                    color = CalendarTheme.calendarColors.titleColor,
                ),
            )
            // This spacer separates the title from the subtext.
            VSpacer(height = Dimens.optionTextSpacing)
            Text(
                text = optionSubtext,
                style = CalendarTheme.calendarTypography.subtextStyle.copy(
                    color = CalendarTheme.calendarColors.subtextColor,
                ),
            )
        }
        // This gap keeps the wrapped text from touching the switch.
        HSpacer(width = Dimens.optionSwitchSpacing)
        // The switch has a fixed 39 by 23 dp size, so its footprint does not depend on the text
        // beside it.
        AppSwitch(
            checked = checked,
            onSwitchClicked = onCheckedChange,
            checkedTrackColor = checkedTrackColor,
            modifier = Modifier
                .size(width = 39.dp, height = 23.dp)
                .semantics {
                    // Only set a description when one was given
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                },
            enabled = enabled,
        )
    }
}

/**
 * Shows the same row in its checked and unchecked states, one above the other.
 */
@CalendarDefaultPreview
@Composable
private fun OptionMultiLines2Preview() {
    CalendarThemeContent {
        // The surface supplies the background color, so the theme colors can be judged against it
        // in the preview.
        Surface(color = BonUiTheme.colorScheme.green.neutral.background.default) {
            Column {
                OptionMultiLines2(
                    optionTitle = "캘린더 공개",
                    optionSubtext = "캘린더의 공개 URL을 생성할 수 있습니다.",
                    checked = true,
                    onCheckedChange = { },
                )
                OptionMultiLines2(
                    optionTitle = "캘린더 공개",
                    optionSubtext = "캘린더의 공개 URL을 생성할 수 있습니다.",
                    checked = false,
                    onCheckedChange = { },
                )
            }
        }
    }
}
