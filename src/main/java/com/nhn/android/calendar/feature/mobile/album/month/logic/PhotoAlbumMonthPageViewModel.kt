/*
 * Builds the state for one month page of a photo album grid. The page index from saved state picks
 * the month and its grid date range. The selected calendar ids are shared and drive the lookup of
 * attached photos. Schedules of this month and its two neighbours, plus the holidays in the range,
 * are combined with those photos into one UI state, where recommended photos fill only the dates
 * without an attached photo. Taps on cells are logged and then forwarded to the shared
 * selected-date handler.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.datetime.extension.isWithinSolarRange
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.domain.album.usecase.AlbumScheduleStore
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetRepresentativePhotosUseCase
import com.nhn.android.calendar.core.mobile.domain.annual.GetHolidaysUseCase
import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.model.album.RecommendedPhoto
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.album.toContentUri
import com.nhn.android.calendar.core.model.schedule.getOriginStartDate
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.selectDayAction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.shareIn

/**
 * 월 단위 그리드용 ViewModel.
 */
@HiltViewModel
class PhotoAlbumMonthPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val selectedDateHandler: SelectedDateHandler,
    getAlbumSelectedCalendarIds: GetAlbumSelectedCalendarIdsUseCase,
    private val getRepresentativePhotos: GetRepresentativePhotosUseCase,
    private val getHolidays: GetHolidaysUseCase,
    private val albumScheduleStore: AlbumScheduleStore,
) : ViewModel() {

    /**
     * requireNotNull throws during construction if PAGE_ARG is absent from the saved state; the
     * page index is mapped to a month by AlbumMonthPages.monthAt.
     */
    val yearMonth: YearMonth = requireNotNull(savedStateHandle.get<Int>(PAGE_ARG))
        .let(AlbumMonthPages::monthAt)

    /**
     * Exposed directly from the handler, so the selection is shared with any other holder of the
     * same handler.
     */
    val selectedDate: StateFlow<LocalDate?> = selectedDateHandler.selectedDateFlow

    /**
     * Dates shown by this month's grid; photo, holiday and recommendation lookups are all bounded
     * by it.
     */
    private val gridRange: LocalDateRange = AlbumMonthPages.rangeOf(yearMonth)

    /**
     * Shared eagerly with a replay of one, so attachedPhotos and the combine in uiState reuse one
     * upstream collection and a late collector gets the latest set at once.
     */
    private val selectedCalendarIds: Flow<Set<Long>> =
        getAlbumSelectedCalendarIds()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * 그리드에 노출할 추천 photo, 공휴일을 스트림 형태로 변환한다.
     */
    val uiState: StateFlow<AlbumMonthUiState> = combine(
        attachedPhotos(),
        schedulesInGrid(),
        selectedCalendarIds,
        holidaysInGrid(),
    ) { photosByDate, schedules, selectedIds, holidays ->
        AlbumMonthUiState(
            today = LocalDateSupport.today(),
            photos = photosByDate + buildPhotosFor(photosByDate, schedules, selectedIds),
            holidays = holidays,
        )
    }.stateInViewModel(this, AlbumMonthUiState(today = LocalDateSupport.today()))

    // 그리드 범위 내 사진 조회
    private fun attachedPhotos(): Flow<Map<LocalDate, Photo>> = selectedCalendarIds.flatMapLatest { selectedIds ->
        getRepresentativePhotos.execute(
            GetRepresentativePhotosUseCase.Params(
                dates = gridRange,
                calendarIds = selectedIds.toList(),
            ),
        )
    }

    // 그리드 범위 내 공휴일 조회
    private fun holidaysInGrid(): Flow<Set<LocalDate>> =
        getHolidays.execute(
            GetHolidaysUseCase.Params(gridRange),
        ).onEmpty { emit(emptySet()) }

    /**
     * 사진이 붙지않은 일정에서 추천 photo를 선별한다.
     */
    private fun buildPhotosFor(
        photosByDate: Map<LocalDate, Photo>,
        schedules: List<AlbumSchedule>,
        selectedIds: Set<Long>,
    ): Map<LocalDate, Photo> {
        // An insertion-ordered map, so the first qualifying schedule for a date wins.
        val result = linkedMapOf<LocalDate, Photo>()
        for (item in schedules) {
            // A schedule is skipped if it has no recommended photo, its calendar is not selected,
            // its start falls outside the grid, or its date already has an attached photo or an
            // earlier recommendation; since schedules arrive as current, then previous, then next
            // month, two recommendations on one day keep the current month's one.
            val recommended: RecommendedPhoto = item.recommendedPhoto ?: continue
            if (item.schedule.calendarId !in selectedIds) continue
            // The origin start date decides which cell the recommendation lands in.
            val date = item.schedule.getOriginStartDate()
            if (date.isBefore(gridRange.start) || date.isAfter(gridRange.end)) continue
            if (date in photosByDate || date in result) continue
            // Flagged as recommended so that onDateSelected does not report it as an attached
            // photo.
            result[date] = Photo(
                eventId = item.schedule.eventId,
                fileUrl = recommended.toContentUri(),
                date = date,
                isRecommended = true,
            )
        }
        // Its keys never overlap photosByDate, so adding it in uiState cannot overwrite an
        // attached photo.
        return result
    }

    /**
     * 이번 달과 앞뒤 달, 3개월치 일정을 조회한다.
     */
    private fun schedulesInGrid(): Flow<List<AlbumSchedule>> = combine(
        schedulesForMonth(yearMonth),
        schedulesForMonth(yearMonth.minusMonths(1)),
        schedulesForMonth(yearMonth.plusMonths(1)),
    ) { current, prev, next -> current + prev + next }

    /**
     * 월 범위 내 일정을 조회한다.
     */
    private fun schedulesForMonth(month: YearMonth): Flow<List<AlbumSchedule>> =
        albumScheduleStore.schedulesOf(month)
            .onEmpty { emit(emptyList()) }

    /**
     * 사용자가 그리드 셀을 탭.
     */
    fun onDateSelected(date: LocalDate) {
        // Dates outside the solar range are ignored: nothing is logged and the selection does not
        // change.
        if (!date.isWithinSolarRange()) return
        // Reads the latest emitted state synchronously; the result may be an attached photo, a
        // recommendation or null.
        val photo = uiState.value.photos[date]
        // The action depends on whether the tapped date belongs to this page's month, which is
        // false for leading or trailing days of neighbouring months, and on the photo found.
        AlbumNds.logDualView(
            category = NdsEvents.Category.VIEW,
            action = selectDayAction(YearMonth.from(date) == yearMonth, photo),
        )
        // Only a real attached photo counts here; a recommended photo is passed as no attached
        // photo.
        selectedDateHandler.tapDate(
            date = date,
            hasAttachedPhoto = photo != null && !photo.isRecommended,
        )
    }

    companion object {
        /**
         * Key under which the page index must be supplied in the saved state.
         */
        const val PAGE_ARG = "page"
    }
}
