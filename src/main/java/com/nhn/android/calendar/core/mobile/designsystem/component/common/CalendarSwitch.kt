/*
 * Draws a custom two-part switch, a pill-shaped track and a circular thumb, stacked in a Box that
 * handles toggling. The checked state drives two animations, the thumb's horizontal offset and the
 * track color, which `getTrackColor` chooses from the checked and enabled flags. One interaction
 * source is shared, so presses registered by the Box show as an unbounded ripple around the thumb
 * instead of on the whole component. Three previews show the disabled, off and on states inside
 * the calendar theme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * Track is 44dp by 24dp and the thumb is 20dp with 2dp inset on each side, so the thumb fits the
 * track's height exactly (2 + 20 + 2 = 24).
 */
private val trackWidth = 44.dp
private val trackHeight = 24.dp
private val thumbSize = 20.dp
private val thumbPadding = 2.dp

@Composable
fun CalendarSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When checked, the thumb slides to 44 - 20 - 2*2 = 20dp. With its 2dp padding it then spans
    // 22..42dp, leaving 2dp of track on the right, mirroring the unchecked position.
    val thumbOffset =
        animateDpAsState(
            targetValue = if (checked) trackWidth - thumbSize - thumbPadding * 2 else 0.dp,
            label = "thumbOffset",
        )

    // Animating the color target means a change in enabled state also fades rather than jumping.
    val trackColor = animateColorAsState(
        targetValue = getTrackColor(checked, enabled),
        label = "trackColor"
    )

    // Remembered so the same source survives recomposition. It links the Box's press events to the
    // ripple drawn on the thumb.
    val interactionSource = remember { MutableInteractionSource() }

    // The toggleable sets `indication` to null so the Box draws no feedback of its own. The 8dp
    // padding comes before `size`, so the touch area is 60dp by 40dp around the 44dp by 24dp
    // track.
    Box(
        modifier = modifier
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                onValueChange = onCheckedChange,
                enabled = enabled,
                indication = null,
                role = Role.Switch
            )
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .size(trackWidth, trackHeight),
    ) {
        Spacer(
            modifier = Modifier
                .size(trackWidth, trackHeight)
                .clip(RoundedCornerShape(50))
                .background(trackColor.value)
                .align(Alignment.Center)
        )
        // The `indication` is placed after padding, offset and size, so the ripple follows the
        // thumb's animated position and has a radius matching the thumb size.
        Spacer(
            modifier = Modifier
                .padding(thumbPadding)
                .offset(x = thumbOffset.value)
                .size(thumbSize)
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = thumbSize
                    )
                )
                .clip(CircleShape)
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
                .align(Alignment.CenterStart)
        )
    }
}

@Composable
private fun getTrackColor(checked: Boolean, enabled: Boolean): Color {
    // The disabled check comes first, so a disabled switch gets the same track color whether
    // checked or not.
    return when {
        !enabled -> BonUiTheme.colorScheme.green.neutral.foreground.decorative.`3`
        checked -> BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
        else -> BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`
    }
}

/**
 * Uses checked = true, so it shows that the disabled color overrides the checked color.
 */
@Preview
@Composable
private fun CalendarSwitchDisabledPreview() {
    CalendarThemeContent {
        CalendarSwitch(
            checked = true,
            onCheckedChange = {},
            enabled = false
        )
    }
}

@Preview
@Composable
private fun CalendarSwitchOffPreview() {
    CalendarThemeContent {
        CalendarSwitch(
            checked = false,
            onCheckedChange = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CalendarSwitchPreview() {
    CalendarThemeContent {
        CalendarSwitch(
            checked = true,
            onCheckedChange = {}
        )
    }
}
