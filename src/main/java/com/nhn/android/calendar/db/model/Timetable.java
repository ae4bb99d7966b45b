/*
 * A timetable's settings and the period layout derived from them. For UNIVERSITY tables the day
 * runs between two HHmm clock times; for other types the end field carries the last period number,
 * and the day's length is summed from the lesson, rest, lunch and cleaning minutes. getTimeRanges
 * builds the ordered list of periods and breaks that getPeriodIndex, getOverlappingPeriods and
 * getLessonRanges all read.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.schema.TimetableSchema;
import com.nhn.android.calendar.model.type.EndDayType;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.timetable.TimeRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Timetable implements DataModel {
    public long calendarId;
    public TimetableType timetableType = TimetableType.UNIVERSITY;
    public Datetime semesterStartDate;
    public Datetime semesterEndDate;
    public EndDayType endDayType = EndDayType.FRIDAY;
    /**
     * parseTime reads these as four-digit HHmm strings, e.g. "0930"; for non-UNIVERSITY types
     * displayEndTime is instead read from index 2 as the last period number.
     */
    public String displayStartTime;
    public String displayEndTime;
    public boolean includeZeroLesson = false;
    public int lessonMinute = 60; // 분 단위 수업 시간
    public int restMinute = 0;
    public int lunchAfterLesson = -1; // 몇 교시 뒤에 나오는지
    public int lunchMinute = 0;
    public int cleanAfterLesson = -1;
    public int cleanMinute = 0;
    public int timetableVersion = -1;

    @NonNull
    private DatetimeRange getDisplayRange() {
        return new DatetimeRange(getStartTime(), getEndTime());
    }

    private int toMinutes(DatetimeRange datetimeRange) {
        return (int) (datetimeRange.durationMillis() / 1000 / 60);
    }

    /**
     * Rounds the display span up to whole hours, so a 0900–1730 day (8.5 hours) counts as 9
     * periods.
     */
    private int getLessonCount() {
        double hours = getDisplayRange().getHours();
        return (int) Math.ceil(hours);
    }

    /**
     * UNIVERSITY uses displayEndTime directly. Otherwise the length is summed: with 6 periods,
     * lessonMinute 50, restMinute 10, lunchMinute 60 and cleanMinute 0, requiredMinutes = 300 +
     * 4×10 + 60 + 0 = 400, so a 0900 start ends at 1540.
     */
    public Datetime getEndTime() {
        if (timetableType == TimetableType.UNIVERSITY) {
            return parseTime(displayEndTime);
        }
        else {
            int lessonCount = getLessonPeriodCount();
            int requiredMinutes = lessonCount * lessonMinute + (lessonCount - 2) * restMinute + lunchMinute + cleanMinute;
            return getStartTime().plusMinutes(requiredMinutes);
        }
    }

    public Datetime getStartTime() {
        return parseTime(displayStartTime);
    }

    /**
     * Non-UNIVERSITY: the number from displayEndTime's third character on, plus one when a zero
     * period is included; e.g. a suffix "6" gives 6, or 7 with includeZeroLesson. A non-numeric
     * suffix throws NumberFormatException.
     */
    public int getLessonPeriodCount() {
        if (timetableType == TimetableType.UNIVERSITY) {
            return getLessonCount();
        }
        else {
            return Integer.parseInt(displayEndTime.substring(2)) + (includeZeroLesson ? 1 : 0);
        }
    }

    /**
     * Compares minutes since midnight against each range in getTimeRanges order and returns the
     * first match's index. Lunch and cleaning ranges carry -1, and 0 is returned both when nothing
     * matches and for a zero period.
     */
    public int getPeriodIndex(Datetime datetime) {
        List<TimeRange> timeRanges = getTimeRanges();

        int start;
        int end;
        int index;

        int hourMinuteToMinute = datetime.getHour() * 60 + datetime.getMinute();

        for (TimeRange timeRange : timeRanges) {
            start = timeRange.getRange().getStart().getHour() * 60 + timeRange.getRange().getStart().getMinute();

            int endHour = timeRange.getRange().getEnd().getHour();
            // A range ending at midnight reads hour 0, so it is taken as 24:00 (1440 minutes) to
            // keep its end after its start.
            if (endHour == 0) {
                endHour = 24;
            }
            end = endHour * 60 + timeRange.getRange().getEnd().getMinute();

            if (start <= hourMinuteToMinute && end > hourMinuteToMinute) {
                index = timeRange.getIndex();
                return index;
            }
        }

        return 0;
    }

    /**
     * Each range counts as 60 minutes from its start, whatever lessonMinute is, and break ranges
     * are included. With ranges starting at 1000 and 1100, a 1030–1130 span passes both tests (630
     * < 660 and 690 > 600; 630 < 720 and 690 > 660), so both indexes are returned.
     */
    public ArrayList<Integer> getOverlappingPeriods(Datetime start, Datetime end) {
        ArrayList<Integer> periods = new ArrayList<>();

        List<TimeRange> timeRanges = getTimeRanges();
        int startTime = start.getHour() * 60 + start.getMinute();
        int endTime = end.getHour() * 60 + end.getMinute();
        for (TimeRange timeRange : timeRanges) {
            int periodStartTime = timeRange.getRange().getStart()
                    .getHour() * 60 + timeRange.getRange().getStart().getMinute();
            if (startTime < periodStartTime + 60 && endTime > periodStartTime) {
                periods.add(timeRange.getIndex());
            }
        }

        return periods;
    }


    /**
     * Keeps only type 0 (period) ranges and moves each end back by restMinute, because
     * getTimeRanges counts the following rest inside each period's range.
     */
    public ArrayList<DatetimeRange> getLessonRanges() {
        ArrayList<DatetimeRange> lessonRanges = new ArrayList<>();
        for (TimeRange timeRange : getTimeRanges()) {
            if (timeRange.getType() == 0) {
                DatetimeRange range = timeRange.getRange().clone();
                if (restMinute != 0) {
                    range.getEnd().addMinutes(-restMinute);
                }
                lessonRanges.add(range);
            }
        }
        return lessonRanges;
    }

    /**
     * Walks seven consecutive days from semesterStartDate, so each day-of-week value appears once
     * and maps to its first date in the semester.
     */
    public HashMap<Integer, Datetime> getDateOfWeekdayMap() {
        HashMap<Integer, Datetime> dateOfWeekdays = new HashMap<>();
        for (int i = 0; i < 7; i++) { // 시작 날짜를 기준으로 7일 치에 대한 weekday를 얻음.
            Datetime date = semesterStartDate.clone().plusDays(i);
            dateOfWeekdays.put(date.getDayOfWeek(), date);
        }
        return dateOfWeekdays;
    }

    /**
     * Ranges come out in time order, each starting where the previous one ended. A period spans
     * lessonMinute + restMinute; type 0 marks a period, 2 lunch and 3 cleaning. Breaks get index
     * -1 and are added only for non-UNIVERSITY tables.
     */
    public ArrayList<TimeRange> getTimeRanges() {
        ArrayList<TimeRange> timeRanges = new ArrayList<>();

        // 교시 구하기
        int startLessonIndex = includeZeroLesson ? 0 : 1;
        // Periods are numbered from startLessonIndex through count + startLessonIndex - 1, e.g. a
        // count of 7 with a zero period gives 0–6.
        int endLessonIndex = getLessonPeriodCount() + startLessonIndex - 1;

        // 쉬는시간을 적용한 분단위
        int minuteApplyRestTime = lessonMinute + restMinute;

        Datetime nextDate = getStartTime().clone(); // 다음 교시 시작 시간값
        Datetime endDate = nextDate.plusMinutes(minuteApplyRestTime); // 다음 교시 종료 시간값

        timeRanges.add(new TimeRange(startLessonIndex, nextDate, endDate, 0));

        for (int i = startLessonIndex + 1; i <= endLessonIndex; i++) {
            nextDate = endDate.clone();
            endDate = nextDate.plusMinutes(minuteApplyRestTime);
            timeRanges.add(new TimeRange(i, nextDate, endDate, 0));

            if (timetableType != TimetableType.UNIVERSITY) {
                boolean isRest = true;

                // Lunch starts restMinute before period i's range ends, dropping the rest already
                // counted there. With lessonMinute 50, restMinute 10 and period 4 running
                // 1200–1300, a 60-minute lunch runs 1250–1350 and period 5 starts at 1350.
                if (i == lunchAfterLesson && lunchMinute > 0) {
                    isRest = false;

                    nextDate = endDate.clone().plusMinutes(-restMinute); // 중간휴식 포함 되어 있으므로 제외
                    endDate = nextDate.plusMinutes(lunchMinute);

                    timeRanges.add(new TimeRange(-1, nextDate, endDate, 2));
                }

                // When lunch was just added after the same period, cleaning starts at the lunch
                // end; otherwise it also starts restMinute before the period's range end.
                if (i == cleanAfterLesson && cleanMinute > 0) {
                    // 점심시간이 없었다면 포함된 쉬는시간 제외
                    nextDate = endDate.clone().plusMinutes(isRest ? -restMinute : 0);
                    endDate = nextDate.plusMinutes(cleanMinute);

                    timeRanges.add(new TimeRange(-1, nextDate, endDate, 3));
                }
            }
        }

        return timeRanges;
    }

    public boolean isUniversity() {
        return timetableType == TimetableType.UNIVERSITY;
    }

    /**
     * Uses semesterStartDate's date in the Seoul time zone, with the hour from characters 0–1 and
     * the minute from 2–3; e.g. "0930" gives 09:30. A string shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    private Datetime parseTime(String time) {
        return new Datetime(semesterStartDate)
                .setTimeZone(CalendarTime.SEOUL_TIME_ZONE)
                .setHour(Integer.parseInt(time.substring(0, 2)))
                .setMinute(Integer.parseInt(time.substring(2, 4)));
    }

    public static void setSelectedCalendarId(long calendarId) {
        new Settings().putSetting(Settings.timetableVisible, String.valueOf(calendarId));
    }

    /**
     * Long.parseLong throws NumberFormatException when the setting is missing or not a number. If
     * CalendarUIContainer reports the stored calendar as not synced, CalendarBO's timetable
     * calendar id is returned instead, and the setting is left unchanged.
     */
    public static long getSelectedCalendarId() {
        long selectedCalendarId = Long.parseLong(new Settings().getSetting(Settings.timetableVisible));
        if (!CalendarUIContainer.getInstance().isSynced(selectedCalendarId)) {
            selectedCalendarId = new CalendarBO().getTimetableCalendarId();
        }
        return selectedCalendarId;
    }

    /**
     * semesterStartDate and semesterEndDate must be non-null, since toString is called on both;
     * the enum types are stored as their getCode values.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TimetableSchema.Column.CALENDAR_ID.getColumnName(), calendarId);
        values.put(TimetableSchema.Column.TIMETABLE_TYPE.getColumnName(), timetableType.getCode());
        values.put(TimetableSchema.Column.SEMESTER_START_DATE.getColumnName(), semesterStartDate.toString());
        values.put(TimetableSchema.Column.SEMESTER_END_DATE.getColumnName(), semesterEndDate.toString());
        values.put(TimetableSchema.Column.END_DAY_TYPE.getColumnName(), endDayType.getCode());
        values.put(TimetableSchema.Column.DISPLAY_START_TIME.getColumnName(), displayStartTime);
        values.put(TimetableSchema.Column.DISPLAY_END_TIME.getColumnName(), displayEndTime);
        values.put(TimetableSchema.Column.LESSON_MINUTE.getColumnName(), lessonMinute);
        values.put(TimetableSchema.Column.REST_MINUTE.getColumnName(), restMinute);
        values.put(TimetableSchema.Column.INCLUDE_ZERO_LESSON.getColumnName(), includeZeroLesson);
        values.put(TimetableSchema.Column.LUNCH_AFTER_LESSON.getColumnName(), lunchAfterLesson);
        values.put(TimetableSchema.Column.LUNCH_MINUTE.getColumnName(), lunchMinute);
        values.put(TimetableSchema.Column.CLEAN_AFTER_LESSON.getColumnName(), cleanAfterLesson);
        values.put(TimetableSchema.Column.CLEAN_MINUTE.getColumnName(), cleanMinute);
        values.put(TimetableSchema.Column.TIMETABLE_VERSION.getColumnName(), timetableVersion);
        return values;
    }
}
