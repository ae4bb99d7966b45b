/*
 * Renders one selectable row in the theme settings list for a basic app theme: a colour thumbnail,
 * the theme's title and a radio button. Thumbnail picks a swatch composable from the AppThemeType,
 * and toNdsAction maps the same type to the analytics action sent when the radio button is tapped.
 * No selection state is kept here: the caller passes isSelected and must update it from onClick
 * for the radio button to change.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.RadioButton
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.legacy.ui.theme.AppThemeType

/**
 * Stateless item. onClick is attached only to the RadioButton here, so the row's text and
 * thumbnail do not trigger it in this composable.
 */
@Composable
fun BasicThemeItem(
    appThemeType: AppThemeType,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ThemeItemRow(modifier) {
        // Thumbnail and title are passed as one content lambda, so their layout and spacing come
        // from ThemeItemInfoRow.
        ThemeItemInfoRow(
            content = {
                Thumbnail(appThemeType)
                Text(
                    text = stringResource(appThemeType.titleId),
                    color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                    style = BonUiTheme.typoScheme.paragraphMedium500,
                )
            },
        )
        // The caller's onClick runs before the analytics event. If onClick throws, the event is
        // never sent.
        RadioButton(
            selected = isSelected,
            onClick = {
                onClick()
                Nds.sendEvent(
                    NdsEvents.Screen.SETTINGS,
                    NdsEvents.Category.MENU,
                    appThemeType.toNdsAction(),
                )
            },
        )
    }
}

@Composable
private fun DarkModeThumbnail(
    modifier: Modifier = Modifier,
) {
    // The Spacer draws nothing itself. The swatch is its static black background, shaped and sized
    // by themeThumbnailShape.
    Spacer(
        modifier = modifier
            .themeThumbnailShape()
            .background(BonUiTheme.colorScheme.green.neutral.background.static.black),
    )
}

@Composable
private fun LightModeThumbnail(
    modifier: Modifier = Modifier,
) {
    // Same as the dark swatch but uses the static white background, so it does not follow the
    // current theme colours.
    Spacer(
        modifier = modifier
            .themeThumbnailShape()
            .background(BonUiTheme.colorScheme.green.neutral.background.static.white),
    )
}

// Left half white, right half black.
@Composable
private fun AutoModeThumbnail(
    modifier: Modifier = Modifier,
) {
    // Both halves have weight 1f, so they split the width equally. For example, an 80dp wide
    // thumbnail gives 40dp white on the left and 40dp black on the right.
    Row(
        modifier = modifier
            .themeThumbnailShape(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(BonUiTheme.colorScheme.green.neutral.background.static.white),
        )
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(BonUiTheme.colorScheme.green.neutral.background.static.black),
        )
    }
}

/**
 * The when is used as an expression, so it must cover every AppThemeType. A new enum entry will
 * not compile until a thumbnail is chosen for it.
 */
@Composable
private fun Thumbnail(
    type: AppThemeType,
    modifier: Modifier = Modifier,
) = when (type) {
    AppThemeType.AUTOMATIC -> {
        AutoModeThumbnail(modifier)
    }

    AppThemeType.LIGHT -> {
        LightModeThumbnail(modifier)
    }

    AppThemeType.DARK -> {
        DarkModeThumbnail(modifier)
    }
}

/**
 * Stacks all three types with AUTOMATIC selected, to check the swatches side by side.
 */
@CalendarDefaultPreview
@Composable
private fun BasicThemeItemPreview() {
    CalendarThemeContent {
        Column {
            BasicThemeItem(
                appThemeType = AppThemeType.AUTOMATIC,
                isSelected = true,
                onClick = {},
            )
            BasicThemeItem(
                appThemeType = AppThemeType.LIGHT,
                isSelected = false,
                onClick = {},
            )
            BasicThemeItem(
                appThemeType = AppThemeType.DARK,
                isSelected = false,
                onClick = {},
            )
        }
    }
}

/**
 * Exhaustive like Thumbnail. Each theme type maps to exactly one analytics action.
 */
private fun AppThemeType.toNdsAction() = when (this) {
    AppThemeType.AUTOMATIC -> NdsEvents.Action.THEME_AUTO
    AppThemeType.LIGHT -> NdsEvents.Action.THEME_LIGHT_MODE
    AppThemeType.DARK -> NdsEvents.Action.THEME_DARK_MODE
}
