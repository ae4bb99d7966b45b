package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * 특정 날짜의 첨부 대상 일정들을 관찰한다.
 */
class GetAlbumAttachTargetsUseCase @Inject constructor(
    private val store: AlbumScheduleStore,
    private val getAlbumSelectedCalendarIds: GetAlbumSelectedCalendarIdsUseCase,
) {
    /**
     * Emits again whenever the month's schedules or the calendar selection change, and filters
     * both by the given date.
     */
    fun observeTargets(date: LocalDate): Flow<List<AlbumSchedule>> {
        val month = YearMonth.from(date)
        // The load in onStart runs each time the flow is collected, before the combined sources
        // are subscribed.
        return combine(
            // 해당 달 일정.
            store.schedulesOf(month),
            // 앨범 동기화 캘린더 선택.
            getAlbumSelectedCalendarIds(),
        ) { schedules, selectedCalendarIds ->
            schedules.filter { schedule ->
                // 선택한 날짜가 일정 기간에 포함되고, 그 캘린더가 동기화 대상인 일정만.
                GetAlbumAttachTargetsUseCaseKt.isAttachTargetDateInRange(schedule.rangeInMonth, date) &&
                    selectedCalendarIds.contains(schedule.schedule.calendarId)
            }
        }
            // 수집 시작 시 해당 달 일정을 로드한다.
            .onStart { store.loadForAttach(YearMonth.from(date)) }
    }
}
