/*
 * Draws the header shown above AI schedule input: a small symbol icon, a label chosen by the input
 * mode, and a 1dp divider beneath them. AIInputHeader stacks these in a column with a shared
 * horizontal margin. ModeText picks the string for the given AIInputMode and paints it with the
 * brush from createAnimatingGradientBrush. An infinite transition keeps rebuilding that brush, so
 * the text's two-color gradient moves sideways.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode

/**
 * Defaults to KEYBOARD mode; the caller's modifier is applied before the full width and the
 * horizontal margin, so anything it adds sits outside that padding.
 */
@Composable
fun AIInputHeader(
    modifier: Modifier = Modifier,
    mode: AIInputMode = AIInputMode.KEYBOARD,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(
                    id = R.dimen.ai_write_common_horizontal_margin,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(height = 4.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ModeIcon()
            HSpacer(width = 6.dp)
            ModeText(mode)
        }
        VSpacer(height = 12.dp)
        Line()
    }
}

@Composable
private fun Line(
    modifier: Modifier = Modifier,
) {
    // The background is drawn over the full width at 1dp height, so the divider spans the column's
    // padded width in the theme line color.
    Spacer(
        modifier = modifier
            .background(CalendarTheme.calendarColors.lineColor)
            .fillMaxWidth()
            .height(1.dp),
    )
}

@Composable
private fun ModeIcon(
    modifier: Modifier = Modifier,
) {
    // An unspecified tint keeps the drawable's own colors, and a null content description marks
    // the icon as decorative for accessibility services.
    Icon(
        modifier = modifier.size(20.dp),
        painter = painterResource(id = CalendarIcons.aiSymbolIcon),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

@Composable
private fun ModeText(
    mode: AIInputMode,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = when (mode) {
            AIInputMode.VOICE -> stringResource(R.string.untranslated_ai_schedule_write_voice)
            AIInputMode.KEYBOARD -> stringResource(R.string.untranslated_ai_schedule_write_text)
        },
        style = CalendarTheme.calendarTypography
            .textStyle
            .copy(brush = createAnimatingGradientBrush()),
    )
}

@Composable
private fun createAnimatingGradientBrush(): Brush {
    // Progress runs linearly from 0 to 1 over 2000 ms, then jumps back to 0 and starts again,
    // forever.
    val animatedProgress: State<Float> = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "gradientAnimation",
    )

    val gradientColors = remember {
        listOf(Color(0xFF887DFA), Color(0xFF45ACF6))
    }

    // The gradient slides horizontally as the animation progresses
    return remember(animatedProgress.value) {
        // Because remember is keyed on animatedProgress.value, which is read during composition,
        // each animation frame recomposes and creates a new brush that captures that frame's
        // progress.
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                // For text 100px wide, progress 0 spans 0 to 100, covering the whole text.
                // Progress 0.25 spans 50 to 150, so Clamp fills the left half with the first
                // color. From 0.5 on, the start is at or past 100, so the text is all first color
                // until the restart.
                val offsetStart: Float = size.width * 2 * animatedProgress.value
                val offsetEnd: Float = offsetStart + size.width
                return LinearGradientShader(
                    from = Offset(offsetStart, 0f),
                    to = Offset(offsetEnd, 0f),
                    colors = gradientColors,
                    tileMode = TileMode.Clamp,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AIInputHeaderPreview() {
    // Previews the keyboard label inside the app theme, which supplies the CalendarTheme colors
    // and typography the header reads.
    CalendarThemeContent {
        AIInputHeader(mode = AIInputMode.KEYBOARD)
    }
}
