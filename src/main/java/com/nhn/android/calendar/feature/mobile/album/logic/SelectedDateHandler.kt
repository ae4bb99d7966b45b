package com.nhn.android.calendar.feature.mobile.album.logic

import com.nhn.android.calendar.core.datetime.YearMonths
import com.nhn.android.calendar.core.datetime.extension.toYearMonth
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Shared by every screen in the same retained activity scope. StateFlows skip equal values. The
 * SharedFlows have no replay and hold one buffered event, dropping the oldest, so tryEmit never
 * suspends or fails. An event sent while nothing collects is lost.
 */
@ActivityRetainedScoped
class SelectedDateHandler @Inject constructor() {
    /** 달력에 현재 표시 중인 달. */
    private val monthState = MutableStateFlow(YearMonths.currentYearMonth())
    val monthFlow: StateFlow<YearMonth> = monthState.asStateFlow()

    private val selectedDateState = MutableStateFlow(LocalDateSupport.today())
    val selectedDateFlow: StateFlow<LocalDate> = selectedDateState.asStateFlow()

    /**
     * 이동 중인 목표 달. [setMonth] 로 지정되고 [updateSelectedDate] 에서 해제된다.
     * null 이면 이동 중이 아니다.
     */
    private val pendingMonthState = MutableStateFlow<YearMonth?>(null)
    val pendingMonthFlow: StateFlow<YearMonth?> = pendingMonthState.asStateFlow()

    /**
     * 날짜 탭 이벤트 채널. `StateFlow` 와 달리 같은 값이 연속돼도 매번 방출된다.
     */
    private val dateTapEvents = MutableSharedFlow<AlbumDateTap>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    internal val dateTapFlow: SharedFlow<AlbumDateTap> = dateTapEvents.asSharedFlow()

    // 중복 제거 없이 매번 방출되는 날짜 요청 채널. [requestToday] 가 사용한다.
    private val dateRequests = MutableSharedFlow<LocalDate>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val dateRequestFlow: SharedFlow<LocalDate> = dateRequests.asSharedFlow()

    private val highlightedDateState = MutableStateFlow<LocalDate?>(null)
    val highlightedDateFlow: StateFlow<LocalDate?> = highlightedDateState.asStateFlow()

    /**
     * 선택 날짜로 스크롤하도록 요청하는 채널([scrollToSelectedDate]).
     */
    private val dateScrollEvents = MutableSharedFlow<LocalDate>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val dateScrollFlow: SharedFlow<LocalDate> = dateScrollEvents.asSharedFlow()

    /** [attachDate] 에서만 방출하는 채널. */
    private val attachEvents = MutableSharedFlow<AttachedDateAlign>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    internal val attachFlow: SharedFlow<AttachedDateAlign> = attachEvents.asSharedFlow()

    /**
     * [selectAttachedDate] 로 지정되고 [clearAttachedDate] 로 해제되는 날짜.
     */
    private val attachedDateState = MutableStateFlow<LocalDate?>(null)
    val attachedDateFlow: StateFlow<LocalDate?> = attachedDateState.asStateFlow()

    /** 달을 바꾸고 이동 목표 달로 표시한다. */
    fun setMonth(month: YearMonth) {
        // The pending target is set before the month, so a collector that reacts to the new month
        // can already read the target.
        pendingMonthState.update { month }
        monthState.update { month }
    }

    /** 선택된 날을 갱신한다. 이동 중 표시는 해제한다([pendingMonthFlow]). */
    fun updateSelectedDate(date: LocalDate) {
        // The pending target is cleared before the date changes, so collectors of the selected
        // date never see a stale target.
        pendingMonthState.update { null }
        selectedDateState.update { date }
    }

    /** 하이라이트 날짜를 갱신한다. */
    fun setHighlightedDate(date: LocalDate?) {
        highlightedDateState.update { date }
    }

    /**
     * 선택 날짜를 바꾸고, 그 날짜가 다른 달이면 달도 그 달로 옮긴다.
     */
    fun selectDate(date: LocalDate) {
        updateSelectedDate(date)
        updateMonth(date)
    }

    /** 날짜를 선택하고 탭 이벤트를 방출한다. */
    fun tapDate(date: LocalDate, hasAttachedPhoto: Boolean) {
        selectDate(date)
        dateTapEvents.tryEmit(AlbumDateTap(date, hasAttachedPhoto))
    }

    /**
     * 날짜를 선택하고 [attachFlow] 로 정렬 이벤트를 방출한다.
     */
    fun attachDate(date: LocalDate, hasImage: Boolean) {
        // 선택 전에 현재 달과 다른 달인지 확인한다.
        val monthChanged = date.toYearMonth() != monthFlow.value
        // This must run after monthChanged is computed. selectDate moves the month to the date's
        // month, so a check done afterwards would always be false.
        selectDate(date)
        attachEvents.tryEmit(AttachedDateAlign(date, hasImage, monthChanged))
    }

    /** 날짜를 선택하고 [attachedDateFlow] 의 날짜로 지정한다. */
    fun selectAttachedDate(date: LocalDate) {
        selectDate(date)
        attachedDateState.update { date }
    }

    /** [attachedDateFlow] 의 날짜를 해제한다. */
    fun clearAttachedDate() {
        attachedDateState.update { null }
    }

    fun scrollToSelectedDate() {
        val date = selectedDateFlow.value
        // The month moves first, so the page holding the date is current when the scroll event
        // arrives.
        updateMonth(date)
        dateScrollEvents.tryEmit(date)
    }

    /** 오늘을 선택하고 날짜 요청을 방출한다. */
    fun requestToday() {
        // Today is read once, so the selected date and the emitted date match even across
        // midnight.
        val today = LocalDateSupport.today()
        selectDate(today)
        dateRequests.tryEmit(today)
    }

    // 날짜의 달이 현재 달과 다를 때만 달을 바꾼다.
    private fun updateMonth(date: LocalDate) {
        val dateMonth = date.toYearMonth()
        // The month changes only when the date falls outside the current month. Otherwise the
        // visible month stays as it is.
        if (dateMonth != monthFlow.value) {
            monthState.update { dateMonth }
        }
    }

}
