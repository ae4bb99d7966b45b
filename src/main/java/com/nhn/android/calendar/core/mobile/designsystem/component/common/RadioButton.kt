/*
 * Draws a selectable radio button on a Canvas. The composable picks a border colour and a stroke
 * width from `selected` and animates both over the same 100 ms tween. It then hands them to
 * `drawRadioButton`, which paints a filled background circle with a ring on top. The `selectable`
 * modifier supplies click handling, the RadioButton semantics role and an unbounded ripple.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    source: MutableInteractionSource? = null,
) {
    // The ripple is unbounded and has a radius of half `stateLayerSize`, so its circle spans the
    // full state layer size and can extend past the drawn icon.
    val selectableModifier =
        Modifier.selectable(
            selected = selected,
            interactionSource = source,
            indication = ripple(
                bounded = false,
                radius = RadioButtonTokens.stateLayerSize / 2
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        )
    // The selected state uses `foreground.subtle.1`; otherwise the neutral default stroke colour
    // is used.
    val borderAndForegroundColor =
        BonUiTheme.colorScheme.green.neutral.run {
            val defaultColor = stroke.default
            val selectedColor = foreground.subtle.`1`

            if (selected) selectedColor else defaultColor
        }

    val backgroundColor = BonUiTheme.colorScheme.green.neutral.background.default

    // The colour animates from its current value toward the new target each time `selected` flips,
    // rather than jumping.
    val animationColor by animateColorAsState(
        targetValue = borderAndForegroundColor,
        animationSpec = tween(animationDurationMillis)
    )
    // Despite its name, this value is used as the ring's stroke width. It animates between the
    // selected and unselected border widths.
    val radius by animateDpAsState(
        targetValue = if (selected) RadioButtonTokens.selectedBorderWidth else RadioButtonTokens.unselectedBorderWidth,
        animationSpec = tween(animationDurationMillis),
    )

    // `selectableModifier` is applied before the padding, so the touch target and ripple cover
    // `contentPadding` as well as the icon. `wrapContentSize(TopStart)` keeps the button at its
    // own size when the parent offers more room.
    Canvas(
        modifier = modifier
            .then(selectableModifier)
            .wrapContentSize(Alignment.TopStart)
            .padding(RadioButtonTokens.contentPadding)
            .size(RadioButtonTokens.iconSize),
    ) {
        drawRadioButton(
            backgroundColor = backgroundColor,
            color = animationColor,
            radius = radius,
        )
    }
}

/**
 * The stroke straddles its path, so the ring's radius is inset by half the stroke width to keep it
 * inside the canvas circle. For example, with a 20dp icon and 6dp width: 10dp - 3dp = 7dp, and the
 * ring spans 4dp to 10dp.
 */
private fun DrawScope.drawRadioButton(
    backgroundColor: androidx.compose.ui.graphics.Color,
    color: androidx.compose.ui.graphics.Color,
    radius: Dp,
) {
    val centerBodyRadius = radius / 2f
    val canvasRadius = RadioButtonTokens.iconSize / 2f

    // Draw body
    drawCircle(
        color = backgroundColor,
        radius = canvasRadius.toPx(),
    )

    // Draw border
    drawCircle(
        color = color,
        radius = canvasRadius.toPx() - centerBodyRadius.toPx(),
        style = Stroke(width = radius.toPx())
    )
}

/**
 * Shared by the colour and width animations, so both finish together.
 */
private const val animationDurationMillis = 100

@Preview(
    showBackground = true,
)
/**
 * Shows the selected state inside `CalendarTheme`, which provides the theme the colours are read
 * from.
 */
@Composable
fun RadioButtonPreview() {
    CalendarTheme {
        RadioButton(
            selected = true,
            onClick = {},
        )
    }
}
