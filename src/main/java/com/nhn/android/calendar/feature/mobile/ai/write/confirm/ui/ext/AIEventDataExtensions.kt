/*
 * Converts an AI-produced event into the ScheduleCardModel shown on the confirm screen.
 * toScheduleCardModel is the entry point: it calls private builders for the title, detail text,
 * two-line time column, category color, repeat description, overlap warnings and calendar info,
 * and each builder reads the wrapped EventData. The builders sort the event into one of four cases
 * with isAllDay, isAllDayMultiDay, isTimedMultiDay and isTimedSameDay, which check the schedule
 * type and compare the start and end dates. They then format through the shared formatters at the
 * bottom of the file. toScheduleCardModel and getCalendarInfo are @Composable because they use
 * stringResource, so they must be called during composition.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ext

import android.content.Context
import android.text.format.DateFormat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.core.common.support.extension.ellipsizeSafely
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.toLunarDatetimeOrNull
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.getEndDate
import com.nhn.android.calendar.core.model.schedule.getEndDateTime
import com.nhn.android.calendar.core.model.schedule.getStartDate
import com.nhn.android.calendar.core.model.schedule.getStartDateTime
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.CalendarInfo
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.ScheduleCardModel
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.datetime.toLocalDateTimeInZone
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import com.nhn.android.calendar.legacy.ui.R as LegacyR
import com.nhn.android.calendar.legacy.ui.repeat.RepeatMessageUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import timber.log.Timber

/**
 * A missing event content becomes an empty string before it goes through
 * ScheduleUiFilter.getContent. Every other part of the card comes from one builder per field.
 */
@Composable
fun AIEventData.toScheduleCardModel(context: Context): ScheduleCardModel {
    val contentText = eventData.event?.content ?: ""
    val scheduleName = ScheduleUiFilter.getContent(context, contentText)
    val scheduleDateTime = buildDetailText(eventData, context)
    val timeColumnInfo = buildTimeColumn(eventData, context)
    val colorCode = getCategoryColor(this)
    val repeatRuleText = buildRepeatText(eventData, context)
    val overlapMessages = buildOverlapMessages(this, context)
    val calendarInfo = getCalendarInfo(this)

    return ScheduleCardModel(
        title = scheduleName,
        scheduleInfo = scheduleDateTime,
        categoryColor = colorCode,
        timeColumnFirstLineHeader = timeColumnInfo.firstLineHeader,
        timeColumnFirstLineContent = timeColumnInfo.firstLineContent,
        timeColumnSecondLineHeader = timeColumnInfo.secondLineHeader,
        timeColumnSecondLineContent = timeColumnInfo.secondLineContent,
        repeatInfo = repeatRuleText,
        conflictInfo = overlapMessages,
        calendarInfo = calendarInfo,
    )
}

/**
 * Resolves the MY-scope calendar prefix through stringResource, which is why this function and its
 * caller are composable. toCalendarInfo prepends the prefix only when the calendar is the default
 * one.
 */
@Composable
private fun getCalendarInfo(data: AIEventData): CalendarInfo {
    val defaultCalendarPrefix = stringResource(CalendarScope.MY.getCalendarPrefixNameResId())
    return data.calendar.toCalendarInfo(defaultCalendarPrefix = defaultCalendarPrefix)
}

/**
 * All-day events get only the all-day message as the first header. Schedule types that are neither
 * all-day nor general timed get an empty column. Timed events show the start time, plus the end
 * time when the event starts and ends on the same date.
 */
private fun buildTimeColumn(data: EventData, context: Context): TimeColumnInfo {
    return when {
        isAllDay(data) -> TimeColumnInfo(firstLineHeader = ResourceUtils.getString(LegacyR.string.allday_msg))
        !data.event.scheduleType.isGeneralTimeScheduleInICal() -> TimeColumnInfo()

        else -> {
            val dateRange = getDateTimeRange(data)
            val start = dateRange.start.toLocalTime()
            val end = dateRange.end.toLocalTime()
            val is24Hour = DateFormat.is24HourFormat(context)
            val (startLabel, startDetail) = toTimeLabels(start, context, is24Hour)
            // For a timed event spanning several dates, the column shows only the start time. The
            // full range is then written by buildDetailText.
            if (isTimedMultiDay(data)) {
                return TimeColumnInfo(
                    firstLineHeader = startLabel,
                    firstLineContent = startDetail,
                )
            }

            val (startTimeLabel, startTimeDetail) = startLabel to startDetail
            // Example in 12-hour mode: 22:00–00:00 gives the midnight meridiem marker as the
            // second header and "12:00" as content. 09:00–10:00 gives an empty header and "10:00".
            // In 24-hour mode, the header is "10:00" and the content is empty.
            val endTimeLabel = when {
                is24Hour -> formatClockTime(end, context, useTwentyFourHour = true)
                spansToMidnight(start, end) -> formatMeridiem(end, context)
                else -> ""
            }
            val endTimeDetail = if (is24Hour) "" else formatClockTime(end, context, useTwentyFourHour = false)

            TimeColumnInfo(
                firstLineHeader = startTimeLabel,
                firstLineContent = startTimeDetail,
                secondLineHeader = endTimeLabel,
                secondLineContent = endTimeDetail,
            )
        }
    }
}

/**
 * Returns a (header, detail) pair. In 24-hour mode this is ("13:05", ""). In 12-hour mode it is
 * the meridiem marker paired with "1:05".
 */
private fun toTimeLabels(time: LocalTime, context: Context, is24Hour: Boolean): Pair<String, String> {
    return if (is24Hour) {
        formatClockTime(time, context, useTwentyFourHour = true) to ""
    } else {
        formatMeridiem(time, context) to formatClockTime(time, context, useTwentyFourHour = false)
    }
}

/**
 * Example: 22:00–00:00 returns true, while 00:00–00:00 and 09:00–10:00 return false.
 */
private fun spansToMidnight(start: LocalTime, end: LocalTime): Boolean {
    return start != LocalTime.MIDNIGHT && end == LocalTime.MIDNIGHT
}

/**
 * Re-localizes the Korean formatters to the device locale. The time column therefore follows the
 * device locale, while formatTime always uses Korean.
 */
private fun formatClockTime(time: LocalTime, context: Context, useTwentyFourHour: Boolean): String {
    val formatter = if (useTwentyFourHour) twentyFourHourFormatter else shortTwelveHourFormatter
    return time.format(formatter.withLocale(context.getLocale()))
}

/**
 * For a timed same-day event, the time is already in the time column, so only the date and place
 * are shown. Every other case gets the full description.
 */
private fun buildDetailText(data: EventData, context: Context): String {
    return if (isTimedSameDay(data)) {
        formatDateWithLocation(data)
    } else {
        buildEventDescription(data, context)
    }
}

private fun buildEventDescription(data: EventData, context: Context): String {
    return buildString {
        val place = data.event?.place ?: ""
        if (data.event.dateType.isLunar()) {
            appendLunarDetail(data, place, context)
        } else {
            appendSolarDetail(data, place, context)
        }
    }
}

/**
 * The first line holds a lunar date only for all-day types, as a range or a single date. Timed
 * lunar events start with the place or nothing. A newline always follows, and then the solar
 * prefix with the solar date or time text, so the second line is present even when the first is
 * empty.
 */
private fun StringBuilder.appendLunarDetail(
    data: EventData,
    place: String,
    context: Context,
) {
    if (isAllDayMultiDay(data)) {
        // When a place follows, the trailing dot of the lunar date is dropped before ", place".
        // Example: "24. 3. 5." without a place, and "24. 3. 5, place" with one.
        val rangeText = formatLunarRange(data, showLunarWithBracket = place.isEmpty())
        if (rangeText.isNotEmpty()) {
            append(rangeText)
        }
    } else if (isAllDay(data)) {
        append(if (data.event.dateType.isLeap()) "윤달 " else "음력 ")
        val lunarText = formatLunarStartDate(data, showLunarWithBracket = place.isEmpty())
        if (lunarText.isNotEmpty()) {
            append(lunarText)
        }
    }

    if (place.isNotEmpty()) {
        // The separator is added only if a lunar date was written. Otherwise the place starts the
        // line.
        if (isNotEmpty()) {
            append(", ")
        }
        append(place)
    }

    append('\n')
    append("양력 ")
    when {
        isAllDayMultiDay(data) -> append(formatAllDayRange(data))
        isTimedMultiDay(data) -> append(formatTimedRangeAcrossDays(data, context))
        isAllDay(data) -> append(formatAllDayDate(data))
        else -> append(formatScheduleRange(data, context))
    }
}

private fun StringBuilder.appendSolarDetail(
    data: EventData,
    place: String,
    context: Context,
) {
    when {
        isAllDayMultiDay(data) -> append(formatAllDayRange(data))
        isTimedMultiDay(data) -> append(formatTimedRangeAcrossDays(data, context))
        isAllDay(data) -> append(formatAllDayDate(data))
        else -> append(formatScheduleRange(data, context))
    }

    if (place.isNotEmpty()) {
        append(", ")
        append(place)
    }
}

/**
 * Returns null when there is no rrule, when the rrule is empty, when the composition type is NONE,
 * or for anniversaries. Otherwise it returns the repeat description, followed by ", end text" when
 * an end condition exists.
 */
private fun buildRepeatText(data: EventData, context: Context): String? {
    val rrule = data.repetition?.rrule ?: return null
    if (rrule.isEmpty() ||
        data.event.repeatCompositionType == RepeatCompositionType.NONE ||
        data.event.scheduleType == ScheduleType.ANNIVERSARY
    ) {
        return null
    }

    val startDateTime = data.event.startDatetime
    val isLunar = !data.event.isSolar

    val repeatModel = RepetitionUiModelConverter.createForEvent(
        rrule,
        data.event.eventId,
        data.event.isAnniversary,
        data.event.start,
    )

    val endDateTime = data.event.repeatEndDatetime
    // An end date counts only when the rule has one and repeatEndDatetime is finite. If the rule
    // has an end but the stored end is infinite, the case is logged and handled as having no end
    // date.
    val hasEndDate = repeatModel.isRepeatEndDateExist && endDateTime != SupportDateTime.infiniteDateTime

    if (repeatModel.isRepeatEndDateExist && endDateTime == SupportDateTime.infiniteDateTime) {
        Timber.i("rrule 종료일은 설정되었지만 repeatEndDate가 무한대인 비정상 케이스 발생. RRule : $rrule")
    }

    // Priority is end date first (converted to lunar for lunar events), then a positive repeat
    // count, then None.
    val repeatEndOption = when {
        hasEndDate && isLunar -> RepeatEndOption.LunarDateEndOption(
            lunarEndDate = LunarDatetimeFactory.toLunar(endDateTime.calendar),
        )

        hasEndDate -> RepeatEndOption.SolarDateEndOption(solarEndDate = endDateTime)
        repeatModel.repeatCount > 0 -> RepeatEndOption.CountEndOption(endCount = repeatModel.repeatCount)
        else -> RepeatEndOption.None
    }

    return buildString {
        append(RepeatMessageUtils.getRepeatDescription(context, repeatModel, startDateTime, isLunar))
        val endText = repeatEndText(option = repeatEndOption)
        if (endText.isNotEmpty()) {
            append(", $endText")
        }
    }
}

/**
 * The when is exhaustive over RepeatEndOption. None yields an empty string, so buildRepeatText
 * adds no suffix.
 */
private fun repeatEndText(option: RepeatEndOption): String {
    return when (option) {
        is RepeatEndOption.CountEndOption -> countEndText(option)
        is RepeatEndOption.LunarDateEndOption -> lunarEndText(option)
        is RepeatEndOption.None -> ""
        is RepeatEndOption.SolarDateEndOption -> solarDateEndText(option)
    }
}

/**
 * @return ex) 12회
 */
private fun countEndText(option: RepeatEndOption.CountEndOption): String {
    return "${option.endCount}회"
}

/**
 * @return ex) 30. 12. 7.(월) 종료
 */
private fun solarDateEndText(option: RepeatEndOption.SolarDateEndOption): String {
    return "${formatDate(option.solarEndDate.toLocalDate())} 종료"
}

/**
 * @return ex) [윤] 30. 11. 7. 종료
 */
private fun lunarEndText(option: RepeatEndOption.LunarDateEndOption): String {
    val lunarEndDt = option.lunarEndDate
    val leftBracket = if (lunarEndDt.isLeap) ResourceUtils.getString(LegacyR.string.leaf_bracket) else ""
    // The default showBracket keeps the trailing dot, as in the documented example.
    val endDateStr = formatLunarDate(lunarEndDt)
    return "$leftBracket$endDateStr 종료"
}

/**
 * The date comes from the zone-converted start, the same source the time column uses.
 */
private fun formatDateWithLocation(data: EventData): String {
    val startDate = getDateTimeRange(data).start.toLocalDate()
    val dateText = formatDate(startDate)
    val place = data.event?.place ?: ""
    return if (place.isNotEmpty()) {
        "$dateText, $place"
    } else {
        dateText
    }
}

/**
 * Returns no messages for all-day events or when nothing overlaps. Otherwise each overlap becomes
 * one line. The start date is shown when this event spans several dates or the overlap does. The
 * end date is shown only when the overlap crosses dates. Same-day example: "오후 2:00 - 오후 3:00
 * 'title' …".
 */
private fun buildOverlapMessages(data: AIEventData, context: Context): List<String> {
    if (isAllDay(data.eventData) || data.overlappingEvents.isEmpty()) {
        return emptyList()
    }

    val isTimedRange = isTimedMultiDay(data.eventData)
    return data.overlappingEvents.map { event ->
        buildString {
            val startDate = event.getStartDate()
            val endDate = event.getEndDate()
            val sameDay = startDate == endDate

            // 시작 날짜: 여러 날에 걸친 일정이거나 다른 날짜일 때 표시
            if (isTimedRange || !sameDay) {
                append(formatDate(startDate))
                append(" ")
            }
            val startTime = event.getStartDateTime().toClockZone().toLocalTime()
            val endTime = event.getEndDateTime().toClockZone().toLocalTime()

            append(formatTime(startTime, context) + " - ")

            // 종료 날짜: 다른 날짜일 때만 표시
            if (!sameDay) {
                append(formatDate(endDate))
                append(" ")
            }

            // 종료 시간
            append(formatTime(endTime, context))
            append(" ")

            val scheduleTitle = ScheduleUiFilter.getContent(context, event.content)
            // Long titles are shortened to 20 characters using the device locale.
            val scheduleName = scheduleTitle.ellipsizeSafely(maxChars = 20, locale = context.getLocale())
            append("'$scheduleName' 일정과 겹쳐요.")
        }
    }
}

private fun getCategoryColor(data: AIEventData): Color {
    // A color id of 0 on the event falls back to the calendar's category color.
    val colorId = if (data.eventData.event.categoryColorId == 0) {
        data.calendar.categoryColorId
    } else {
        data.eventData.event.categoryColorId
    }
    return Color(CategoryColorSupport.getCategoryColor(colorId))
}

private fun isAllDay(data: EventData): Boolean = data.event.scheduleType.isAllDaySchedule()

/**
 * "Multi-day" means the start date is strictly before the end date. These date checks read
 * event.start and event.end directly, unlike getDateTimeRange, which applies the zone conversion.
 */
private fun isAllDayMultiDay(data: EventData): Boolean {
    val event = data.event
    return event.scheduleType.isAllDaySchedule() && event.start.toLocalDate().isBefore(event.end.toLocalDate())
}

private fun isTimedMultiDay(data: EventData): Boolean {
    val event = data.event
    return event.scheduleType.isGeneralTimeScheduleInICal() && event.start.toLocalDate().isBefore(event.end.toLocalDate())
}

private fun isTimedSameDay(data: EventData): Boolean {
    val event = data.event
    return event.scheduleType.isGeneralTimeScheduleInICal() && event.start.toLocalDate() == event.end.toLocalDate()
}

/**
 * Gives the zone-converted start and end, which every displayed time uses.
 */
private fun getDateTimeRange(data: EventData): LocalDateTimeRange {
    val start = data.event.start.toLocalDateTimeInZone()
    val end = data.event.end.toLocalDateTimeInZone()
    return LocalDateTimeRange.of(start, end)
}

/**
 * Returns null if either date is missing. Callers then fall back to an empty string.
 */
private fun getLocalDateRange(data: EventData): LocalDateRange? {
    val start = data.event.start.toLocalDate() ?: return null
    val end = data.event.end.toLocalDate() ?: return null
    return LocalDateRange.of(start, end)
}

/**
 * The end date is omitted because the event is on one date. Example: "24. 5. 3.(금) 오후 2:00 - 오후
 * 3:00".
 */
private fun formatScheduleRange(data: EventData, context: Context): String {
    val range = getDateTimeRange(data)
    val startDate = range.start.toLocalDate()
    val startDateTime = "${formatDate(startDate)} ${formatTime(range.start.toLocalTime(), context)}"
    val endTime = formatTime(range.end.toLocalTime(), context)
    return "$startDateTime - $endTime"
}

/**
 * Both ends carry a date. Example: "24. 5. 3.(금) 22:00 - 24. 5. 4.(토) 02:00" in 24-hour mode.
 */
private fun formatTimedRangeAcrossDays(data: EventData, context: Context): String {
    val range = getDateTimeRange(data)
    val startDateText = "${formatDate(range.start.toLocalDate())} ${formatTime(range.start.toLocalTime(), context)}"
    val endDateText = "${formatDate(range.end.toLocalDate())} ${formatTime(range.end.toLocalTime(), context)}"
    return "$startDateText - $endDateText"
}

private fun formatAllDayRange(data: EventData): String {
    val range = getLocalDateRange(data) ?: return ""
    return "${formatDate(range.start)} - ${formatDate(range.end)}"
}

/**
 * Anniversaries get a day-count suffix after the date.
 */
private fun formatAllDayDate(data: EventData): String {
    val start = data.event.start.toLocalDate()
    return buildString {
        append(formatDate(start))
        if (data.event.isAnniversary) append(", 1일째")
    }
}

/**
 * Converts each solar end to lunar and returns "" if either conversion fails. The end gets its own
 * leap or lunar prefix only when its leap status differs from the start's. showLunarWithBracket
 * affects only the end date.
 */
private fun formatLunarRange(data: EventData, showLunarWithBracket: Boolean): String {
    val range = getLocalDateRange(data) ?: return ""
    val startLunar = range.start.toLunarDatetimeOrNull()
    val endLunar = range.end.toLunarDatetimeOrNull()
    if (startLunar == null || endLunar == null) {
        return ""
    }

    return buildString {
        val lunarWord = if (startLunar.isLeap) "윤달 " else "음력 "
        append(lunarWord)
        append(formatLunarDate(startLunar))
        append(" - ")
        if (startLunar.isLeap != endLunar.isLeap) {
            append(if (endLunar.isLeap) "윤달 " else "음력 ")
        }
        append(formatLunarDate(endLunar, showBracket = showLunarWithBracket))
    }
}

private fun formatLunarStartDate(data: EventData, showLunarWithBracket: Boolean): String {
    val start = data.event.start.toLocalDate()
    val lunar = start.toLunarDatetimeOrNull() ?: return ""
    return formatLunarDate(lunar, showLunarWithBracket)
}

private fun formatLunarDate(lunarDatetime: LunarDatetime, showBracket: Boolean = true): String {
    // The year is reduced to two digits and zero-padded, so 2005 becomes "05". Month and day are
    // not padded.
    val pattern = if (showBracket) "%02d. %d. %d." else "%02d. %d. %d"
    return String.format(Locale.getDefault(), pattern, lunarDatetime.year % 100, lunarDatetime.month, lunarDatetime.day)
}

private fun formatDate(date: LocalDate): String = date.format(dateFormatter)

/**
 * Always uses the Korean-locale formatters. Only the 12/24-hour choice follows the device setting.
 */
private fun formatTime(time: LocalTime, context: Context): String {
    return if (DateFormat.is24HourFormat(context)) {
        time.format(twentyFourHourFormatter)
    } else {
        time.format(meridiemTimeFormatter)
    }
}

private fun formatMeridiem(time: LocalTime, context: Context): String {
    return time.format(DateTimeFormatter.ofPattern("a").withLocale(context.getLocale()))
}

/**
 * Shared formatters fixed to Korean. dateFormatter renders 2024-05-03 as "24. 5. 3.(금)".
 */
private val dateFormatter = DateTimeFormatter.ofPattern("yy. M. d.(E)").withLocale(Locale.KOREAN)
private val meridiemTimeFormatter = DateTimeFormatter.ofPattern("a h:mm").withLocale(Locale.KOREAN)
private val shortTwelveHourFormatter = DateTimeFormatter.ofPattern("h:mm").withLocale(Locale.KOREAN)
private val twentyFourHourFormatter = DateTimeFormatter.ofPattern("HH:mm").withLocale(Locale.KOREAN)
