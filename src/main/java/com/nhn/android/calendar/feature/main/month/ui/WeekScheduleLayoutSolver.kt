/*
 * Computes the layout of one calendar week. Each schedule is clipped to a span of the seven day
 * columns, and lunar schedules that share a column with an annual one are dropped. The remaining
 * schedules get rows in two WeekOccupancyGrid instances. applyOccupancy must run before
 * buildWeekLayout, because it sets each color-grid column's starting row from per-column counts,
 * limit and overflow; buildWeekLayout then places schedules in list order and records rows, hidden
 * counts and per-day item counts. Sticker placements are built separately from the unfiltered
 * schedule list and merged into the returned WeekLayout by copy.
 */
package com.nhn.android.calendar.feature.main.month.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.utils.isDiary
import com.nhn.android.calendar.legacy.model.utils.isHabitTheme
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Week 단위 일정/스티커 레이아웃 계산을 담당한다.
 */
@StabilityInferred(parameters = 1)
internal class WeekScheduleLayoutSolver(
    private val getSticker: (Int) -> NeoStickerResponse? = StickerManager.getInstance()::findSticker,
) {

    /**
     * Part of the week a schedule covers after clipping; toColumnSpan only produces spans whose
     * startColumnIndex is within 0..6 and whose duration is at least 1.
     */
    private data class ColumnSpan(
        val startColumnIndex: Int,
        val duration: Int,
    ) {
        /**
         * End-exclusive range, so a start of 2 with a duration of 3 covers columns 2, 3 and 4.
         */
        val columnRange: IntRange get() = startColumnIndex until (startColumnIndex + duration)
    }

    /** 스티커 점유 정보를 임시로 담아두는 구조체.
     *
     * [stickerId]는 적용할 스티커 ID, [isHabit]은 해빗 여부,
     * [isCompleted]는 완료 상태를 나타낸다. 중복 slot을 병합할 때
     * 해빗 캘린더에서는 완료된 스티커를 우선하고, 그 외에는 먼저 들어온 스티커를 유지한다.
     */
    private data class Occupant(
        val stickerId: Int,
        val isHabit: Boolean,
        val isCompleted: Boolean,
    )

    private companion object {
        fun isAnnualPair(pair: Pair<MonthSchedule, ColumnSpan>): Boolean =
            pair.first.type == ScheduleType.ANNUAL

        /**
         * Used with flatMap in layoutWeek to collect every column touched by an annual schedule.
         */
        fun columnIndicesOf(pair: Pair<MonthSchedule, ColumnSpan>): Sequence<Int> =
            pair.second.columnRange.asSequence()
    }

    /**
     * Only schedules that are not annual, lunar or diary get a row in the check grid and so an
     * entry in circleOrder.
     */
    private fun isRegularSchedule(schedule: MonthSchedule): Boolean =
        schedule.type != ScheduleType.ANNUAL &&
            schedule.type != ScheduleType.LUNAR &&
            !schedule.isDiary()

    /**
     * Starting row for a column: overflow when the column holds a checkable sticker or more than
     * limit schedules, otherwise limit, and never below 0. With limit 3 and overflow 2, four
     * schedules give 2 and three give 3.
     */
    private fun resolveRowIndex(
        isCovered: Boolean,
        count: Int,
        limit: Int,
        overflow: Int,
    ): Int = (if (isCovered || count > limit) overflow else limit).coerceAtLeast(0)

    /**
     * Keeps at most one sticker per pair of day column and position; the LinkedHashMap keeps the
     * first-insertion order of those pairs in the result.
     */
    private fun buildStickerPlacements(
        schedules: List<MonthSchedule>,
        date: LocalDate,
        calendar: SelectedCalendar?,
    ): List<StickerPlacement> {
        val hasHabitCalendar = calendar?.calendarType == CalendarType.HABIT
        val hasDiaryCalendar = calendar?.calendarType == CalendarType.DIARY
        val occupants = LinkedHashMap<Pair<Int, StickerPosition>, Occupant>()

        schedules
            .filter { schedule ->
                val isDiary = schedule.type == ScheduleType.DIARY
                val isHabit = schedule.isHabitTheme()
                val hasDefaultSticker = StickerUtils.isDefaultSticker(schedule.stickerId)
                when {
                    // Default-sticker schedules are kept only when the selected calendar is a
                    // diary calendar and the schedule is a diary; habit-theme schedules are kept
                    // only in a habit calendar.
                    hasDefaultSticker && (!hasDiaryCalendar || !isDiary) -> false
                    isHabit && !hasHabitCalendar -> false
                    else -> true
                }
            }
            .forEach { schedule ->
                val columnIndex = ChronoUnit.DAYS.between(date, schedule.originStartDate).toInt()
                // The column comes from originStartDate rather than the clipped span, so only
                // schedules that start within this week place a sticker.
                if (columnIndex !in 0..6) return@forEach
                val isDiaryLocal = schedule.type == ScheduleType.DIARY
                val isHabitSchedule = schedule.isHabitTheme()
                val hasDefaultSticker = StickerUtils.isDefaultSticker(schedule.stickerId)
                // In a diary calendar, a diary entry with a default sticker uses the fixed id
                // below instead of its own sticker id.
                val finalStickerId =
                    if (hasDiaryCalendar && isDiaryLocal && hasDefaultSticker) {
                        1285
                    } else {
                        schedule.stickerId
                    }
                // Schedules whose sticker is not found, or whose position code maps to no
                // StickerPosition, are skipped.
                val sticker = getSticker(finalStickerId) ?: return@forEach
                val position = StickerPosition.fromCode(sticker.position) ?: return@forEach
                val key = columnIndex to position
                val occupant =
                    Occupant(
                        stickerId = finalStickerId,
                        isHabit = isHabitSchedule,
                        isCompleted = schedule.isCompleted,
                    )
                // The first occupant of a slot wins, except that in a habit calendar a completed
                // sticker replaces an uncompleted one; the !! relies on the containsKey branch
                // having failed.
                when {
                    !occupants.containsKey(key) -> occupants[key] = occupant
                    hasHabitCalendar && !occupants[key]!!.isCompleted && occupant.isCompleted ->
                        occupants[key] = occupant
                }
            }
        return occupants.map { (key, occupant) ->
            StickerPlacement(
                dayIndex = key.first,
                position = key.second,
                stickerId = occupant.stickerId,
                isHabit = occupant.isHabit,
                isCompleted = occupant.isCompleted,
            )
        }
    }

    /**
     * True only for a non-habit schedule with a non-default sticker whose looked-up position code
     * equals 1; applyOccupancy moves such a schedule's start column to the overflow row.
     */
    private fun hasCheckableSticker(schedule: MonthSchedule): Boolean {
        if (schedule.isHabitTheme()) {
            return false
        }
        if (StickerUtils.isDefaultSticker(schedule.stickerId)) {
            return false
        }
        val sticker = getSticker(schedule.stickerId) ?: return false
        return sticker.position == 1
    }

    private fun applyOccupancy(
        grid: WeekOccupancyGrid,
        pairs: List<Pair<MonthSchedule, ColumnSpan>>,
        limit: Int,
        overflow: Int,
    ) {
        // Per-column count of non-diary schedules; diary schedules still take part in the sticker
        // check below.
        val usageCounts = IntArray(7)
        val itemStickerColumns = mutableSetOf<Int>()

        pairs.forEach { (schedule, span) ->
            if (schedule.type != ScheduleType.DIARY) {
                span.columnRange.forEach { index ->
                    usageCounts[index] += 1
                }
            }
            if (hasCheckableSticker(schedule)) {
                itemStickerColumns.add(span.startColumnIndex)
            }
        }

        // All seven columns are reset, including empty ones, which have a count of 0 and so start
        // at limit unless they hold a checkable sticker.
        repeat(7) { columnIndex ->
            val hasStickerOverride = columnIndex in itemStickerColumns
            val initialRow = resolveRowIndex(hasStickerOverride, usageCounts[columnIndex], limit, overflow)
            grid.resetColumn(columnIndex, initialRow)
        }
    }

    private fun buildWeekLayout(
        colorGrid: WeekOccupancyGrid,
        checkGrid: WeekOccupancyGrid,
        pairs: List<Pair<MonthSchedule, ColumnSpan>>,
    ): WeekLayout {
        // Linked maps keep schedules in the order they were placed.
        val baseRowBySchedule = linkedMapOf<MonthSchedule, Int>()
        val checkRowBySchedule = linkedMapOf<MonthSchedule, Int>()
        val hideCounts = IntArray(7)
        val itemCounts = IntArray(7)

        pairs
            .filter { it.first.type != ScheduleType.DIARY }
            .forEach { (schedule, range) ->
                val baseRow = colorGrid.findFirstAvailableRow(range.startColumnIndex, range.duration)
                // Only regular schedules search the check grid; every other schedule gets null.
                val checkRow =
                    if (isRegularSchedule(schedule)) {
                        checkGrid.findFirstAvailableRow(range.startColumnIndex, range.duration)
                    } else {
                        null
                    }

                when {
                    // A lunar schedule is placed only when its first free row is 0; otherwise it
                    // is dropped and adds nothing to hideCounts, the check grid or itemCounts.
                    schedule.type.isLunar() -> {
                        // 음력 일정은 첫 번째 행에만 배치하고 다른 집계에서는 제외한다.
                        val targetRow = baseRow.takeIf { it == 0 } ?: return@forEach
                        colorGrid.occupy(targetRow, range.startColumnIndex, range.duration)
                        baseRowBySchedule[schedule] = targetRow
                        return@forEach
                    }

                    // A schedule with no free color row is not placed and counts as hidden on
                    // every column it spans.
                    baseRow != null -> {
                        colorGrid.occupy(baseRow, range.startColumnIndex, range.duration)
                        baseRowBySchedule[schedule] = baseRow
                    }

                    else -> range.columnRange.forEach { hideCounts[it] += 1 }
                }

                // The check row is recorded whether or not a color row was found, so a hidden
                // schedule can still appear in circleOrder.
                if (isRegularSchedule(schedule) && checkRow != null) {
                    checkGrid.occupy(checkRow, range.startColumnIndex, range.duration)
                    checkRowBySchedule[schedule] = checkRow
                }

                // itemCounts includes hidden schedules but skips system schedule types.
                if (schedule.type.isNotSystemSchedule()) {
                    range.columnRange.forEach { itemCounts[it] += 1 }
                }
            }

        return WeekLayout(
            placements = baseRowBySchedule,
            hideCounts = hideCounts.toList(),
            userScheduleCounts = itemCounts.toList(),
            circleOrder = checkRowBySchedule,
        )
    }

    /**
     * Clips a schedule to the week. A schedule starting two days before date and ending on date
     * plus 3 gives a start of 0 and a duration of 4; one that ends before date returns null.
     */
    private fun toColumnSpan(
        schedule: MonthSchedule,
        date: LocalDate,
    ): ColumnSpan? {
        val startColumn = ChronoUnit.DAYS.between(date, schedule.startDate).toInt()
        val endColumn = ChronoUnit.DAYS.between(date, schedule.endDate).toInt()
        val clampedStart = startColumn.coerceAtLeast(0)
        val clampedEnd = endColumn.coerceAtMost(6)
        if (clampedStart > clampedEnd) return null
        return ColumnSpan(
            startColumnIndex = clampedStart,
            duration = clampedEnd - clampedStart + 1,
        )
    }

    /**
     * Layout items within a single week.
     */
    fun layoutWeek(
        schedules: List<MonthSchedule>,
        firstDateOfWeek: LocalDate,
        calendar: SelectedCalendar? = null,
        limit: Int,
        overflow: Int = (limit - 1).coerceAtLeast(0),
    ): WeekLayout {
        val occupancyGrid = WeekOccupancyGrid()
        val rawPairs =
            schedules.mapNotNull { schedule ->
                toColumnSpan(
                    schedule = schedule,
                    date = firstDateOfWeek,
                )?.let { span -> schedule to span }
            }
        // Columns covered by any annual schedule; lunar schedules touching any of them are removed
        // before occupancy and layout.
        val annualColumns =
            rawPairs
                .asSequence()
                .filter(::isAnnualPair)
                .flatMap(::columnIndicesOf)
                .toSet()
        val pairs =
            rawPairs.filterNot { (schedule, range) ->
                schedule.type.isLunar() && range.columnRange.any { it in annualColumns }
            }
        applyOccupancy(occupancyGrid, pairs, limit = limit, overflow = overflow)
        // Every check-grid column is reset with the same fixed value, whereas the color grid's
        // starting rows depend on limit and overflow.
        val overlayGrid =
            WeekOccupancyGrid().apply {
                repeat(7) { index ->
                    resetColumn(index, 30)
                }
            }
        val placements =
            buildWeekLayout(
                colorGrid = occupancyGrid,
                checkGrid = overlayGrid,
                pairs = pairs,
            )
        // Built from the original schedules, so lunar entries removed above can still place
        // stickers.
        val stickerPlacements =
            buildStickerPlacements(
                schedules = schedules,
                date = firstDateOfWeek,
                calendar = calendar,
            )
        return placements.copy(stickerPlacements = stickerPlacements)
    }
}
