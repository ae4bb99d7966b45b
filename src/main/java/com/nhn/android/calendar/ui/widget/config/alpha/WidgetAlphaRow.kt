/*
 * Renders a labeled slider for a widget's transparency setting. The caller passes and receives
 * transparency as an integer, while the slider tracks the complementary value. The slider position
 * lives in composable-local float state that is seeded once from alpha. Each drag updates that
 * state and reports 100 minus the truncated position through onAlphaChange, and onChangeFinish
 * runs when the gesture ends. A preview shows the row inside the calendar theme.
 */
package com.nhn.android.calendar.ui.widget.config.alpha

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * The state is remembered without keys, so only the first alpha seeds it, and a later alpha from
 * the caller does not move the slider. For example, alpha = 60 starts the slider at 40. With
 * maxAlpha = 80, alpha = 10 gives 90, which is capped to 80.
 */
@Composable
fun WidgetAlphaRow(
    alpha: Int,
    onAlphaChange: (Int) -> Unit,
    onChangeFinish : () -> Unit,
    modifier: Modifier = Modifier,
    maxAlpha: Int = 100,
) {
    // The slider shows opacity (100 - transparency), capped at maxAlpha
    val alphaState = remember { mutableFloatStateOf((100 - alpha).coerceAtMost(maxAlpha).toFloat()) }
    var sliderAlpha by alphaState

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.widget_setting_transparency),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )

        // Each new position is clamped to maxAlpha before it is stored. The reported value then
        // uses toInt, which truncates toward zero, so a drag to 40.7 stores 40.7 but reports 100 -
        // 40 = 60. The custom track is one flat 2dp stroke line with no filled portion. The thumb
        // is a 20dp circle whose shadow is drawn unclipped.
        Slider(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            value = sliderAlpha,
            onValueChange = { newValue ->
                val cutAlpha = newValue.coerceAtMost(maxAlpha.toFloat())
                sliderAlpha = cutAlpha
                onAlphaChange(100 - sliderAlpha.toInt())
            },
            valueRange = 0f..maxAlpha.toFloat(),
            onValueChangeFinished = onChangeFinish,
            track = {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(BonUiTheme.colorScheme.green.neutral.stroke.default),
                )
            },
            thumb = {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .shadow(
                            elevation = 2.dp,
                            shape = CircleShape,
                            clip = false,
                        )
                        .background(
                            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                            shape = CircleShape,
                        ),
                )
            }
        )
    }
}

@Preview(name = "WidgetAlphaRow", showBackground = true)
@Composable
private fun WidgetAlphaRowPreview() {
    CalendarThemeContent {
        // Passing alpha = 60 places the preview slider at 40 on its default 0 to 100 range.
        WidgetAlphaRow(
            alpha = 60,
            onAlphaChange = {},
            onChangeFinish = { },
            modifier = Modifier.padding(20.dp),
        )
    }
}
