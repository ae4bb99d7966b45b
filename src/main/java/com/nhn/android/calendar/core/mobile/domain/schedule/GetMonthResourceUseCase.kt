package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.datetime.extension.orMaxDateTime
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventAppDelegator
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.event.EventRepository
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.lunar.LunarRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.GetExDatesUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.annual.toSimpleScheduleResource
import com.nhn.android.calendar.core.model.date.YearRange
import com.nhn.android.calendar.core.model.date.toSimpleScheduleResource
import com.nhn.android.calendar.core.model.repeat.RRuleResource
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.isAnniversary
import com.nhn.android.calendar.core.model.schedule.isHabit
import com.nhn.android.calendar.core.model.schedule.isSolarDateType
import com.nhn.android.calendar.core.model.schedule.isTodo
import com.nhn.android.calendar.core.model.setting.UserData
import com.nhn.android.calendar.core.model.todo.toSimpleScheduleResources
import java.time.ZoneOffset
import java.time.temporal.Temporal
import javax.inject.Inject

/**
 * - 월간 데이터를 가져와서 가공하는 usecase
 * - 모든 데이터를 기간 단위로 쿼리하기 때문에 주 단위로 쪼개는 작업이 필요함.
 * - repeat
 * - annual
 * - lunar
 * - todo
 * - event
 */
class GetMonthResourceUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val configurationRepository: ConfigurationRepository,
    private val parseRRule: ParseRRuleUseCase,
    private val getExDates: GetExDatesUseCase,
    private val splitByWeek: SplitByWeekUseCase,
    private val checkHabitComplete: CheckHabitCompleteUseCase,
    private val habitRepository: HabitRepository,
    private val annualEventRepository: AnnualEventRepository,
    private val lunarRepository: LunarRepository,
    private val timeZoneRepository: TimeZoneRepository,
    private val todoCalendarRepository: TodoCalendarRepository,
    private val todoRepository: TodoRepository,
    private val eventRepository: EventRepository,
    private val annualEventAppDelegator: AnnualEventAppDelegator,
    private val stickerRepository: StickerRepository,
    private val settingRepository: SettingRepository,
) {

    /**
     * Builds the input that parseRRule expects. A null until becomes the maximum date-time through
     * orMaxDateTime, so an open-ended rule has no upper bound. A null zoneId falls back to UTC,
     * and only the LEAP date type marks the rule as leap.
     */
    private fun SimpleScheduleResource.toRRuleResource(exDates: List<Temporal>) = RRuleResource(
        rRule = rRule,
        exDates = exDates,
        start = start,
        end = end,
        until = until.orMaxDateTime(),
        isAnniversary = isAnniversary,
        isSolar = isSolarDateType,
        zoneId = zoneId ?: ZoneOffset.UTC,
        isLeap = dateType == EventDateType.LEAP,
    )

    /**
     * Returns annual events as schedule resources, refreshing the stored annual data first
     * whenever a time zone is known.
     */
    private fun getAnnualEventResources(
        range: LocalDateRange,
        refreshAnnual: Boolean,
        includeAnnual: Boolean,
    ): List<SimpleScheduleResource> {
        // Without a time zone id the method returns early, so no refresh happens either.
        val timeZoneId = timeZoneRepository.getTimeZoneId() ?: return emptyList()
        // The refresh runs even when includeAnnual is false, so the stored data stays prepared for
        // later calls that do include annual events.
        prepareAnnualEvents(range, refreshAnnual)
        if (!includeAnnual) return emptyList()
        // Queries every annual type code for the range in the user's time zone and converts each
        // result to the common resource type.
        return annualEventRepository.getAnnualEvents(
            timeZoneId,
            range.start,
            range.end,
            AnnualEventType.getAllTypeCodes(),
        ).map { it.toSimpleScheduleResource() }
    }

    /**
     * Gets the plain calendar schedules for the selected calendars. Repeating entries come back
     * unexpanded and are split out by the caller.
     */
    private fun getScheduleResources(
        range: LocalDateRange,
        includeCompleted: Boolean,
        queryTargetCalendarIds: ArrayList<Long>,
    ): List<SimpleScheduleResource> {
        // repeat를 포함한 일반적인 일정
        return eventRepository.getSchedules(range, queryTargetCalendarIds, includeCompleted)
    }

    private fun getLunarResources(
        range: LocalDateRange,
        includeLunar: Boolean,
    ): List<SimpleScheduleResource> {
        return if (includeLunar) {
            lunarRepository.getLunarResources(range).map { it.toSimpleScheduleResource() }
        } else {
            emptyList()
        }
    }

    private fun getTodoResources(
        range: LocalDateRange,
        includeTodo: Boolean,
        includeTodoCompleted: Boolean,
    ): List<SimpleScheduleResource> {
        // The conversion also runs on the empty list, which yields an empty result.
        return (
            if (includeTodo) {
                todoRepository.getTodoResources(
                    range,
                    includeTodoCompleted,
                )
            } else {
                emptyList()
            }
            ).toSimpleScheduleResources()
    }

    private fun prepareAnnualEvents(range: LocalDateRange, refreshAnnual: Boolean) {
        // Covers every year from the range's start through its end, so a range that crosses a year
        // boundary refreshes both years.
        val yearRange = YearRange(range.start.year, range.end.year)
        return annualEventAppDelegator.refreshAnnualEvents(yearRange, refreshAnnual)
    }

    /**
     * Turns each repeating schedule into one resource per occurrence that falls in range, each
     * with its own start, end and completion state.
     */
    private fun expandRepeatedSchedules(
        range: LocalDateRange,
        schedules: List<SimpleScheduleResource>,
        habitCompleteVisible: Boolean,
    ): List<SimpleScheduleResource> {
        val result = arrayListOf<SimpleScheduleResource>()

        // Excluded dates are fetched per schedule from its id, habit flag, start and zone, with
        // habitCompleteVisible also passed in.
        schedules.forEach { resource ->
            val exDates = getExDates.getExDates(
                resource.eventId,
                resource.isHabit,
                resource.start,
                resource.zoneId,
                habitCompleteVisible,
            )

            val rRuleResource = resource.toRRuleResource(exDates)
            // Produces the occurrence ranges of the rule within the queried range. An empty result
            // adds nothing for this schedule.
            val ranges = parseRRule.parse(range, rRuleResource)

            // Completed dates are read only for habits, and other schedules get an empty list.
            val habitCompletedDates = if (resource.isHabit) {
                habitRepository.getExDates(resource.eventId)
            } else {
                emptyList()
            }

            // Each occurrence copies the original resource. isCompleted is decided per occurrence
            // from the habit's completed dates, so one habit can be complete on some days and not
            // on others.
            ranges.forEach { scheduleRange ->
                resource.copy(
                    start = scheduleRange.start,
                    end = scheduleRange.end,
                    isCompleted = checkHabitComplete.isHabitCompletedInRange(
                        resource.isHabit,
                        resource.isCompleted,
                        habitCompletedDates,
                        scheduleRange,
                    ),
                ).apply {
                    result.add(this)
                }
            }
        }

        return result
    }

    /**
     * Replaces a non-default sticker id with the repository's resource id, keeping the original id
     * when the lookup returns null.
     */
    private fun applySticker(resource: SimpleScheduleResource): SimpleScheduleResource {
        return if (StickerUtils.isDefaultSticker(resource.stickerId)) {
            resource
        } else {
            resource.copy(
                stickerId = stickerRepository.getStickerResourceId(resource.stickerId) ?: resource.stickerId,
            )
        }
    }

    /**
     * @param range 쿼리 범위
     * @param userData 사용자 정보 모델 - DB
     * @param refreshAnnual 연간 일정 데이터 갱신 여부
     * @param includeAnnual 연간 일정 포함 여부
     * @param includeLunar 음력 포함 여부
     * @param includeTodo 할일 포함 여부
     * @param includeCompleted 완료된 일정 포함 여부
     * @param habitCompleteVisible 습관에서 정말 완료했는지 기록 활성화
     * @param includeTodoCompleted 완료된 할일 포함 여부
     * @param queryTargetCalendarIds 캘린더 타입별 (내 캘린더 / 체크된 구독 캘린더)
     * @param sorted 쿼리된 데이터 정렬 필요 여부 - DB
     */
    fun getMonthResources(
        range: LocalDateRange,
        userData: UserData = configurationRepository.getUserData(),
        refreshAnnual: Boolean = userData.isShowSolarTerm,
        includeAnnual: Boolean = true,
        includeLunar: Boolean = true,
        includeTodo: Boolean = todoCalendarRepository.isSyncEnabled(),
        includeCompleted: Boolean = userData.isCompleteVisible,
        habitCompleteVisible: Boolean = userData.isHabitCompleteVisible,
        includeTodoCompleted: Boolean = settingRepository.isTodoCompleteVisible,
        queryTargetCalendarIds: ArrayList<Long> = calendarRepository.getCalendarIds(),
        sorted: Boolean = true,
    ): List<SimpleScheduleResource> {
        // Annual events are fetched first, so the annual refresh has run before the other sources
        // are read.
        val annualResources = getAnnualEventResources(range, refreshAnnual, includeAnnual)
        val todoResources = getTodoResources(range, includeTodo, includeTodoCompleted)
        val lunarResources = getLunarResources(range, includeLunar)
        val scheduleResources = getScheduleResources(range, includeCompleted, queryTargetCalendarIds)

        // 반복 일정
        val repeatedSchedules = scheduleResources.filter { it.isRepeat }
        // Single schedules are used as they are, while repeating ones go through expansion.
        val singleSchedules = scheduleResources.filterNot { it.isRepeat }
        // 반복일정 expand
        val expandedSchedules =
            expandRepeatedSchedules(range, repeatedSchedules, habitCompleteVisible)

        val concat = buildList {
            addAll(annualResources)
            addAll(todoResources)
            addAll(lunarResources)
            addAll(singleSchedules)
            addAll(expandedSchedules)
        }

        // Unsorted output skips sticker resolution and week splitting as well as ordering.
        if (!sorted) return concat

        val result = arrayListOf<SimpleScheduleResource>()
        concat.map { resource ->
            applySticker(resource)
        }.forEach { resource ->
            if (resource.isTodo) {
                result.add(resource)
            } else {
                val split = splitByWeek.splitByWeek(resource, range)
                result.addAll(split)
            }
        }
        // 정렬
        result.sortWith(getComparator())

        return result
    }
}
