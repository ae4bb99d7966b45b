/*
 * Lays out a calendar month in Compose. The generic MonthContent gives each week start date in the
 * CalendarMonth a slot. The feature overload fills each slot with WeekOfMonth. WeekOfMonth
 * measures itself, derives WeekDimens, and then stacks the week canvas, an optional month marker
 * and a DayBox row of seven MonthDay cells. Data flows down through parameters, while clicks, long
 * presses and raw touch events flow back up through callbacks. MonthDay keeps its own window
 * position and bounds so that a long press can report both the day's rectangle and where the
 * finger was.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.common.support.ImmutableData
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.common.support.ImmutableMap
import com.nhn.android.calendar.core.common.support.emptyImmutableList
import com.nhn.android.calendar.core.common.support.emptyImmutableMap
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.toImmutableList
import androidx.compose.foundation.combinedClickable
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.datetime.extension.formatMonth
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.getDayTextColor
import com.nhn.android.calendar.core.mobile.designsystem.theme.getTodayBackgroundColor
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import com.nhn.android.calendar.core.mobile.ui.model.StickerImageBitmapLoader
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.month.R
import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarWeekOfMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.DayOfMonthStyle
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.buildCalendarMonth
import java.time.LocalDate

/**
 * Emits one slot per entry of startOfWeekDates, top to bottom. The first index is flagged as the
 * first week and the last index as the last week, so a one-week month would have both flags set.
 */
@Composable
internal fun MonthContent(
    calendarMonth: CalendarMonth,
    modifier: Modifier = Modifier,
    weekOfMonthContent: @Composable ColumnScope.(CalendarWeekOfMonth) -> Unit,
) {
    Column(modifier) {
        // For a five-week month, index 0 gets isFirstWeek = true, index 4 gets isLastWeek = true,
        // and indices 1 to 3 get neither.
        calendarMonth.startOfWeekDates.forEachIndexed { index, weekStartDate ->
            weekOfMonthContent(
                CalendarWeekOfMonth(
                    startOfWeekDate = weekStartDate,
                    isFirstWeek = index == 0,
                    isLastWeek = index == calendarMonth.startOfWeekDates.size - 1
                )
            )
        }
    }
}

/**
 * Adapts feature-level data to the generic overload. It looks up each week's schedule models by
 * the week's start date and forwards everything else unchanged to WeekOfMonth.
 */
@Composable
internal fun MonthContent(
    calendarMonth: CalendarMonth,
    isHoliday: Boolean,
    isLunar: Boolean,
    firstDayOfMonth: LocalDate,
    isSelectedMonth: Boolean,
    font: MonthFontSize,
    calendarMonthHeight: Float,
    holidays: ImmutableList<LocalDate>,
    stickerImageBitmapLoader: StickerImageBitmapLoader,
    uiModelMap: ImmutableMap<LocalDate, List<MonthUiModel>>,
    isWaitSchedule: Boolean,
    selectedDateProvider: () -> LocalDate,
    onDateClick: (LocalDate) -> Unit,
    onDateLongPressed: (DayLongClickItem) -> Unit,
    onDateTouch: (MotionEvent) -> Boolean,
    modifier: Modifier = Modifier,
) {
    MonthContent(
        calendarMonth = calendarMonth,
        modifier = modifier,
    ) { weekOfMonth ->
        val startOfWeekDate = weekOfMonth.startOfWeekDate
        // A week with no entry in the map falls back to an empty list, so WeekOfMonth never
        // receives null.
        val uiModels = uiModelMap[weekOfMonth.startOfWeekDate]?.value?.toImmutableList() ?: emptyImmutableList()
        // The month marker is requested only for the first week and only when isHoliday and
        // isLunar are both true. This value is passed as WeekOfMonth's isWaitSchedule, while this
        // function's own isWaitSchedule goes to isWeekItemWaitScheduled.
        val isWaitScheduleInFirstWeek = weekOfMonth.isFirstWeek && isHoliday && isLunar

        // calendarMonthHeight is converted with toLong, which drops the fraction, so 500.7f
        // becomes 500.
        WeekOfMonth(
            firstDayOfMonth = firstDayOfMonth,
            startOfWeekDate = startOfWeekDate,
            isSelectedMonth = isSelectedMonth,
            holidays = holidays,
            font = font,
            calendarMonthHeight = calendarMonthHeight.toLong(),
            uiModels = uiModels,
            calendarMonth = calendarMonth,
            isLastWeek = weekOfMonth.isLastWeek,
            isWaitSchedule = isWaitScheduleInFirstWeek,
            stickerImageBitmapLoader = stickerImageBitmapLoader,
            isWeekItemWaitScheduled = isWaitSchedule,
            selectedDateProvider = selectedDateProvider,
            modifier = Modifier.weight(1f),
            onDateClick = onDateClick,
            onDateLongPressed = onDateLongPressed,
            onDateTouch = onDateTouch,
        )
    }
}

@Preview
@Composable
fun MonthContentPreview() {
    // A fixed month keeps the preview stable. The empty holidays and schedule map and a loader
    // that returns null give a grid with no events.
    val firstOfMonth = LocalDate.of(2023, 10, 1)
    val calendarMonth = firstOfMonth.buildCalendarMonth()

    MonthContent(
        calendarMonth = calendarMonth,
        isHoliday = false,
        isLunar = false,
        firstDayOfMonth = firstOfMonth,
        isSelectedMonth = true,
        font = MonthFontSize.MEDIUM,
        calendarMonthHeight = 500f,
        holidays = emptyImmutableList(),
        stickerImageBitmapLoader = StickerImageBitmapLoader { null },
        uiModelMap = emptyImmutableMap(),
        isWaitSchedule = false,
        selectedDateProvider = { LocalDate.now() },
        onDateClick = {},
        onDateLongPressed = {},
        onDateTouch = { false },
    )
}

/**
 * Draws one day cell: a circle for today or the selected date, a full-cell tint for today when
 * rows are tall enough, and the day number. It also translates touches into window coordinates for
 * long-press reporting.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MonthDay(
    date: LocalDate,
    isHoliday: Boolean,
    isSelectedWeek: Boolean,
    dimens: WeekDimens,
    dayOfMonthStyle: DayOfMonthStyle,
    selectedDateProvider: () -> LocalDate,
    modifier: Modifier,
    onDateClick: (date: LocalDate) -> Unit,
    onTouch: (MotionEvent) -> Boolean = { false },
    onLongPress: (DayLongClickItem) -> Unit = {},
) {
    val todayDate = getToday()
    val dateColor = getDayTextColor(date, todayDate, isSelectedWeek, isHoliday)
    // The circle radius is half the icon size in pixels, so an iconSizePx of 24 gives a radius of
    // 12.
    val backgroundRadius = dimens.iconSizePx / 2
    val dateTextSize = dimens.dateSizeDp

    // These three values are remembered across recompositions. They are written by layout and
    // touch callbacks and read only when a long click fires.
    var calendarWindowPoint by remember { mutableStateOf(Offset.Zero) }
    var dayPosition by remember { mutableStateOf(Rect.Zero) }
    var calendarPosition by remember { mutableStateOf(Offset.Zero) }
    // The header heights are converted to pixels once per composition so that the bounds offset in
    // onGloballyPositioned works in the same units as boundsInRoot.
    val calendarHeaderInDayPx = dpToPx(MonthLayoutDefaults.headerHeight)
    val dayHeaderInDayPx = dpToPx(dimens.paddingDp)

    Box(
        modifier = modifier.then(
            Modifier
                .pointerInteropFilter {
                    // Adds the cell's window origin to the event's local position. A cell at (100,
                    // 300) touched at (10, 20) records (110, 320). The result of onTouch is
                    // returned to pointerInteropFilter, which treats true as consuming the event.
                    calendarPosition = Offset(x = it.x, y = it.y) + calendarWindowPoint
                    onTouch(it)
                }
                .onGloballyPositioned {
                    // Refreshed on every layout pass, so the next touch uses the cell's current
                    // window origin.
                    calendarWindowPoint = it.positionInWindow()
                    // Shift the day bounds by the header sizes and cut off the bottom inset
                    it.boundsInRoot().translate(dayHeaderInDayPx, calendarHeaderInDayPx).let { bounds ->
                        dayPosition = bounds.copy(bottom = bounds.bottom - dimens.weeklyScheduleGapMarginPx)
                    }
                }
                .combinedClickable(
                    interactionSource = null,
                    indication = null,
                    onClick = {
                        onDateClick(date)
                    },
                    onLongClick = {
                        onLongPress(
                            DayLongClickItem(
                                date = date,
                                bound = dayPosition,
                                offset = calendarPosition
                            )
                        )
                    }
                )
        )
    ) {
        // Today's circle takes precedence: when the date is today, the selected-date circle is not
        // drawn even if today is also selected. The selected date is fetched through the provider
        // inside the draw block.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = Dimens.dateCircleTopPadding)
        ) {
            if (date.isEqual(todayDate)) {
                drawCircle(
                    color = dayOfMonthStyle.todayBackgroundColor,
                    radius = backgroundRadius,
                )
            } else if (date.isEqual(selectedDateProvider())) {
                drawCircle(
                    color = dayOfMonthStyle.selectedDateBackgroundColor,
                    radius = backgroundRadius,
                )
            }
        }

        // The full-cell tint appears only for today and only when dimens.heightRatio() is at least
        // 0.6.
        if (date.isEqual(todayDate) && dimens.heightRatio() >= 0.6f) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.theme_date_3_or_7))
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.dateTextTopPadding),
            contentAlignment = Alignment.TopCenter
        ) {
            // The day number is merged into the ambient text style, and only today's number is
            // bold.
            Text(
                text = date.dayOfMonth.toString(),
                style = LocalTextStyle.current.merge(
                    TextStyle(
                        color = dateColor,
                        fontSize = dateTextSize,
                        fontWeight = if (date.isEqual(todayDate)) FontWeight.Bold else FontWeight.Normal,
                    )
                ),
            )
        }
    }
}

/**
 * Shows the month name in a fixed 56 by 32 dp rounded box, formatted with the locale taken from
 * the current Context.
 */
@Composable
private fun MonthMarker(
    date: LocalDate,
) {
    Box(
        modifier = Modifier
            .size(width = 56.dp, height = 32.dp)
            .background(
                colorResource(id = R.color.month_marker),
                shape = RoundedCornerShape(5.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date.formatMonth(LocalContext.current.getLocale()),
            style = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}

/**
 * Renders one week row. It records its own laid-out size, recomputes WeekDimens from that size,
 * and passes the dimensions to both the schedule canvas and the day cells.
 */
@Composable
private fun WeekOfMonth(
    firstDayOfMonth: LocalDate,
    startOfWeekDate: LocalDate,
    isSelectedMonth: Boolean,
    holidays: ImmutableList<LocalDate>,
    font: MonthFontSize,
    calendarMonthHeight: Long,
    uiModels: ImmutableList<MonthUiModel>,
    calendarMonth: CalendarMonth,
    isLastWeek: Boolean,
    isWaitSchedule: Boolean,
    stickerImageBitmapLoader: StickerImageBitmapLoader,
    isWeekItemWaitScheduled: Boolean,
    selectedDateProvider: () -> LocalDate,
    modifier: Modifier = Modifier,
    onDateClick: (date: LocalDate) -> Unit = {},
    onDateLongPressed: (itemDayPosition: DayLongClickItem) -> Unit = {},
    onDateTouch: (MotionEvent) -> Boolean = { false },
) {
    // This starts at IntSize.Zero, so the first composition builds dimensions from zero width and
    // height. Once onGloballyPositioned stores the real size, the remember key changes and the
    // dimensions are rebuilt.
    val maxWeekSize = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // The dimensions are recreated only when font, measured size, month height or density changes.
    // Any other recomposition reuses the previous WeekDimens.
    val seekDimens by remember(font, maxWeekSize.value, calendarMonthHeight, density) {
        mutableStateOf(
            createWeekDimens(
                maxWeekSize.value.width,
                maxWeekSize.value.height,
                calendarMonthHeight.toInt(),
                font.toWeeklyScheduleDimens(),
                density,
            ),
        )
    }

    BoxWithConstraints(
        modifier = modifier.onGloballyPositioned { coordinates ->
            maxWeekSize.value = coordinates.size
        },
        contentAlignment = Alignment.Center
    ) {
        // Children of the box are stacked in order: the schedule canvas first, then the marker,
        // then the day cells on top, where the cells receive the touches.
        WeekCanvas(
            uiModels,
            isLastWeek,
            seekDimens,
            startOfWeekDate,
            calendarMonth,
            isWeekItemWaitScheduled,
            stickerImageBitmapLoader,
        )

        // isWaitSchedule here is the first-week flag computed by the caller, so the marker is
        // shown at most once per month.
        if (isWaitSchedule) {
            MonthMarker(date = firstDayOfMonth)
        }

        // The day row gets the same modifier as this week container, together with
        // isWeekItemWaitScheduled as its week-bar flag.
        DayBox(
            modifier = modifier,
            weekStartDate = startOfWeekDate,
            firstDayOfMonth = firstDayOfMonth,
            isSelectedMonth = isSelectedMonth,
            holidays = holidays,
            scheduleRowInfo = seekDimens,
            selectedDateProvider = selectedDateProvider,
            onClickView = onDateClick,
            touchView = onDateTouch,
            isWeekBar = isWeekItemWaitScheduled,
            onDateLongPressed = onDateLongPressed,
        )
    }
}

/**
 * Each edge is converted with toInt, which truncates toward zero, so a left edge of 10.9 becomes
 * 10 and a top edge of -0.5 becomes 0.
 */
fun Rect.toAndroidRect(): android.graphics.Rect =
    android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

/**
 * Builds the seven MonthDay cells of a week, each with equal weight. It decides each cell's
 * visibility from whether the date falls in the displayed month.
 */
@Composable
private fun DayBox(
    modifier: Modifier,
    weekStartDate: LocalDate,
    firstDayOfMonth: LocalDate,
    isSelectedMonth: Boolean,
    holidays: ImmutableList<LocalDate>,
    scheduleRowInfo: WeekDimens,
    selectedDateProvider: () -> LocalDate,
    onClickView: (date: LocalDate) -> Unit,
    touchView: (MotionEvent) -> Boolean = { false },
    isWeekBar: Boolean = false,
    onDateLongPressed: (date: DayLongClickItem) -> Unit,
) {
    // The today background color is resolved once per week row with false as its argument and
    // shared by all seven cells.
    val dayOfMonthStyle = DayOfMonthStyle(
        todayBackgroundColor = getTodayBackgroundColor(false),
    )

    Row(modifier = modifier) {
        // Day offsets run from 0 to 6, covering seven consecutive dates starting at weekStartDate.
        for (i in 0L until 7L) {
            val date = weekStartDate.plusDays(i)

            // Days outside the displayed month are hidden, or dimmed when the week bar is shown
            var alpha = 0f
            // Take an October grid whose week starts on a September date. Those September cells
            // get alpha 0, or 0.3 when isWeekBar is true, while October dates get 1. Cells with
            // alpha 0 still occupy their share of the row.
            if (date.month == firstDayOfMonth.month) {
                alpha = 1.0f
            } else if (date.month != firstDayOfMonth.month && isWeekBar) {
                alpha = 0.3f
            }

            MonthDay(
                date = date,
                isHoliday = holidays.contains(ImmutableData(date)),
                isSelectedWeek = isSelectedMonth,
                dimens = scheduleRowInfo,
                dayOfMonthStyle = dayOfMonthStyle,
                selectedDateProvider = selectedDateProvider,
                modifier = Modifier
                    .alpha(alpha)
                    .weight(1f)
                    .fillMaxSize(),
                onDateClick = onClickView,
                onTouch = touchView,
                onLongPress = onDateLongPressed,
            )
        }
    }
}
