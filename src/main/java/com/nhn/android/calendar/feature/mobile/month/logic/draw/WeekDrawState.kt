/*
 * Holds the drawing state for one calendar week. It feeds the month's UI models through helper
 * drawers for the schedule grid, circles, overflow counts, stickers and white covers, then
 * publishes the combined result as a Compose-observed uiState. generateUiState is the entry point:
 * it ignores non-positive sizes, cancels the previous build and runs buildUiState on
 * Dispatchers.Default under a mutex. Inside a build, refreshDraws resets and refills the drawers
 * before each one builds its models. The drawers share the nowVisible flag through the
 * isNowVisibleDay callback, which decides whether days outside currentMonth count as visible.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextMeasurer

import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.datetime.extension.isSameWeekOfMonth
import com.nhn.android.calendar.core.datetime.extension.toYearMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.ScheduleDrawModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.countWeeks
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens
import com.nhn.android.calendar.feature.mobile.month.ui.hasPositiveSize
import com.nhn.android.calendar.feature.mobile.month.ui.heightRatio

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.jetbrains.annotations.VisibleForTesting

@Stable
internal class WeekDrawState(
    val startOfWeekDate: LocalDate,
    val currentMonth: CalendarMonth,
    val textMeasurer: TextMeasurer,
    private val coroutineScope: CoroutineScope,
    initialNowVisible: Boolean,
) {

    /**
     * Backed by mutableStateOf, so composables reading it recompose when a build publishes; it
     * holds an empty WeekDrawUiState until the first build finishes.
     */
    var uiState: WeekDrawUiState by mutableStateOf(WeekDrawUiState())

    /**
     * Snapshot state that the drawers read through isNowVisibleDay rather than holding their own
     * copy.
     */
    private val nowVisible = mutableStateOf(initialNowVisible)

    /**
     * Builds mutate state shared across the drawers. cancel() does not stop a running build at
     * once, so without this lock a new build could reset that state while an older one is still
     * reading it.
     */
    private val buildMutex = Mutex()

    /**
     * Most recent build, kept so the next generateUiState call can cancel it.
     */
    private var buildJob: Job? = null

    /**
     * The drawers receive function references rather than values, so each call sees the current
     * currentMonth and nowVisible.
     */
    private val whiteCoverDraw = WhiteCoverDraw(
        startOfWeekDate = startOfWeekDate,
        isAlwaysVisibleDay = ::isAlwaysVisibleDay,
        isNowVisibleDay = ::isNowVisibleDay,
    )

    private val stickerDraw = StickerDraw(
        startOfWeekDate = startOfWeekDate,
        isNowVisibleDay = ::isNowVisibleDay,
        needBottomSpaceForOverflowCount = ::needBottomSpaceForOverflowCount,
    )

    val overflowCountDraw = OverflowCountDraw(
        isNowVisibleDay = ::isNowVisibleDay,
    )

    private val scheduleCircleDraw = ScheduleCircleDraw(
        isNowVisibleDay = ::isNowVisibleDay,
    )

    private val scheduleDraw = ScheduleDraw(
        overflowCountDraw = overflowCountDraw,
        isNowVisibleDay = ::isNowVisibleDay,
        needBottomSpaceForOverflowCount = ::needBottomSpaceForOverflowCount,
    )

    private fun isAlwaysVisibleDay(date: LocalDate): Boolean {
        // With currentMonth in March, March 31 returns true and April 1 returns false.
        return currentMonth.month == date.toYearMonth()
    }

    private fun isNowVisibleDay(date: LocalDate): Boolean {
        // Days of currentMonth always count as visible; days from an adjoining month count only
        // while isNowVisible() is true.
        return currentMonth.month == date.toYearMonth() || isNowVisible()
    }

    private fun needBottomSpaceForOverflowCount(dayOfWeek: Int): Boolean {
        // Only meaningful after setOverflowCounts has run in the current build; the schedule and
        // sticker drawers use it to reserve room under a day that has a hidden-count label.
        return overflowCountDraw.hasOverflow(dayOfWeek)
    }

    /**
     * 들어온 ScheduleModel 목록으로 ScheduleCircleDrawModel을 생성한다.
     */
    fun buildScheduleCircleDrawModels(
        weekCount: Int,
        uiModels: ImmutableList<MonthUiModel>,
        weekDimens: WeekDimens,
    ): List<List<ScheduleCircleDrawModel>> {
        return scheduleCircleDraw.buildCircleRows(weekCount, uiModels, weekDimens)
    }

    @VisibleForTesting
    internal fun buildUiState(
        uiModels: ImmutableList<MonthUiModel>,
        weekDimens: WeekDimens,
        isExpanded: Boolean,
    ): WeekDrawUiState {
        // Must run first, because it fills the grid, circle and overflow state that every builder
        // below reads.
        refreshDraws(uiModels, weekDimens.scheduleMaxCount)
        val scheduleDrawModels = buildScheduleDrawModels(uiModels, weekDimens, isExpanded)
        // Circle rows are sized by the number of weeks in currentMonth, not by this single week.
        val circleDrawModels = buildScheduleCircleDrawModels(currentMonth.countWeeks(), uiModels, weekDimens)
        val overflowCountDrawModels = overflowCountDraw.buildOverflowModels(startOfWeekDate, weekDimens)
        val stickerDrawModels = stickerDraw.buildStickerDraws(weekDimens)
        val whiteCoverDrawModels = whiteCoverDraw.buildWhiteCovers(weekDimens)
        return WeekDrawUiState(
            circleDrawModels = circleDrawModels,
            scheduleDrawModels = scheduleDrawModels,
            overflowModels = overflowCountDrawModels,
            stickerDrawModels = stickerDrawModels,
            whiteCoverDrawModels = whiteCoverDrawModels,
            dimens = weekDimens,
        )
    }

    /**
     * 들어온 daySchedules 목록에 대하여, ScheduleDrawModel을 생성한다.
     */
    fun buildScheduleDrawModels(
        uiModels: ImmutableList<MonthUiModel>,
        weekDimens: WeekDimens,
        isExpanded: Boolean,
    ): List<ScheduleDrawModel> {
        return scheduleDraw.buildDrawModels(uiModels, weekDimens, isExpanded)
    }

    fun generateUiState(
        uiModels: ImmutableList<MonthUiModel>,
        weekDimens: WeekDimens,
        isExpanded: Boolean,
    ) {
        // A zero or negative size, such as before the first measure, leaves the previous uiState
        // in place.
        if (!weekDimens.hasPositiveSize()) return

        // Cancelling the earlier job means that in a rapid series of calls, only the latest result
        // is published.
        buildJob?.cancel()
        buildJob = coroutineScope.launch(Dispatchers.Default) {
            buildMutex.withLock {
                val newState = buildUiState(
                    uiModels = uiModels,
                    weekDimens = weekDimens,
                    isExpanded = isExpanded,
                )

                // A build cancelled while it was computing drops its result, so a stale state
                // cannot overwrite the one from a newer call.
                if (isActive) uiState = newState
            }
        }
    }

    @VisibleForTesting
    internal fun refreshDraws(
        uiModels: ImmutableList<MonthUiModel>,
        weekIndex: Int,
    ) {
        // Restores the grid and clears the circle matrix both before and after re-adding the
        // models. The overflow and circle counts taken during drawMonthModels survive, while the
        // grid and matrix end the refresh reset.
        relayoutSchedules(weekIndex)
        clearDrawStates()
        drawMonthModels(uiModels)
        relayoutSchedules(weekIndex)
    }

    private fun clearDrawStates() {
        overflowCountDraw.clearOverflowCounts()
        stickerDraw.reset()
        scheduleCircleDraw.clearCircleCounts()
    }

    private fun relayoutSchedules(
        weekIndex: Int,
    ) {
        scheduleDraw.restoreGrid(weekIndex)
        scheduleCircleDraw.clearMatrix()
    }

    private fun drawMonthModels(uiModels: ImmutableList<MonthUiModel>) {
        uiModels.forEach { uiModel ->
            val model = uiModel.value

            scheduleDraw.findGridRow(model)
            scheduleCircleDraw.findRowIndex(model)

            // A schedule spanning several weeks gets its sticker only in the week segment that
            // holds its original start date.
            if (model.startDate.isSameWeekOfMonth(model.originStartDate)) {
                stickerDraw.addSticker(model)
            }
        }

        // Counts are read only after every model has been placed in the grid.
        overflowCountDraw.setOverflowCounts(scheduleDraw.gridMatrix.counts)
        scheduleCircleDraw.updateCircleCounts()
    }

    private fun isBeyondThreshold(threshold: Float, ratio: Float, greater: Boolean): Boolean {
        // Comparisons are strict: a ratio equal to the threshold, such as 0.8 against 0.8, yields
        // false whether greater is true or false.
        return if (greater) ratio > threshold else ratio < threshold
    }

    fun isNowVisible() = nowVisible.value

    fun setNowVisible(value: Boolean) {
        nowVisible.value = value
    }

    fun isExpandable(
        isExpanded: Boolean,
        weekDimens: WeekDimens,
    ): Boolean {
        // A ratio of 0.85 returns true while collapsed and false once isExpanded is true.
        return weekDimens.hasPositiveSize() &&
            !isExpanded &&
            isBeyondThreshold(0.8f, weekDimens.heightRatio(), true)
    }

    fun isTallWeek(weekDimens: WeekDimens): Boolean {
        return weekDimens.hasPositiveSize() &&
            isBeyondThreshold(0.8f, weekDimens.heightRatio(), true)
    }

    fun isBelowTallThreshold(weekDimens: WeekDimens): Boolean {
        return weekDimens.hasPositiveSize() &&
            isBeyondThreshold(0.8f, weekDimens.heightRatio(), false)
    }

    /**
     * Because this means a ratio above 0.6, every tall week also counts as medium.
     */
    fun isMediumWeek(weekDimens: WeekDimens): Boolean {
        return weekDimens.hasPositiveSize() &&
            isBeyondThreshold(0.6f, weekDimens.heightRatio(), true)
    }
}
