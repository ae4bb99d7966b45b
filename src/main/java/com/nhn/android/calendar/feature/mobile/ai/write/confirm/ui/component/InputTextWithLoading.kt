/*
 * Shows the user's input text beside an animated AI symbol and, while loading, a status line below
 * it whose gradient color slides across the text. InputTextWithLoading stacks InputText over
 * LoadingText, and its isLoading flag drives both the symbol's playback and whether the status
 * line appears. The row lines up the symbol's vertical center with the middle of the text field's
 * first line. It starts from half the paragraph line height and corrects that value once the field
 * reports its text layout.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import android.graphics.Shader
import android.view.View
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.spToPx
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.AIScheduleTextField

@Composable
private fun InputText(
    text: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Aligned by half its own measured height, so its vertical center is the row's alignment
        // line.
        AISymbolLottie(
            isPlaying = isLoading,
            modifier = Modifier.alignBy { p: Measured -> p.measuredHeight / 2 },
        )

        val halfLineHeight = BonUiTheme.typoScheme.paragraphLarge500.lineHeight.spToPx() / 2
        // Remembered without keys, so after the first composition the value changes only through
        // onTextLayout. For example, a line height of 48px starts it at 24.
        val initialLineHeight = remember {
            mutableIntStateOf(value = halfLineHeight.toInt())
        }
        // The per-line height is the view height divided by the line count; coerceAtLeast(1)
        // avoids dividing by zero when lineCount is 0. For example, a 120px view holding 3 lines
        // gives 120 / 3 / 2 = 20.
        AIScheduleTextField(
            text = text,
            modifier = Modifier
                .alignBy { p: Measured -> initialLineHeight.intValue }
                .weight(1f, true),
            isEnable = false,
            placeholderText = "",
            // Aligns the row by the middle of a single text line
            onTextLayout = { view: View, _, _, _, _, _, lineCount: Int, _ ->
                initialLineHeight.intValue = view.height / lineCount.coerceAtLeast(minimumValue = 1) / 2
            },
        )
    }
}

@Composable
fun InputTextWithLoading(
    modifier: Modifier = Modifier,
    text: String = "",
    isLoading: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InputText(
            text = text,
            isLoading = isLoading,
        )

        // The status line, and so its infinite gradient animation, is only composed while
        // isLoading is true.
        if (isLoading) {
            LoadingText()
        }
    }
}

@Composable
private fun LoadingText(
    modifier: Modifier = Modifier,
) {
    val text = stringResource(id = R.string.untranslated_inference_loading)
    val textStyle = BonUiTheme.typoScheme.paragraphMedium400.copy(
        brush = createAnimatingGradientBrush(),
    )

    // The 52dp start padding is the row's 20dp padding plus the 24dp symbol plus its 8dp end
    // padding, so this text starts under the input text.
    Text(
        text = text,
        modifier = modifier
            .padding(start = 52.dp, end = 20.dp)
            .padding(top = 4.dp),
        style = textStyle,
    )
}

@Composable
fun AISymbolLottie(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.ai_symbol),
    )
    // With Int.MAX_VALUE iterations the symbol keeps looping while playing. OnIterationFinish lets
    // the current loop run to its end when isPlaying turns false, instead of stopping mid-frame.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        iterations = Int.MAX_VALUE,
        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .padding(end = 8.dp)
            .size(24.dp),
    )
}

@Composable
private fun createAnimatingGradientBrush(): Brush {
    val infiniteTransition = rememberInfiniteTransition()
    // Runs linearly from 0 to 1 over 2000ms, then jumps back to 0 and repeats.
    val animatedOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "gradientAnimation",
    )

    val startColor = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
    val endColor = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`
    // Keyed on both colors, so the same list is reused until the theme colors change.
    val gradientColors = remember(startColor, endColor) {
        listOf(startColor, endColor)
    }

    // Keyed on the animated offset, so each frame yields a new brush and the text is reshaded with
    // the shifted gradient.
    return remember(animatedOffset) {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                // One color span is size.width wide and tiles with TileMode.Repeated, while the
                // start point travels 2 × width over a cycle. With width 100 and offset 0.5,
                // startX is 100 and endX is 200. At offset 1 the shift is exactly two spans, which
                // matches offset 0, so the restart shows no jump.
                val gradientWidth = size.width * 2
                val startX = gradientWidth * animatedOffset
                val endX = startX + size.width

                return LinearGradientShader(
                    colors = gradientColors,
                    from = Offset(x = startX, y = 0f),
                    to = Offset(x = endX, y = 0f),
                    tileMode = TileMode.Repeated,
                )
            }
        }
    }
}

/**
 * Uses the default arguments, an empty text with loading on, at double font scale to check the
 * alignment with large text.
 */
@Preview(fontScale = 2f)
@Composable
private fun InputTextWithLoadingPreview() {
    CalendarThemeContent {
        Surface {
            InputTextWithLoading()
        }
    }
}
