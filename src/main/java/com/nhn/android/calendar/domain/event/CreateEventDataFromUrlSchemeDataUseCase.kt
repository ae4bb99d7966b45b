/*
 * Turns the data carried by a URL scheme (UrlSchemeData) into an EventData for the schedule detail
 * screen. execute builds an Event from the link's title, times, location, lunar flag and repeat
 * rule. It fills an EventDetail with the description and scrap link, and parses the extra e-mail
 * text into invitees. The calendar id comes from the visible-only calendar preference, falling
 * back to the repository's default calendar when that preference is -1. A usable rrule yields a
 * Repetition whose UNTIL date sets the repeat end. Without one, the repeat end comes from
 * GetRepeatEndDateOfNonRepeatEventUseCase. createEventDataFromUrlScheme is the entry point,
 * running execute through invokeSafely.
 */
package com.nhn.android.calendar.domain.event

import android.text.TextUtils
import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer
import android.widget.Toast

import com.google.ical.values.RRule
import com.nhn.android.calendar.core.common.support.util.EmailUtil
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.domain.repeat.RepeatUtils
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.deeplink.UrlSchemeData
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetRepeatEndDateOfNonRepeatEventUseCase
import com.nhn.android.calendar.core.model.map.MapType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.invitee.ui.Rfc822Validator
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.exception.ErrorCode
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.ui.AppToast

import javax.inject.Inject

class CreateEventDataFromUrlSchemeDataUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val getRepeatEndDateOfNonRepeatEvent: GetRepeatEndDateOfNonRepeatEventUseCase,
) : UseCase<CreateEventDataFromUrlSchemeDataUseCase.Parameters, EventData>() {

    /**
     * The validator is built for the signed-in user's domain. It first fixes up the raw text,
     * which is then tokenized into the set. Afterwards, every token whose address the validator
     * rejects is dropped. Removal goes through the iterator so the set can be pruned while it is
     * walked, and the LinkedHashSet keeps tokens in input order.
     */
    private fun parseRfc822Addresses(str: String?): LinkedHashSet<Rfc822Token> {
        val validator = Rfc822Validator(EmailUtil.getDomain(AuthHelper.getAuth().userId))
        val result: LinkedHashSet<Rfc822Token> = LinkedHashSet<Rfc822Token>()
        Rfc822Tokenizer.tokenize(validator.fixText(str), result)
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            if (!validator.isValid(iterator.next().address)) {
                iterator.remove()
            }
        }
        return result
    }

    private val calendarIdOrDefault: Long
        get() {
            var calendarId = NaverCalendarInfo.getVisibleOnlyCalendarPrefs()
            // -1 means no visible-only calendar is stored, so the repository's default calendar id
            // is used instead.
            if (calendarId == -1L) {
                calendarId = calendarRepository.getDefaultCalendarId()
            }
            return calendarId
        }

    /**
     * Rounds down, not to the nearest multiple: 37 becomes 35, 39 becomes 35, and 40 stays 40.
     */
    private fun roundToMultipleOfFive(minute: Int): Int {
        if (minute % 5 == 0) {
            return minute
        }
        return (minute / 5) * 5
    }

    private fun resolveEventDateType(data: UrlSchemeData, datetime: Datetime): EventDateType {
        return when {
            // A lunar link gives LEAP only when the start converts to a leap lunar date. A
            // conversion returning null also ends in LUNAR, and non-lunar links are always SOLAR.
            data.isLunar -> {
                if (datetime.toLunarDatetime()?.isLeap == true) {
                    EventDateType.LEAP
                } else {
                    EventDateType.LUNAR
                }
            }

            else -> {
                EventDateType.SOLAR
            }
        }
    }

    private fun createInvitees(rfc822: String?): ArrayList<Invitee> {
        val invitees = arrayListOf<Invitee>()
        if (TextUtils.isEmpty(rfc822)) {
            return invitees
        }

        val token = parseRfc822Addresses(rfc822)
        // More than 100 parsed addresses shows the exceed-invitable-users toast and returns an
        // empty list, dropping every address, not just the excess.
        if (token.size > 100) {
            AppToast.showToastTextWithDuration(ErrorCode.EXCEED_INVITABLE_USERS.defaultMessage, Toast.LENGTH_SHORT)
            return invitees
        }

        token.forEach { element ->
            var displayName = element.name
            val address = element.address
            // With no display name, the text before the first @ is used, so name@domain gives
            // name. An address with no @, or one starting with @, gets an empty name.
            if (TextUtils.isEmpty(displayName)) {
                if (TextUtils.indexOf(address, "@") > 0) {
                    displayName = TextUtils.split(address, "@")[0]
                } else {
                    displayName = ""
                }
            }
            invitees.add(Invitee(displayName, address))
        }
        return invitees
    }

    private fun createRepetition(data: UrlSchemeData): Repetition? {
        var result: Repetition? = null
        // A Repetition is made only for a non-empty rrule for which RepeatUtils.getRecur returns
        // non-null. Otherwise the result is null, and execute then treats the event as
        // non-repeating.
        if (data.rrule.isNotEmpty()) {
            val recur = RepeatUtils.getRecur(data.rrule)
            if (recur != null) {
                result = Repetition()
                result.rrule = data.rrule
            }
        }
        return result
    }

    private fun resolveScheduleType(
        data: UrlSchemeData,
        argument: ScheduleDetailArgument,
    ): ScheduleType = when {
        // The argument's anniversary flag takes precedence over the link's all-day flag; anything
        // else is GENERAL.
        argument.isAnniversary -> ScheduleType.ANNIVERSARY
        data.isAllDay -> ScheduleType.ALLDAY
        else -> ScheduleType.GENERAL
    }

    override fun execute(parameters: Parameters): EventData {
        val result = EventData()
        val repetition = createRepetition(parameters.urlSchemeData)
        val event = Event().apply {
            content = parameters.urlSchemeData.title
            calendarId = calendarIdOrDefault
            startDatetime = Datetime(parameters.urlSchemeData.beginTime)
            endDatetime = Datetime(parameters.urlSchemeData.endTime)
            // Both minutes are rounded down to a multiple of five before dateType is resolved from
            // the start. For example, 10:07 to 10:58 becomes 10:05 to 10:55.
            startDatetime.minute = roundToMultipleOfFive(startDatetime.minute)
            endDatetime.minute = roundToMultipleOfFive(endDatetime.minute)
            startTimezone = AppClock.getZoneId()
            dateType = resolveEventDateType(parameters.urlSchemeData, startDatetime)
            scheduleType = resolveScheduleType(parameters.urlSchemeData, parameters.argument)
            place = parameters.urlSchemeData.eventLocation

            if (repetition != null) {
                repeatCompositionType = RepeatCompositionType.REPEAT
                this.repetition = repetition
                // The rule's UNTIL date becomes the repeat end, with its month passed to Datetime
                // reduced by one. A rule without UNTIL, or one that RRule throws on, leaves the
                // repeat end infinite.
                repeatEndDatetime = try {
                    RRule(repetition.rrule).until?.run {
                        Datetime(year(), month() - 1, day())
                    } ?: SupportDateTime.infiniteDateTime
                } catch (e: Exception) {
                    SupportDateTime.infiniteDateTime
                }
            } else {
                // A non-repeating event takes its repeat end from a clone of the end time, using
                // the schedule type resolved just above.
                repeatEndDatetime = DatetimeSupport.fromZonedDateTime(
                    getRepeatEndDateOfNonRepeatEvent.getRepeatEndDate(endDatetime.clone().toZonedDateTime(), scheduleType)
                )
            }
        }
        result.event = event
        result.eventDetail = EventDetail().apply {
            memoContent = parameters.urlSchemeData.description
            // The location and map fields get fixed values: sid "-1", map type NONE and both
            // coordinates 0.0.
            locationSid = "-1"
            mapType = MapType.NONE
            mapLatitude = 0.0
            mapLongitude = 0.0
            scrapLink = parameters.urlSchemeData.scrapLink
            scrapTitle = parameters.urlSchemeData.scrapTitle
        }
        result.invitees = createInvitees(parameters.urlSchemeData.extraEmail)
        // This repetition is null when the link has no usable rrule, the same value the event
        // itself received.
        result.repetition = repetition
        return result
    }

    fun createEventDataFromUrlScheme(
        urlSchemeData: UrlSchemeData,
        argument: ScheduleDetailArgument,
    ): Result<EventData> = invokeSafely(Parameters(urlSchemeData, argument))

    data class Parameters(
        val urlSchemeData: UrlSchemeData,
        val argument: ScheduleDetailArgument,
    )
}
