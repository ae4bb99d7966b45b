package com.naver.android.calendar.core.mobile.domain.ai.usecase

import androidx.annotation.VisibleForTesting
import com.google.ical.values.RRule
import com.naver.android.calendar.core.mobile.domain.ai.exception.InferenceException
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.naver.android.calendar.core.mobile.domain.ai.model.InferEventDataResult
import com.naver.android.calendar.core.mobile.domain.ai.model.InferredEventData
import com.naver.android.calendar.core.mobile.domain.ai.model.InferredEventDataList
import com.naver.android.calendar.core.mobile.domain.ai.model.size
import com.naver.android.calendar.core.mobile.domain.ai.model.take
import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.support.extension.isFalse
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.AdjustRRuleUseCase
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.AdjustStartWithRRuleUseCase
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.ValidateRRuleUseCase
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import com.nhn.android.calendar.core.model.map.MapType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.datetime.lunar.toDatetime
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.Temporal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * AI 이벤트 추론 및 변환을 수행하는 UseCase
 *
 * 자연어 사용자 입력을 받아 AI 추론 레포지토리에 질의하고 데이터를 응답받은 후,
 * [AIEventData] 형식으로 변환한다.
 */
class InferEventDataUseCase @Inject constructor(

    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,

    private val getInferredPlaceResource: GetInferredPlaceResourceUseCase,

    private val getOverlappingData: GetOverlappingDataUseCase,

    /** AI 추론 레포지토리 */
    private val calendarAIRepository: CalendarAIRepository,

    private val calendarRepository: CalendarRepository,

    private val getDefaultScheduleCalendar: GetDefaultScheduleCalendarUseCase,

    private val getCalendarReminder: GetCalendarReminderSetsUseCase,

    private val validateRRule: ValidateRRuleUseCase,

    private val adjustRRule: AdjustRRuleUseCase,

    private val adjustStartWithRRule: AdjustStartWithRRuleUseCase,

) : CoroutinesUseCase<InferEventDataUseCase.Parameters, InferEventDataResult>(defaultDispatcher) {

    /**
     * AI 이벤트 추론 및 변환 프로세스를 실행한다.
     *
     * @param parameters 사용자 입력과 환경 컨텍스트
     * @return 변환된 일정 목록과 추론 결과가 3개를 넘는지 여부
     */
    override suspend fun execute(
        parameters: Parameters,
    ): InferEventDataResult {
        // AI 추론 레포지토리를 통해 추론된 이벤트 데이터 획득
        val eventDataList = calendarAIRepository.inferEventData(
            text = parameters.userInput,
            context = parameters.context
        )

        // 일정을 등록할 캘린더 정보 미리 획득
        val targetCalendar = getTargetCalendar()

        // One failing conversion makes awaitAll rethrow and cancels the others, so the whole call
        // fails with that item's InferenceFailedException. awaitAll keeps input order, so each
        // result's index matches its list position.
        return coroutineScope {
            val requestId = eventDataList.requestId

            // 최대 3개의 이벤트 데이터를 변환하기 위해 코루틴 비동기 처리 수행
            val aiEventDataList = eventDataList.take(3).mapIndexed { index, item ->
                async(defaultDispatcher) {
                    // The target calendar is fetched once, before the fan-out, and every converted
                    // event shares it.
                    toAIEventData(
                        inferredEventData = item,
                        index = index,
                        latitude = parameters.latitude,
                        longitude = parameters.longitude,
                        requestId = eventDataList.requestId,
                        calendarResource = targetCalendar,
                    )
                }
            }.awaitAll()

            // Only the first three items are converted. isSomeEventClipped is true only when the
            // repository returned more than three, for example 5 items give 3 results and true.
            InferEventDataResult(
                requestId = requestId,
                inferredEventData = aiEventDataList,
                isSomeEventClipped = eventDataList.size > 3,
            )
        }
    }

    /**
     * 추론된 데이터를 기반으로 호환 가능한 기기 일정 엔티티를 생성한다.
     */
    private fun createEvent(
        start: Datetime,
        end: Datetime,
        scheduleType: ScheduleType,
        event: InferredEventData,
        calendarResource: CalendarResource,
        rRule: String?,
        repeatEndDate: Datetime?,
    ): Event {
        return Event().apply {
            this.start = start
            this.end = end
            this.scheduleType = scheduleType
            this.content = event.getTitle()
            this.place = event.location
            this.calendarId = calendarResource.calendarId
            this.dateType = event.dateType
            this.repeatCompositionType = when {
                // Kept in step with createRepetition, which returns null for the same null or
                // empty rule.
                rRule.isNullOrEmpty() -> RepeatCompositionType.NONE
                else -> RepeatCompositionType.REPEAT
            }
            this.repeatEndDatetime = repeatEndDate
            // 앱 시계의 시간대 ID 설정
            this.startTimezone = AppClock.getClock().zone.id
            this.endTimezone = AppClock.getClock().zone.id

            event.location?.let {
                this.place = it
            }
        }
    }

    /**
     * 장소 리소스 정보로부터 이벤트 상세 정보(위치) 엔티티를 생성한다.
     */
    private fun createEventDetail(placeResource: PlaceResource?): EventDetail {
        return EventDetail().apply {
            placeResource?.let {
                // Fields stay unset when no place was found, giving an empty detail.
                locationSid = it.code
                mapType = MapType.NAVER
                mapName = it.name
                mapAddress = it.address
                mapTel = it.tel
                mapLatitude = it.latitude
                mapLongitude = it.longitude
            }
        }
    }

    /**
     * 산출된 RRule 문자열을 포함한 반복 정보 엔티티를 생성한다.
     */
    private fun createRepetition(rRule: String?): Repetition? {
        return if (rRule.isNullOrEmpty()) {
            null
        } else {
            Repetition().apply {
                this.rrule = rRule
            }
        }
    }

    /**
     * 일정 유형에 따른 기본 완료 시각을 산출한다.
     */
    private fun getDefaultEndDatetime(scheduleType: ScheduleType, start: Datetime): Datetime {
        // All-day events end at the end of the same day; timed ones end one hour later, so 14:05
        // becomes 15:05.
        return if (scheduleType.isAllDaySchedule()) {
            start.setEndOfDay()
        } else {
            start.plusHours(1)
        }
    }

    /**
     * 추론된 이벤트 데이터에서 완료 시각을 추출한다.
     */
    private fun getEndDateTime(event: InferredEventData): Datetime {
        return when (event.end) {
            is LocalDate -> {
                val localDate = event.end
                DatetimeSupport.fromLocalDate(localDate)
            }

            is LocalDateTime -> {
                // 분을 5분 단위로 내림
                val minute = event.end.minute / 5 * 5
                // Rounds down to a 5-minute step and clears seconds, so 10:37:42 becomes 10:35:00.
                val modifiedLocalDateTime = event.end.withMinute(minute).withSecond(0).withNano(0)
                DatetimeSupport.toDatetime(modifiedLocalDateTime)
            }

            is LunarDatetime -> {
                event.end.toDatetime()
            }

            // 종료 시각 정보가 없는 경우 기본 종료 시간 로직 적용
            else -> {
                // A missing end takes its default from the start, so start and end may come from
                // different types.
                val scheduleType = getScheduleType(event)
                getDefaultEndDatetime(scheduleType, getStartDateTime(event))
            }
        }
    }

    /**
     * 캘린더의 알림 설정 기반 알림 세트 정보를 조회한다.
     */
    private fun getEventNotifications(
        calendarResource: CalendarResource,
        scheduleType: ScheduleType,
    ): ArrayList<EventNotification> {
        // A failed reminder lookup yields no notifications rather than an error.
        val alarmSetPair = getCalendarReminder.getReminderSets(calendarResource.toCalendar(), scheduleType)
            .getOrNull()

        return alarmSetPair?.toNotifications() ?: arrayListOf()
    }

    /**
     * API 응답 내 장소 정보를 기반으로 네이버 지도 장소 리소스를 조회한다.
     */
    private suspend fun getPlaceResource(
        event: InferredEventData,
        latitude: Double?,
        longitude: Double?,
    ): PlaceResource? {
        val location = event.location
        // An empty or null location skips the place search.
        return if (location.isNullOrEmpty()) null
        else getInferredPlaceResource(
            inferredLocation = location,
            isLocationGeographicalName = event.isRegion,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * 추론된 반복 규칙을 검증하고 기기 제약 사항에 맞춰 보정한다.
     */
    private fun getRRule(
        event: InferredEventData,
        start: Datetime,
        scheduleType: ScheduleType,
    ): String? {
        val rRule = event.rrule
        if (rRule.isNullOrEmpty()) return null

        // A rule that does not validate throws IllegalStateException, which toAIEventData wraps.
        if (validateRRule.invokeSafely(rRule).getOrNull().isFalse) {
            error("캘린더에서 지원하지 않는 반복 패턴입니다.")
        }

        // 일정 유형에 맞는 시작 시각 기준으로 RRule 보정
        val start: Temporal = if (scheduleType.isAllDaySchedule()) {
            // All-day events adjust against a LocalDate and timed events against a ZonedDateTime,
            // so the rule is matched in the same form as the start.
            start.toLocalDate()
        } else {
            start.toZonedDateTime()
        }

        // If adjustment fails this returns null, and the event is built without repetition.
        return adjustRRule.invoke(AdjustRRuleUseCase.Parameters(start, rRule)).getOrNull()
    }

    /**
     * RRule 정보에서 종료일을 추출하거나 무한 반복 설정을 부여한다.
     */
    private fun getRepeatEndDate(rrule: String?, scheduleType: ScheduleType, start: Datetime): Datetime? {
        // No rule means an infinite end date, never null.
        if (rrule.isNullOrEmpty()) return SupportDateTime.infiniteDateTime

        // The RRule parser throws on malformed text; that exception is wrapped like any other.
        val rruleObj = RRule(rrule.trim())
        val until = rruleObj.until

        // 종료 조건이 없는 경우 시스템 정의 무한 날짜 반환
        return if (until == null) {
            SupportDateTime.infiniteDateTime
        } else {
            if (scheduleType.isAllDaySchedule()) {
                // RRule months are 1-based while Datetime months are 0-based, so UNTIL month 3
                // becomes 2.
                Datetime(until.year(), until.month() - 1, until.day())
            } else {
                // Timed events keep the start's time of day and take only the date from UNTIL.
                start.clone()
                    .setYear(until.year())
                    .setMonth(until.month() - 1)
                    .setDayOfMonth(until.day())
            }
        }
    }

    /**
     * 날짜 정보 객체 타입에 따라 일정 종류(종일 vs 일반)를 판별한다.
     */
    private fun getScheduleType(event: InferredEventData): ScheduleType {
        // A missing or unrecognised start gives GENERAL, even though its start falls back to
        // today's date.
        return if (event.start is LocalDate || event.start is LunarDatetime) {
            ScheduleType.ALLDAY
        } else {
            ScheduleType.GENERAL
        }
    }

    /**
     * 추론된 이벤트 데이터에서 시작 시각 정보를 추출한다.
     */
    private fun getStartDateTime(event: InferredEventData): Datetime {
        return when (event.start) {
            is LocalDate -> {
                val localDate = event.start
                DatetimeSupport.fromLocalDate(localDate)
            }

            is LocalDateTime -> {
                // 분을 5분 단위로 내림
                val minute = event.start.minute / 5 * 5
                val modifiedLocalDateTime = event.start.withMinute(minute).withSecond(0).withNano(0)
                DatetimeSupport.toDatetime(modifiedLocalDateTime)
            }

            is LunarDatetime -> {
                val localDate = event.start
                localDate.toDatetime()
            }

            // 시작 정보가 없는 경우 오늘 날짜 기준 처리
            else -> {
                // A missing start uses today, so a missing end then becomes this start plus one
                // hour.
                DatetimeSupport.fromLocalDate(LocalDateSupport.today())
            }
        }
    }

    /**
     * 일정 제목 설정 로직을 수행한다.
     * 제목이 없는 경우 장소를 제목으로 대체 적용하며, 장소조차 없는 경우 빈 문자열을 반환한다.
     */
    private fun InferredEventData.getTitle(): String {
        return when {
            // A non-null title wins even when empty; location is used only when title is null.
            title != null -> title
            location != null -> location
            else -> ""
        }
    }

    /**
     * 단일 `InferredEventData` 항목을 기기 일정 정보 모델인 `AIEventData`로 변환한다.
     *
     * @param inferredEventData AI가 추출한 정보
     * @param index             응답 순서 인덱스
     * @param latitude          장소 검색 기준 위도
     * @param longitude         장소 검색 기준 경도
     * @param requestId         추론 세션 식별자
     * @param calendarResource  저장 대상 캘린더 리소스
     * @return 변환된 `AIEventData`
     * @throws InferenceException.InferenceFailedException 변환에 실패한 경우
     */
    private suspend fun toAIEventData(
        inferredEventData: InferredEventData,
        index: Int,
        latitude: Double?,
        longitude: Double?,
        requestId: String?,
        calendarResource: CalendarResource,
    ): AIEventData = runCatching {
        val scheduleType = getScheduleType(inferredEventData)
        var start = getStartDateTime(inferredEventData)
        var end = getEndDateTime(inferredEventData)

        // 일반 일정에서 시작 시각과 종료 시각이 동일하거나 역전되는 것을 방지
        if (scheduleType.isGeneralTimeScheduleInICal() && start >= end) {
            end = start.plusMinutes(5)
        }

        // The rule is adjusted and its end date derived against the start before the start is
        // moved to match the rule below.
        val rrule = getRRule(
            event = inferredEventData,
            start = start,
            scheduleType = scheduleType
        )
        val repeatEndDate = getRepeatEndDate(
            rrule = rrule,
            scheduleType = scheduleType,
            start = start
        )
        val placeResource = getPlaceResource(
            event = inferredEventData,
            latitude = latitude,
            longitude = longitude
        )

        if (!rrule.isNullOrEmpty()) {
            // The day offset is taken before start changes, so a start moved from Monday to Friday
            // with a two-day span ends on Sunday.
            val signedDaysUntil = start.signedDaysUntil(end)
            val startDate = start.toLocalDate().let { origin ->
                adjustStartWithRRule(AdjustStartWithRRuleUseCase.Parameters(origin, rrule)).getOrNull().let {
                    // A failed adjustment or an unchanged date both give null, which keeps start
                    // and end as they are.
                    if (it == null) null
                    else if (it == origin) null
                    else it
                }
            }
            if (startDate != null) {
                // 보정된 날짜에 맞춰 데이터 동기화
                start = start.clone()
                    .setYear(startDate.year)
                    .setMonth(startDate.monthValue - 1)
                    .setDayOfMonth(startDate.dayOfMonth)

                val endDate = startDate.plusDays(signedDaysUntil.toLong())
                end = end.clone()
                    .setYear(endDate.year)
                    .setMonth(endDate.monthValue - 1)
                    .setDayOfMonth(endDate.dayOfMonth)
            }
        }

        // Passes when repeatEndDate is null or falls on or after start. An UNTIL earlier than the
        // moved start fails here.
        check(repeatEndDate?.isBefore(start) != true) { "반복 종료일이 시작일보다 이전입니다." }

        // Any check failure here, and any exception above, is caught by runCatching and rethrown
        // as InferenceFailedException.
        check(SupportDateTime.isSupported(start, end)) { "캘린더에서 지원하는 날짜 범위가 아닙니다." }

        val eventData = EventData().apply {
            event = createEvent(start, end, scheduleType, inferredEventData, calendarResource, rrule, repeatEndDate)
            eventDetail = createEventDetail(placeResource)
            repetition = createRepetition(rrule)
            // Empty instances instead of null for parts the AI never fills.
            dday = Dday()
            eventNotifications = getEventNotifications(calendarResource, scheduleType)
            files = arrayListOf()
            invitees = arrayListOf()
            repeatException = RepeatException()
        }

        // 기존 일정과의 시간 중첩 여부 확인
        val overLappingData = getOverlappingData(eventData).getOrDefault(emptyList())

        AIEventData(
            id = index,
            eventData = eventData,
            calendar = calendarResource,
            overlappingEvents = overLappingData,
        )
    }.getOrElse { e ->
        Timber.i(e, "추론된 일정 변환 작업 중 알 수 없는 오류가 발생했습니다: ${e.message}")
        // The wrapper gets e's message and e's own cause, not e itself; e appears only in the log.
        throw InferenceException.InferenceFailedException(e.message, e.cause, requestId = requestId)
    }

    /**
     * 일정을 저장할 기본 캘린더 정보를 획득한다.
     */
    @VisibleForTesting
    internal suspend fun getTargetCalendar(): CalendarResource {
        // 기본 일정 캘린더 조회
        getDefaultScheduleCalendar(GetDefaultScheduleCalendarUseCase.Parameter()).getOrNull()?.calendar?.let {
            // The default schedule calendar is tried first, then the writable calendar, then the
            // first active one.
            return it
        }

        // 기본 일정 캘린더가 없는 경우 저장소의 캘린더로 대체
        return calendarRepository.getWritableCalendar() ?: run {
            Timber.i("ai 일정을 등록할 기본 캘린더가 존재하지 않습니다.")
            // With no calendar at all this throws from execute before any conversion starts, so it
            // is not an InferenceException.
            calendarRepository.getActiveCalendars().firstOrNull()
                ?: error("ai 일정을 등록할 수 있는 캘린더가 존재하지 않습니다.")
        }
    }

    /**
     * Convenience overload that builds Parameters and returns the Result produced by the base
     * invoke.
     */
    suspend operator fun invoke(
        userInput: String,
        context: String,
        latitude: Double?,
        longitude: Double?,
    ): Result<InferEventDataResult> = invoke(Parameters(userInput, context, latitude, longitude))

    data class Parameters(
        val userInput: String,
        val context: String,
        val latitude: Double?,
        val longitude: Double?,
    )
}
