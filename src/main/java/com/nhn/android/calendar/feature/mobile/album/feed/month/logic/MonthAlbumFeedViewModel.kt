/*
 * Builds the month photo feed state and tells the view where to scroll. uiState combines the
 * handler's month with the selected calendar ids and reloads photos for that month's range on each
 * change, cancelling any earlier load. Each loaded state may reselect a focus date and queue a
 * scroll target before it is emitted. The coroutines started in init turn handler events into item
 * indexes sent through one conflated channel. The view reports its position through
 * updateScrollIndex, and the date at that position goes back to the handler as the highlighted
 * date.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotosUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase
import com.nhn.android.calendar.feature.mobile.album.logic.AttachedDateAlign
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler
import com.nhn.android.calendar.feature.mobile.album.logic.resolveFocusDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 월간 피드 상태
 */
@HiltViewModel
class MonthAlbumFeedViewModel @Inject constructor(
    private val selectedDateHandler: SelectedDateHandler,
    getAlbumSelectedCalendarIds: GetAlbumSelectedCalendarIdsUseCase,
    private val getAlbumPhotos: GetAlbumPhotosUseCase,
) : ViewModel() {

    /**
     * Snapshot of the last load, read and replaced by onPhotosChanged to tell a calendar change
     * within the same month apart from a month change.
     */
    private var previousPhotoDates: MonthPhotoDates? = null

    val uiState: StateFlow<MonthAlbumFeedUiState> = combine(
        selectedDateHandler.monthFlow,
        getAlbumSelectedCalendarIds(),
    ) { yearMonth, calendarIds -> yearMonth to calendarIds }
        .flatMapLatest { (yearMonth, calendarIds) ->
            getAlbumPhotos
                .execute(GetAlbumPhotosUseCase.Params(monthRange(yearMonth), calendarIds.toList()))
                .map { photos ->
                    val uiState = MonthAlbumFeedUiState.create(yearMonth, photos)
                    // This runs inside map, before the state is emitted, so uiState.value still
                    // holds the old state here; that is why the new state is passed to
                    // scrollToDate explicitly.
                    onPhotosChanged(yearMonth, calendarIds, uiState)
                    uiState
                }
        }
        .onEach(::applyScrollIndex)
        .stateInViewModel(this, MonthAlbumFeedUiState.Loading)

    /**
     * CONFLATED keeps only the newest unread target, so send never suspends and a newer target
     * replaces one the view has not taken yet.
     */
    private val scrollChannel = Channel<MonthAlbumFeedScrollTarget>(Channel.CONFLATED)

    /**
     * Built with receiveAsFlow, so each target reaches only one collector.
     */
    val scrollTargets: Flow<MonthAlbumFeedScrollTarget> = scrollChannel.receiveAsFlow()

    /**
     * Last index reported by the view; until the first report, the highlight is the date of item
     * 0.
     */
    private val scrollIndex = MutableStateFlow(0)

    /**
     * Each call only launches a collector in viewModelScope and returns, so all five run
     * concurrently until the ViewModel is cleared.
     */
    init {
        scrollToStartFocusDate()
        scrollToTappedDate()
        scrollToAlignedDate()
        scrollToAttachedDate()
        scrollToToday()
    }

    /**
     * 시작 포커스 날짜가 속한 월의 사진 로딩이 완료되면 스크롤 애니메이션 없이 해당 날짜로 이동한 뒤 기준 날짜를 초기화한다.
     *
     * 첫 번째 시작 포커스 날짜에 대해서만 한 번 수행된다.
     */
    private fun scrollToStartFocusDate() {
        viewModelScope.launch {
            val attachedDate = selectedDateHandler.attachedDateFlow.filterNotNull().first()
            val targetMonth = YearMonth.from(attachedDate)
            // Suspends until a state for the attached date's month arrives, even if other months
            // load first.
            val monthUi = uiState.first { it.isInMonth(targetMonth) }
            // Tries the exact date, then the focus date chosen among the month's dates, then 0; a
            // non-Photos state also gives 0.
            val index = when (monthUi) {
                is MonthAlbumFeedUiState.Photos -> monthUi.indexOfDate(attachedDate)
                    ?: monthUi.indexOfDate(resolveFocusDate(targetMonth, monthUi.getDates()))
                else -> null
            } ?: 0
            scrollChannel.send(MonthAlbumFeedScrollTarget(index, false))
            selectedDateHandler.clearAttachedDate()
        }
    }

    private fun scrollToTappedDate() {
        viewModelScope.launch {
            // Taps on dates without a photo are ignored. Each scroll uses whatever uiState.value
            // holds then, so nothing scrolls while it is Loading.
            selectedDateHandler.dateTapFlow
                .filter { it.hasAttachedPhoto }
                .collectLatest { tap ->
                    scrollToDate(tap.date, uiState.value)
                }
        }
    }

    private fun scrollToToday() {
        viewModelScope.launch {
            selectedDateHandler.dateRequestFlow.collectLatest { date ->
                scrollToDate(date, uiState.value)
            }
        }
    }

    private fun scrollToAlignedDate() {
        viewModelScope.launch {
            selectedDateHandler.dateScrollFlow.collectLatest { date ->
                scrollToDate(date, uiState.value)
            }
        }
    }

    private fun scrollToAttachedDate() {
        viewModelScope.launch {
            // A null result means nothing is sent for this date.
            selectedDateHandler.attachFlow.collectLatest { date ->
                resolveWithoutAttachedPhoto(date)?.let { index ->
                    scrollChannel.send(MonthAlbumFeedScrollTarget(index, false))
                    return@collectLatest
                }
            }
        }
    }

    /**
     * 월 또는 선택된 캘린더가 바뀌어 사진 목록이 갱신되면 선택 날짜를 갱신해야 하는지 판단한다.
     *
     * 갱신이 필요하면 월의 포커스 날짜를 선택하고 피드를 해당 날짜 위치로 스크롤한다.
     */
    private suspend fun onPhotosChanged(
        yearMonth: YearMonth,
        calendarIds: Set<Long>,
        uiState: MonthAlbumFeedUiState,
    ) {
        val dates = uiState.getDates()
        val prevPhotoDates = previousPhotoDates
        previousPhotoDates = MonthPhotoDates(
            yearMonth = yearMonth,
            calendarIds = calendarIds,
            dates = dates,
        )
        // The snapshot is replaced before deciding, so every load updates it, even one that leaves
        // the selection alone.
        if (!shouldUpdateSelectedDate(yearMonth, calendarIds, dates, prevPhotoDates)) return

        val focusDate = resolveFocusDate(yearMonth, dates)
        selectedDateHandler.selectDate(focusDate)
        scrollToDate(focusDate, uiState)
    }

    private fun shouldUpdateSelectedDate(
        yearMonth: YearMonth,
        calendarIds: Set<Long>,
        dates: Set<LocalDate>,
        prevPhotoDates: MonthPhotoDates?,
    ): Boolean {
        // A pending month that matches the loaded month always forces a reselect.
        if (selectedDateHandler.pendingMonthFlow.value == yearMonth) {
            return true
        }

        // The first load, or a different month, keeps the selection.
        if (prevPhotoDates == null || prevPhotoDates.yearMonth != yearMonth) {
            return false
        }

        // Same month and same calendars, for example a refreshed photo list, keeps the selection.
        if (prevPhotoDates.calendarIds == calendarIds) {
            return false
        }

        val selectedDate = selectedDateHandler.selectedDateFlow.value
        // After a calendar change, the code reselects only if the selected date had photos before
        // and has none now. Example: the 10th is selected, and unchecking a calendar removes its
        // last photos, so the focus date is selected instead.
        return selectedDate in prevPhotoDates.dates && selectedDate !in dates
    }

    /**
     * Suspends until some Photos state contains the date and returns its index. It never returns
     * if no state ever does.
     */
    private suspend fun awaitAttachedPhoto(date: LocalDate): Int = uiState
        .filterIsInstance<MonthAlbumFeedUiState.Photos>()
        .mapNotNull { it.indexOfDate(date) }
        .first()

    /**
     * 다른 월 사진을 따라가지 않고 착륙할 인덱스를 반환한다.
     * - 해당 날짜의 사진이 없으면 월이 바뀐 경우 0, 아니면 null
     */
    private suspend fun resolveWithoutAttachedPhoto(attachment: AttachedDateAlign): Int? {
        val targetMonth = YearMonth.from(attachment.date)
        val monthUi = uiState.first { it.isInMonth(targetMonth) }
        // If the date has no photo, the result is 0 when monthChanged is true and null otherwise.
        return (monthUi as? MonthAlbumFeedUiState.Photos)?.indexOfDate(attachment.date)
            ?: 0.takeIf { attachment.monthChanged }
    }

    /**
     * 현재 스크롤 위치가 가리키는 날짜를 [SelectedDateHandler.setHighlightedDate]로 전달한다.
     *
     * 사진 상태가 아니면 null을 전달한다.
     */
    private fun applyScrollIndex(uiState: MonthAlbumFeedUiState) {
        // Any state that is not Photos passes null, which clears the highlight.
        val date = (uiState as? MonthAlbumFeedUiState.Photos)
            ?.dateAt(scrollIndex.value)
        selectedDateHandler.setHighlightedDate(date)
    }

    private suspend fun scrollToDate(
        targetDate: LocalDate,
        uiState: MonthAlbumFeedUiState,
    ) {
        // Nothing is sent unless the state is Photos; a date with no photos scrolls to index 0.
        val state = uiState as? MonthAlbumFeedUiState.Photos ?: return
        val index = state.indexOfDate(targetDate) ?: 0
        scrollChannel.send(MonthAlbumFeedScrollTarget(index, false))
    }

    fun updateScrollIndex(index: Int) {
        scrollIndex.value = index
        // Applies the new index to the current state right away, so the highlight follows the
        // scroll without waiting for another load.
        applyScrollIndex(uiState.value)
    }

    private data class MonthPhotoDates(
        val yearMonth: YearMonth,
        val calendarIds: Set<Long>,
        val dates: Set<LocalDate>,
    )

    companion object {
        /**
         * Both ends come from YearMonth, so February 2024 gives the 1st through the 29th.
         */
        fun monthRange(yearMonth: YearMonth): LocalDateRange {
            return LocalDateRange.of(
                yearMonth.atDay(1),
                yearMonth.atEndOfMonth(),
            )
        }
    }
}
