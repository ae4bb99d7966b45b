/*
 * Draws a rounded settings card with a title and subtitle on the left and a switch on the right.
 * The switch shows only the `checked` and `enabled` values the caller passes in, because no state
 * is kept here. To move the switch, the caller must handle `onCheckedChange` and recompose with
 * the new value. Each toggle passes the new value to that callback and then logs an `Nds` event.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.CalendarSwitch
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.setting.R

/**
 * Outer inset, applied before the clip and background, so the card stops short of the screen edges
 * by this amount on each side.
 */
private val horizontalPadding = 23.dp
private val switchWidth = 44.dp
private val switchHeight = 24.dp

@Composable
fun SeasonalThemeItem(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.seasonalThemeItemModifier(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the text column all width left over after the switch, so long strings
        // wrap instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.setting_theme_autobg),
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                style = BonUiTheme.typoScheme.labelMedium500,
            )
            Text(
                text = stringResource(R.string.setting_theme_autobg_sub),
                color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
                style = BonUiTheme.typoScheme.labelXsmall400,
            )
        }
        CalendarSwitch(
            checked = checked,
            onCheckedChange = {
                onCheckedChange(it)
                Nds.sendEvent(
                    screen = NdsEvents.Screen.SETTINGS,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.THEME_AUTOBG
                )
            },
            modifier = Modifier
                .size(width = switchWidth, height = switchHeight)
                .wrapContentSize(unbounded = true),
            enabled = enabled,
        )
    }
}

/**
 * Modifier order matters: the first padding sits outside the card as a margin, `clip` comes before
 * `background` so the fill gets 12 dp rounded corners, and the last `padding(16.dp)` is the inner
 * spacing around the content.
 */
@Composable
private fun Modifier.seasonalThemeItemModifier(): Modifier =
    this
        .padding(horizontal = horizontalPadding)
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .background(BonUiTheme.colorScheme.green.neutral.background.raised.`1`)
        .padding(16.dp)

/**
 * The preview shows the unchecked, enabled state, with a callback that does nothing.
 */
@CalendarDefaultPreview
@Composable
private fun SeasonalThemeItemPreview() {
    CalendarThemeContent {
        SeasonalThemeItem(
            checked = false,
            enabled = true,
            onCheckedChange = {},
        )
    }
}
