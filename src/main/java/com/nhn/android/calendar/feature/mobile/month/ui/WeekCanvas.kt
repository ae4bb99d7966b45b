/*
 * Draws one week row of the month view onto a single Compose Canvas. It uses a week draw state
 * that is rebuilt off the draw pass whenever the week data, dimensions, preload flag or night mode
 * change. Inside the draw lambda, the current week height decides which layers appear: schedule
 * bars with titles, the bottom divider, compact dots, overflow counts and stickers. Cover
 * rectangles are drawn last, over all other layers. The private `drawSchedule` helper paints one
 * schedule background, optionally in two colors split at the bar width.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.compose.TextMeasurerUtils
import com.nhn.android.calendar.core.mobile.ui.model.StickerImageBitmapLoader
import com.nhn.android.calendar.feature.mobile.month.R
import com.nhn.android.calendar.feature.mobile.month.logic.draw.rememberWeekDrawState
import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.ScheduleDrawModel
import java.time.LocalDate

/**
 * The week draws on one Canvas that fills the box, so every draw model's coordinates are in this
 * canvas's pixel space.
 */
@Composable
fun BoxWithConstraintsScope.WeekCanvas(
    weekResources: ImmutableList<MonthUiModel>,
    isTransition: Boolean,
    weekDimens: WeekDimens,
    startOfWeekDate: LocalDate,
    currentMonth: CalendarMonth,
    isPreloaded: Boolean,
    stickerImageBitmapLoader: StickerImageBitmapLoader,
) {
    val context = LocalContext.current
    val weekDrawState = rememberWeekDrawState(startOfWeekDate, currentMonth, isPreloaded)
    val bottomLineColor = colorResource(id = R.color.theme_line_sub_info_alpha_20)
    val bottomLineThickness = weekDimens.hairlinePx
    val whiteCoverColor = colorResource(id = R.color.theme_background_alpha_70)
    val style = MonthTextStyle
    // `tinyGapPx` is also used as the dot radius further down, so changing it affects both the
    // rounded corners and the dot size.
    val tinyGapPx = WeekDimensDefaults.tinyGap.dpToPx()
    val cornerRadius = CornerRadius(tinyGapPx, tinyGapPx)
    // Only the night bits of uiMode are compared. Any value other than `UI_MODE_NIGHT_YES`,
    // including undefined, counts as light mode.
    val isDarkMode = when (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
    // The effect restarts whenever any of these four keys changes. Visibility is set before the
    // draw state is regenerated, and the new dark-mode flag is passed through so colors are
    // recomputed on theme switches.
    LaunchedEffect(weekResources, weekDimens, isPreloaded, isDarkMode) {
        weekDrawState.setNowVisible(isPreloaded)
        weekDrawState.generateUiState(weekResources, weekDimens, isDarkMode)
    }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(CalendarTheme.calendarColors.background),
    ) {
        val state = weekDrawState.uiState
        val dimens = state.dimens
        // `dimens` is null until `generateUiState` has produced a state. Until then only the cover
        // rectangles below are drawn.
        if (dimens != null) {
            // Schedule backgrounds and titles are drawn only when the week counts as tall. Shorter
            // weeks fall back to the dots drawn below.
            if (weekDrawState.isTallWeek(dimens)) {
                state.scheduleDrawModels.forEach { model ->
                    drawSchedule(
                        topLeft = model.backgroundRect.topLeft,
                        size = model.backgroundRect.size,
                        cornerRadius = cornerRadius,
                        model = model,
                    )

                    // The text is laid out with fixed constraints equal to the content rect,
                    // truncated to whole pixels, with no wrapping and clip overflow. Titles longer
                    // than the rect are cut off at its edge.
                    val layoutResult = weekDrawState.textMeasurer.measure(
                        text = AnnotatedString(model.content),
                        style = model.textStyle,
                        overflow = TextOverflow.Clip,
                        softWrap = false,
                        constraints = Constraints.fixed(
                            width = model.contentRect.size.width.toInt(),
                            height = model.contentRect.size.height.toInt(),
                        )
                    )
                    // Centered titles are placed horizontally in the middle of the container
                    val textTopLeft = if (model.alignCenter) {
                        // The natural single-line width is measured separately because the clipped
                        // layout above always reports the fixed constraint width.
                        val measuredSize = TextMeasurerUtils.measureWidth(
                            weekDrawState.textMeasurer,
                            model.content,
                            model.textStyle
                        )
                        // For example, a 100px wide background with a 40px title gives x = left +
                        // 30 + 2, and y is shifted down by the lunar top margin.
                        Offset(
                            x = model.backgroundRect.topLeft.x +
                                (model.backgroundRect.size.width - measuredSize.width) / 2f + 2,
                            y = model.contentRect.top + model.lunarTopMarginInPx,
                        )
                    } else {
                        model.contentRect.topLeft
                    }
                    // A null text color falls back to black.
                    drawText(
                        textLayoutResult = layoutResult,
                        color = model.textColor ?: Color.Black,
                        topLeft = textTopLeft,
                        alpha = model.textAlpha,
                    )
                }
            }
            if (weekDrawState.isExpandable(isTransition, dimens)) {
                // The stroke is centered half its thickness above the bottom edge so it lies fully
                // inside the canvas. With a height of 120 and thickness of 1, y is 119.5 and the
                // stroke covers 119 to 120.
                val y = size.height - bottomLineThickness / 2
                drawLine(
                    color = bottomLineColor,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = bottomLineThickness,
                )
            }
            // Compact weeks show one dot per schedule instead of bars. The draw state groups the
            // dot models, hence the nested loops.
            if (weekDrawState.isBelowTallThreshold(dimens)) {
                state.circleDrawModels.forEach { circleDrawModels ->
                    circleDrawModels.forEach { circleModels ->
                        drawCircle(
                            circleModels.bgColor,
                            radius = tinyGapPx,
                            center = Offset(
                                x = circleModels.x,
                                y = circleModels.y
                            ),
                            alpha = circleModels.alpha,
                        )
                    }
                }
            }
            // Overflow counts use the shared month text style and each model's precomputed box.
            if (weekDrawState.isMediumWeek(dimens)) {
                state.overflowModels.forEach { count ->
                    drawText(
                        textMeasurer = weekDrawState.textMeasurer,
                        text = count.content,
                        topLeft = count.topLeft,
                        style = style,
                        size = count.size,
                    )
                }
            }
            if (weekDrawState.isMediumWeek(dimens)) {
                // `loadBitmap` can return null, for example before a sticker is available. That
                // sticker is then skipped for this frame rather than drawn as a placeholder.
                state.stickerDrawModels.forEach { stickerModel ->
                    val imageBitmap = stickerImageBitmapLoader.loadBitmap(
                        context,
                        stickerModel.stickerId,
                        stickerModel.size
                    )
                    imageBitmap?.let {
                        drawImage(
                            image = it,
                            topLeft = stickerModel.topLeft
                        )
                    }
                }
            }
        }
        // Covers are drawn outside the `dimens` check and after everything else, so they overlay
        // all layers with the semi-transparent background color.
        state.whiteCoverDrawModels.forEach { covers ->
            drawRect(
                color = whiteCoverColor,
                topLeft = covers.rect.topLeft,
                size = covers.rect.size,
                blendMode = BlendMode.SrcOver,
            )
        }
    }
}

// Draws a schedule background; non-single schedules are split into a left and an optional right color part
private fun DrawScope.drawSchedule(
    topLeft: Offset,
    size: Size,
    cornerRadius: CornerRadius,
    model: ScheduleDrawModel,
) {
    // A filled schedule is one rounded rect over the whole background, and the split logic below
    // is skipped.
    if (model.fillBackground) {
        drawRoundRect(
            color = model.bgColor ?: Color.Black,
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
            alpha = model.fillAlpha,
        )
        return
    }

    val bounds = model.backgroundRect
    // The split point is the bar width from the left edge. For example, a left of 10 and a bar
    // width of 4 give a `splitX` of 14.
    val splitX = bounds.left + model.scheduleBarWidthInPx
    val drawContext = drawContext
    val originalSize = drawContext.size
    // Each half draws the full-size rounded rect under a clip, so corners stay rounded only on the
    // outer sides of each slice. Save and restore keep the clip from leaking into later draws even
    // if drawing throws, and the draw size is reset as well.
    drawContext.canvas.save()
    try {
        drawContext.transform.clipRect(bounds.left, bounds.top, splitX, bounds.bottom, ClipOp.Intersect)
        drawRoundRect(
            color = model.bgColor ?: Color.Black,
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
            alpha = model.fillAlpha,
        )
    } finally {
        drawContext.canvas.restore()
        drawContext.size = originalSize
    }

    // The right part is painted only when a timed-block color exists. Otherwise, the area right of
    // the bar stays unpainted.
    model.timedBlockBackgroundColor?.let { rightColor ->
        drawContext.canvas.save()
        try {
            drawContext.transform.clipRect(splitX, bounds.top, bounds.right, bounds.bottom, ClipOp.Intersect)
            drawRoundRect(
                color = rightColor,
                topLeft = topLeft,
                size = size,
                cornerRadius = cornerRadius,
                alpha = model.fillAlpha,
            )
        } finally {
            drawContext.canvas.restore()
            drawContext.size = originalSize
        }
    }
}
