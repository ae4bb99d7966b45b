/*
 * Draws the timetable screen's top bar: a back button at the start, a clickable title with a small
 * arrow in the centre, and a more button at the end. TimetableTopBar reads a TimetableTopBarState,
 * turning the calendar's name into the title and isPickerOpen into the arrow's direction. Each
 * click is handed straight to a caller lambda, so the caller must supply a new state to open or
 * close the picker. The color helpers at the end switch on the same flag.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBarDefaults
import com.nhn.android.calendar.core.mobile.designsystem.component.appTopBar
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.mobile.timetable.R

/**
 * Sized to CalendarTopBarDefaults.actionSize so it fills the bar's action slot the same way
 * MenuButton does.
 */
@Composable
private fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(CalendarTopBarDefaults.actionSize),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pwe_icon_arrow_back_24_regular_outline),
            contentDescription = stringResource(id = com.nhn.android.calendar.core.resources.R.string.button_back),
        )
    }
}

@Composable
private fun MenuButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(CalendarTopBarDefaults.actionSize),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pwe_icon_more_24_regular_outline),
            contentDescription = stringResource(id = com.nhn.android.calendar.core.resources.R.string.menu_more),
        )
    }
}

/**
 * Renders a one-line title followed by a 12 dp arrow, both tinted with the same neutral foreground
 * color.
 */
@Composable
private fun TimetableTitle(
    text: String,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arrow points up while the picker is open and down while it is closed, so expanded = true
    // picks the up icon.
    val arrowRes = if (expanded) {
        R.drawable.pwe_icon_arrow_up_12_regular_filled
    } else {
        R.drawable.pwe_icon_arrow_down_12_regular_filled
    }

    // Remembered so the same interaction source survives recomposition; with indication = null
    // below, taps show no ripple.
    val indicationSource = remember { MutableInteractionSource() }

    // Role.Button and heading() make accessibility services announce the title as a heading that
    // can also be activated.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = indicationSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics { heading() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            maxLines = 1,
            style = BonUiTheme.typoScheme.headingXsmall700,
        )

        // With no contentDescription, screen readers skip the arrow and read only the title text.
        Icon(
            painter = painterResource(id = arrowRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(12.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
        )
    }
}

/**
 * A null calendar name becomes an empty title, and the name passes through replaceLineBreaks
 * before it reaches the single-line Text.
 */
@Composable
fun TimetableTopBar(
    state: TimetableTopBarState,
    onBackClick: () -> Unit,
    onTitleClick: () -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The transparent border lets whatever is drawn behind the bar show through.
    CalendarTopBar(
        modifier = modifier.statusBarsPadding()
            .appTopBar(color = Color.Transparent),
        leftIcon = {
            BackButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart),
            )
        },
        title = {
            TimetableTitle(
                text = (state.calendar.name ?: "").replaceLineBreaks(),
                expanded = state.isPickerOpen,
                onClick = onTitleClick,
                modifier = Modifier.align(Alignment.Center),
            )
        },
        rightIcon = {
            MenuButton(
                onClick = onMoreClick,
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        },
    )
}

/**
 * Returns the UiColor's plainCategoryColor while the picker is open, otherwise transparent so
 * whatever is behind the bar shows.
 */
@Composable
private fun getBackgroundColor(
    state: TimetableTopBarState,
    color: UiColor,
) = if (state.isPickerOpen) {
    Color(color.plainCategoryColor)
} else {
    Color.Transparent
}

/**
 * Content switches to whiteOrTextColor over the category background while the picker is open, and
 * uses the theme's default neutral foreground otherwise.
 */
@Composable
private fun getContentColor(
    state: TimetableTopBarState,
    color: UiColor,
) = if (state.isPickerOpen) {
    Color(color.whiteOrTextColor)
} else {
    BonUiTheme.colorScheme.green.neutral.foreground.default
}

/**
 * Same switch as getContentColor, except the closed state uses the subtler neutral shade, so the
 * arrow is fainter than the text.
 */
@Composable
private fun getArrowColor(
    state: TimetableTopBarState,
    color: UiColor,
) = if (state.isPickerOpen) {
    Color(color.whiteOrTextColor)
} else {
    BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
}
