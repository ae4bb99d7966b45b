/*
 * Turns a Timetable's semester dates and HHmm time strings into Datetime values and period
 * layouts. Start and end times are placed on the semester start date in Seoul time.
 * getPeriodTimeRanges lays out lessons, each spanning the lesson plus its rest, and inserts lunch
 * and cleaning breaks except for UNIVERSITY timetables. getLectureRanges and getOverlappingPeriods
 * both read that layout. A missing required field throws NullPointerException naming the
 * calendarId.
 */
@file:JvmName("TimetableExtKt")

package com.nhn.android.calendar.core.mobile.data.ext

import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.ui.TimeRange
import kotlin.math.ceil

fun Timetable.getStartDatetime(): Datetime {
    val time = displayStartTime ?: throw NullPointerException("시간표 교시 시작 시각이 없습니다. calendarId=$calendarId")
    return toDatetimeOnTime(time)
}

fun Timetable.getEndDatetime(): Datetime {
    val time = when (timetableType) {
        // Only UNIVERSITY reads displayEndTime here; other types compute the end and return from
        // the else branch, never reaching toDatetimeOnTime.
        TimetableType.UNIVERSITY -> displayEndTime ?: throw NullPointerException("시간표 교시 종료 시각이 없습니다. calendarId=$calendarId")
        else -> {
            val periodNumber = getPeriodNumber()
            // For example, 6 periods with 45-minute lessons, 10-minute rests, a 50-minute lunch
            // and 20-minute cleaning gives 270 + 40 + 50 + 20 = 380 minutes after the start.
            val totalMinute = periodNumber * lessonMinute +
                (periodNumber - 2) * restMinute +
                lunchMinute +
                cleanMinute
            return getStartDatetime().addMinutes(totalMinute)
        }
    }
    return toDatetimeOnTime(time)
}

fun Timetable.getPeriodNumber(): Int {
    return when (timetableType) {
        // UNIVERSITY counts the start-to-end span in hours rounded up, so 09:00 to 13:30 gives 5.
        TimetableType.UNIVERSITY -> getTotalHours()
        else -> {
            val zeroLessonAddAmount = if (includeZeroLesson) 1 else 0
            val time = displayEndTime ?: throw NullPointerException("시간표 교시 종료 시각이 없습니다. calendarId=$calendarId")
            // Parses the characters after the first two, so a value ending in "07" gives 7, or 8
            // when the zero lesson is included.
            time.substring(2).toInt() + zeroLessonAddAmount
        }
    }
}

fun Timetable.getOverlappingPeriods(startDateTime: Datetime, endDateTime: Datetime): ArrayList<Int> {
    val result = ArrayList<Int>()
    val periodRanges = getPeriodTimeRanges()

    val startMinutes = startDateTime.hourOfDay * 60 + startDateTime.minute
    val endMinutes = endDateTime.hourOfDay * 60 + endDateTime.minute

    for (range in periodRanges) {
        val rangeStartMinutes = range.getRange().start.hourOfDay * 60 + range.getRange().start.minute
        // Each period counts as exactly 60 minutes from its start, whatever lessonMinute is, and
        // only the time of day is compared.
        val rangeEndMinutes = rangeStartMinutes + 60
        // Overlap is half-open: 10:00–10:30 matches a period starting 09:30 (570 to 630) since 600
        // < 630 and 630 > 570, but a query ending exactly at a period's start does not.
        if ((startMinutes < rangeEndMinutes) && (endMinutes > rangeStartMinutes)) {
            result.add(range.getIndex())
        }
    }

    return result
}

fun Timetable.getLectureRanges(): ArrayList<DatetimeRange> {
    val ranges = ArrayList<DatetimeRange>()
    getPeriodTimeRanges().forEach { range ->
        if (range.getRangeType() == 0) {
            range.getRange().clone().run {
                if (restMinute != 0) {
                    // Layout ranges include the following rest, so the rest is trimmed off the
                    // cloned end to leave the lecture alone.
                    end.addMinutes(-restMinute)
                }
                ranges.add(this)
            }
        }
    }
    return ranges
}

/**
 * 교시별 [TimeRange] 목록. rangeType 0 은 수업, 2 는 점심, 3 은 청소 시간이다.
 */
fun Timetable.getPeriodTimeRanges(): ArrayList<TimeRange> {
    val result = ArrayList<TimeRange>()
    val zeroLessonAddAmount = if (includeZeroLesson) 0 else 1
    // A parsed count of 6 gives indexes 1..6, or 0..6 with the zero lesson, since getPeriodNumber
    // already added one.
    val maxIndex = getPeriodNumber() + zeroLessonAddAmount - 1

    var index = zeroLessonAddAmount
    val lessonAndRestMinute = lessonMinute + restMinute
    val firstStart = getStartDatetime().clone()
    val firstEnd = firstStart.plusMinutes(lessonAndRestMinute)
    // The first lesson is built before the loop so appendBreakRanges can add its breaks; the loop
    // repeats that break logic for later lessons.
    result.add(TimeRange(index, firstStart, firstEnd, 0))
    index++
    var start = appendBreakRanges(result, firstEnd)
    while (index <= maxIndex) {
        val lessonStart = start.clone()
        start = lessonStart.plusMinutes(lessonAndRestMinute)
        result.add(TimeRange(index, lessonStart, start, 0))
        if (timetableType != TimetableType.UNIVERSITY) {
            val shouldAddRestTime =
                if (index == lunchAfterLesson && lunchMinute > 0) {
                    // Lunch replaces the rest: with 45 plus 10 minutes, a lesson range of
                    // 11:00–11:55 followed by a 50-minute lunch gives lunch at 11:45–12:35 and the
                    // next lesson at 12:35.
                    val lunchStart = start.clone().addMinutes(-restMinute)
                    start = lunchStart.plusMinutes(lunchMinute)
                    result.add(TimeRange(-1, lunchStart, start, 2))
                    false
                } else {
                    true
                }
            if (index == cleanAfterLesson && cleanMinute > 0) {
                // After lunch, cleaning starts at lunch end; otherwise it starts restMinute early
                // and absorbs the rest.
                val cleanStart = start.clone().addMinutes(if (shouldAddRestTime) -restMinute else 0)
                start = cleanStart.plusMinutes(cleanMinute)
                result.add(TimeRange(-1, cleanStart, start, 3))
            }
        }
        if (index == maxIndex) {
            break
        }
        index++
    }
    return result
}

/** 첫 교시 뒤의 점심/청소 시간을 [result] 에 추가하고 다음 교시의 시작 시각을 돌려준다. */
private fun Timetable.appendBreakRanges(result: ArrayList<TimeRange>, startDateTimeForRest: Datetime): Datetime {
    var startDateTime = startDateTimeForRest
    // UNIVERSITY has no breaks, so the second lesson starts where the first range ends.
    if (timetableType == TimetableType.UNIVERSITY) {
        return startDateTimeForRest
    }
    val zeroLessonAddAmount = if (includeZeroLesson) 0 else 1
    val index = zeroLessonAddAmount
    val shouldAddRestTime =
        if (index == lunchAfterLesson && lunchMinute > 0) {
            val lunchStart = startDateTime.clone().addMinutes(-restMinute)
            val lunchEnd = lunchStart.plusMinutes(lunchMinute)
            result.add(TimeRange(-1, lunchStart, lunchEnd, 2))
            startDateTime = lunchEnd
            false
        } else {
            true
        }
    if (index == cleanAfterLesson && cleanMinute > 0) {
        val cleanStart = startDateTime.clone().addMinutes(if (shouldAddRestTime) -restMinute else 0)
        val cleanEnd = cleanStart.plusMinutes(cleanMinute)
        result.add(TimeRange(-1, cleanStart, cleanEnd, 3))
        startDateTime = cleanEnd
    }
    return startDateTime
}

fun Timetable.getEndDate(): Datetime {
    val date = semesterEndDate ?: throw NullPointerException("시간표 학기 종료 날짜가 없습니다. calendarId=$calendarId")
    return DatetimeSupport.toDatetime(date)
}

fun Timetable.getStartDate(): Datetime {
    val date = semesterStartDate ?: throw NullPointerException("시간표 학기 시작 날짜가 없습니다. calendarId=$calendarId")
    return DatetimeSupport.toDatetime(date)
}

private fun Timetable.getTotalHours(): Int {
    // Rounding up lets a partial final hour count as a period.
    return ceil(getDatetimeRange().hours).toInt()
}

private fun Timetable.getDatetimeRange(): DatetimeRange {
    return DatetimeRange(getStartDatetime(), getEndDatetime())
}

fun Timetable.setStartDate(datetime: Datetime) {
    semesterStartDate = datetime.toLocalDateTime()
}

fun Timetable.setEndDate(datetime: Datetime) {
    semesterEndDate = datetime.toLocalDateTime()
}

/**
 * Seven consecutive days from the semester start are keyed by dayOfWeek, so each weekday maps to
 * its first date on or after the start.
 */
fun Timetable.getWeekDatetimeMap(): HashMap<Int, Datetime> {
    val weekDatetimeMap = HashMap<Int, Datetime>()
    (0..6).forEach { i ->
        val date = semesterStartDate ?: throw NullPointerException("시간표 학기 시작 날짜가 없습니다. calendarId=$calendarId")
        val datetime = DatetimeSupport.toDatetime(date).clone().addDays(i)
        weekDatetimeMap[datetime.dayOfWeek] = datetime
    }
    return weekDatetimeMap
}

private fun Timetable.toDatetimeOnTime(target: String): Datetime {
    val date = semesterStartDate ?: throw NullPointerException("시간표 학기 시작 날짜가 없습니다. calendarId=$calendarId")
    // target must be HHmm with at least four characters; "0930" gives 09:30 on the semester start
    // date, with hour and minute set after the Seoul zone.
    return Datetime(DatetimeSupport.toDatetime(date))
        .withTimeZone(TimeZoneSupport.TIME_ZONE_SEOUL)
        .setHour(target.substring(0, 2).toInt())
        .setMinute(target.substring(2, 4).toInt())
}
