/*
 * Applies a recommended event to the schedule being edited. The model's content, color, calendar,
 * times, lunar type and sticker are written onto the event returned by copyEvent(), then the
 * target calendar and its default reminders are resolved. The calendar and color comparisons are
 * taken before bindEvent runs, because bindEvent overwrites calendarId and categoryColorId. The
 * result is a copy of ScheduleUiData holding the new event, calendar and reminders, a list of
 * sections for the screen to refresh, and the advanced edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventBindModel
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications
import com.nhn.android.calendar.legacy.model.domain.reminder.toReminders
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class BindRecommendUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val getCalendarSetsReminder: GetCalendarReminderSetsUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : CoroutineDataBindUseCase<RecommendEventBindModel>(dispatcher) {

    // region private function

    private fun bindEvent(data: EventData?, model: RecommendEventBindModel) {
        // All-day events always use the app clock's zone and ignore eventTzId. Timed events use
        // eventTzId when present, otherwise the app zone. The same zone is applied to start and
        // end and is stored as startTimezone.
        val appZone = if (model.isAllDay) {
            AppClock.getClock().zone.id
        } else {
            model.eventTzId ?: AppClock.getClock().zone.id
        }
        // Nothing is written when the event data or its event is null.
        data?.event?.apply {
            content = model.content
            // A missing category color is stored as 0, which firstNonZero treats as having no
            // category color.
            categoryColorId = model.categoryColor?.colorId ?: 0
            calendarId = model.calendarId
            start = model.startDatetime.withTimeZone(TimeZone.getTimeZone(appZone))
            end = model.endDatetime.withTimeZone(TimeZone.getTimeZone(appZone))
            scheduleType = if (model.isAllDay) ScheduleType.ALLDAY else ScheduleType.GENERAL
            // Any lunar type other than the three listed falls back to SOLAR.
            dateType = when (model.lunarType) {
                LunarType.NOT_LUNAR -> EventDateType.SOLAR
                LunarType.LEAP -> EventDateType.LEAP
                LunarType.LUNAR -> EventDateType.LUNAR
                else -> EventDateType.SOLAR
            }
            stickerId = model.stickerId
            startTimezone = appZone
        }
    }

    // endregion private function

    private fun resolveCalendar(
        isCalendarChanged: Boolean,
        model: RecommendEventBindModel,
        data: ScheduleUiData,
    ): Calendar {
        // The repository is queried only when the calendar changed. If it has no calendar for the
        // id, the current calendarInfo is kept.
        return if (isCalendarChanged) {
            val origin = calendarRepository.getCalendarById(model.calendarId)?.toCalendar()
            origin ?: data.calendarInfo
        } else {
            data.calendarInfo
        }
    }

    /**
     * Returns fallback unless it is 0, in which case primary is returned, so a nonzero category
     * color wins over the calendar color. Example: primary 5 and fallback 0 give 5, while primary
     * 5 and fallback 3 give 3.
     */
    private fun firstNonZero(primary: Int, fallback: Int): Int {
        return if (fallback == 0) {
            primary
        } else {
            fallback
        }
    }

    /**
     * A failed reminder lookup yields null, which later clears both the event notifications and
     * the reminder list.
     */
    private fun resolveAlarmSetPair(calendar: Calendar, type: ScheduleType): AlarmSetPair? {
        return getCalendarSetsReminder.getReminderSets(calendar, type).getOrNull()
    }

    override suspend fun execute(parameter: CoroutineDataBindUseCase.Parameter<RecommendEventBindModel>): ScheduleUiData {
        return parameter.data.let { data ->
            val newEventData: EventData? = data.eventDataRef.copyEvent()
            // This must be read before bindEvent, which overwrites calendarId with the model's
            // value.
            val isCalendarChanged = newEventData?.event?.calendarId != parameter.parameter.calendarId
            // This is the effective color before binding: the event's old category color, or the
            // calendar color when that is 0.
            val beforeCalendarColorId = firstNonZero(
                data.calendarInfo.colorId,
                newEventData?.event?.categoryColorId ?: 0,
            )
            bindEvent(newEventData, parameter.parameter)
            val afterCalendar = resolveCalendar(isCalendarChanged, parameter.parameter, data)
            // Worked case: calendar color 5 and old category 0 give a before value of 5. If the
            // model brings category color 3, the after value is 3, so CategoryColor is added to
            // the refresh list.
            val afterCalendarColorId = firstNonZero(
                afterCalendar.colorId,
                newEventData?.event?.categoryColorId ?: 0,
            )
            // The reminder type follows the model's all-day flag, the same rule bindEvent used for
            // scheduleType.
            val reminderSetPair = resolveAlarmSetPair(
                calendar = afterCalendar,
                type = if (parameter.parameter.isAllDay) ScheduleType.ALLDAY else ScheduleType.GENERAL,
            )
            newEventData?.eventNotifications = reminderSetPair?.toNotifications()
            val reminderList = reminderSetPair?.toReminders()

            // The two refresh lists differ only by CategoryColor, which is added when the
            // effective color changed.
            data.copy(
                eventData = newEventData,
                calendar = afterCalendar,
                reminderList = reminderList,
                refreshFields = when (beforeCalendarColorId != afterCalendarColorId) {
                    true -> listOf(
                        RefreshField.DateTime,
                        RefreshField.Content,
                        RefreshField.Sticker,
                        RefreshField.TimeZone,
                        RefreshField.Calendar,
                        RefreshField.ReminderList,
                        RefreshField.CategoryColor,
                    )
                    false -> listOf(
                        RefreshField.DateTime,
                        RefreshField.Content,
                        RefreshField.Sticker,
                        RefreshField.TimeZone,
                        RefreshField.Calendar,
                        RefreshField.ReminderList,
                    )
                },
                categoryColor = parameter.parameter.categoryColor,
                editStatus = data.editStatus.nextStatusWithEdit(),
            )
        }
    }

}
