/*
 * Builds the album's lists of schedules, grouped by month, for a date range. It queries month
 * resources only from calendars the user can write to, drops excluded schedule types, normalizes
 * and de-duplicates them, and keeps only events that have a geo point. File counts and places are
 * then attached, and each schedule is split across the months it covers. The map has keys only for
 * months that received at least one schedule.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.event.EventRepository
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository
import com.nhn.android.calendar.core.mobile.domain.schedule.GetMonthResourceUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.getComparator
import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import com.nhn.android.calendar.core.mobile.model.album.GeoPoint
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.normalizeForDisplay
import com.nhn.android.calendar.core.model.schedule.getOriginEndDate
import com.nhn.android.calendar.core.model.schedule.getOriginStartDate
import java.time.YearMonth
import javax.inject.Inject

class AlbumScheduleLoader @Inject constructor(
    private val getMonthResourceUseCase: GetMonthResourceUseCase,
    private val getAlbumCalendarsUseCase: GetAlbumCalendarsUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val fileRepository: FileRepository,
    private val eventRepository: EventRepository,
) {

    /**
     * The lookups run in sequence because each depends on the last: file counts are fetched only
     * for events that survived the geo filter.
     */
    suspend operator fun invoke(range: LocalDateRange): Map<YearMonth, List<AlbumSchedule>> {
        val userData = configurationRepository.getUserData()
        // A null result from getOrNull becomes an empty id list instead of an error.
        val calendarIds = writableCalendarIds()

        val monthResources = getMonthResourceUseCase.getMonthResources(
            range = range,
            userData = userData,
            includeAnnual = false,
            includeLunar = false,
            includeTodo = false,
            queryTargetCalendarIds = ArrayList(calendarIds),
        )

        // The de-duplication key is event id, type and original start. A repeated copy of one
        // occurrence keeps only its first entry, while occurrences of the same event with
        // different starts all remain.
        val displayable = monthResources
            .filter { it.isDisplayableSimpleSchedule() }
            .map { it.normalizeForDisplay() }
            .distinctBy { listOf(it.eventId, it.type, it.originStart) }

        val geoPoints = eventRepository.getGeoPoints(displayable.map { it.eventId })

        // Events with no geo point are left out of the album entirely.
        val withGeo = displayable.filter { it.eventId in geoPoints }

        // Events absent from this map get a file count of 0 in splitByMonth.
        val fileCountById = fileRepository.getFileCountsByIds(withGeo.map { it.eventId })

        // Sorting comes before splitting so that each month's list keeps the comparator's order,
        // since items are appended in iteration order.
        return withGeo
            .sortedWith(getComparator())
            .splitByMonth(
                range = range,
                fileCountById = fileCountById,
                geoPoints = geoPoints,
            )
    }

    // Places each schedule in every month of the range it spans, clipped to that month.
    private fun List<SimpleScheduleResource>.splitByMonth(
        range: LocalDateRange,
        fileCountById: Map<Long, Int>,
        geoPoints: Map<Long, GeoPoint>,
    ): Map<YearMonth, List<AlbumSchedule>> {
        // The range's first and last months bound the loop, so a schedule that runs past either
        // end is placed only into months inside the range.
        val rangeStartMonth = YearMonth.from(range.start)
        val rangeEndMonth = YearMonth.from(range.end)
        val itemsByMonth = mutableMapOf<YearMonth, MutableList<AlbumSchedule>>()
        forEach { resource ->
            val startMonth = YearMonth.from(resource.getOriginStartDate())
            val endMonth = YearMonth.from(resource.getOriginEndDate())
            // Example: a schedule from Jan 28 to Mar 3 with a range from Feb 1 to Apr 30 gives
            // February through March. February gets Feb 1 to Feb 28 (non-leap year) and March gets
            // Mar 1 to Mar 3. When firstMonth is after lastMonth, nothing is added.
            val firstMonth = maxOf(startMonth, rangeStartMonth)
            val lastMonth = minOf(endMonth, rangeEndMonth)
            var month = firstMonth
            while (month <= lastMonth) {
                // Clipping uses the month's bounds, not the range's, so in the range's first or
                // last month rangeInMonth can reach outside the requested range.
                val monthRange = LocalDateRange.of(
                    maxOf(resource.getOriginStartDate(), month.atDay(1)),
                    minOf(resource.getOriginEndDate(), month.atEndOfMonth()),
                )
                // getOrPut creates a month's list on first use.
                itemsByMonth.getOrPut(month) { mutableListOf() }
                    .add(
                        AlbumSchedule(
                            schedule = resource,
                            rangeInMonth = monthRange,
                            attachedFileCount = fileCountById[resource.eventId] ?: 0,
                            place = geoPoints[resource.eventId],
                        )
                    )
                month = month.plusMonths(1)
            }
        }
        return itemsByMonth
    }

    /**
     * Read-only calendars and those with the read-only delegate grade are excluded.
     */
    private suspend fun writableCalendarIds(): List<Long> {
        return getAlbumCalendarsUseCase(Unit)
            .getOrNull()
            .orEmpty()
            .filterNot { it.isReadOnly() || it.gradeCode == ACLRole.READONLY_DELEGATER }
            .map { it.calendarId }
    }
}

/**
 * Only the user's own timed and all-day schedules go into the album: no habits, anniversaries,
 * diaries, todos or annual days.
 */
private fun SimpleScheduleResource.isDisplayableSimpleSchedule(): Boolean =
    !type.isHabit() && !type.isDiary() && !type.isTodo() &&
        type != ScheduleType.ANNIVERSARY && type != ScheduleType.ANNUAL && type != ScheduleType.LUNAR
