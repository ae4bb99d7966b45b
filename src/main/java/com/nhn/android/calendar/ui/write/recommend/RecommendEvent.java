/*
 * Holds one suggested event read from a database cursor row, together with the search keyword that
 * found it, for display in a recommendation list. fromCursor reads the row's columns and turns the
 * stored start and end strings into two pairs of date-times. One pair is in the app's time zone
 * for display, and the other is in the event's own zone. The day span is then recomputed from the
 * event-zone pair. The rest of the class is read-only accessors plus small helpers for time text,
 * color choice, and all-day or lunar checks used by the adapter.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.ThreadLocalSimpleDateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class RecommendEvent {
    /**
     * Zone id from the row. For timed events it is also the zone the origin date-times are shifted
     * into.
     */
    private final String startTimeZone;
    private final String content;
    private final EventDateType dateType;
    private final long calendarId;
    /**
     * Number of days the event spans, taken from the origin start and end. fromCursor overwrites
     * the stored column when the two disagree.
     */
    private final int dayDiff;

    /**
     * Start and end shifted to the app's time zone. These feed formatDatetimeRange.
     */
    private final Datetime startDatetime;
    private final Datetime endDatetime;

    /**
     * Start and end in the event's own time zone. For all-day schedules these are copies of the
     * display values.
     */
    private final Datetime originStartDatetime;
    private final Datetime originEndDatetime;

    private final ScheduleType scheduleType;
    /**
     * Calendar color, used when the category color is a system color.
     */
    private final int calendarColor;
    private final String recommendKeyword;
    private final int stickerId;

    private final CategoryColor categoryColor;

    public RecommendEvent(String startTimeZone,
                          String content,
                          EventDateType dateType,
                          long calendarId,
                          int dayDiff,
                          Datetime startDatetime,
                          Datetime endDatetime,
                          Datetime originStartDatetime,
                          Datetime originEndDatetime,
                          ScheduleType scheduleType,
                          int calendarColor,
                          String recommendKeyword,
                          int stickerId,
                          CategoryColor categoryColor) {
        this.startTimeZone = startTimeZone;
        this.content = content;
        this.dateType = dateType;
        this.calendarId = calendarId;
        this.dayDiff = dayDiff;
        this.startDatetime = startDatetime;
        this.endDatetime = endDatetime;
        this.originStartDatetime = originStartDatetime;
        this.originEndDatetime = originEndDatetime;
        this.scheduleType = scheduleType;
        this.calendarColor = calendarColor;
        this.recommendKeyword = recommendKeyword;
        this.stickerId = stickerId;
        this.categoryColor = categoryColor;
    }

    /**
     * Reads three color columns from the current row, so the cursor must include eventColor,
     * categoryColorName and categoryColorOrder.
     */
    private static CategoryColor createCategoryColor(Cursor cursor) {
        int colorId = cursor.getInt(cursor.getColumnIndex("eventColor"));
        String colorName = cursor.getString(cursor.getColumnIndex("categoryColorName"));
        int displayOrder = cursor.getInt(cursor.getColumnIndex("categoryColorOrder"));
        return new CategoryColor(colorId, colorName, displayOrder);
    }

    @NonNull
    static RecommendEvent fromCursor(Cursor cursor, String keyword) {
        String startTimeZone = cursor.getString(cursor.getColumnIndex("startTimezone"));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        int dateType = cursor.getInt(cursor.getColumnIndex("dateType"));
        long calendarId = cursor.getLong(cursor.getColumnIndex("calendarId"));
        int dayDiff = cursor.getInt(cursor.getColumnIndex("dayDiff"));

        String startDatetime = cursor.getString(cursor.getColumnIndex("startDatetime"));
        String endDatetime = cursor.getString(cursor.getColumnIndex("endDatetime"));

        ScheduleType scheduleType = ScheduleType.get(cursor.getInt(cursor.getColumnIndex("scheduleType")));
        int calendarColor = cursor.getInt(cursor.getColumnIndex("calendarColor"));
        int stickerId = cursor.getInt(cursor.getColumnIndex("stickerId"));

        CategoryColor categoryColor = createCategoryColor(cursor);

        // TimeZone.getTimeZone returns GMT for an id it does not recognize, so an unknown zone
        // string makes the origin date-times GMT-based.
        TimeZone eventTimeZone = TimeZone.getTimeZone(startTimeZone);
        TimeZone appTimeZone = CalendarTime.getInstance().getTimeZone();

        Datetime newStartDatetime;
        Datetime newEndDatetime;
        Datetime newOriginStartDatetime;
        Datetime newOriginEndDatetime;

        // All-day rows are parsed as wall-clock text in the app's zone with no conversion, so the
        // display and origin values are equal. Timed rows are stored in GMT and are converted.
        if (scheduleType.isAllDaySchedule()) {
            SimpleDateFormat format = ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(CalendarTime.getInstance().getTimeZone());

            newStartDatetime = new Datetime(startDatetime, format);
            newEndDatetime = new Datetime(endDatetime, format);

            // Separate copies, so that changing one pair never alters the other.
            newOriginStartDatetime = newStartDatetime.clone();
            newOriginEndDatetime = newEndDatetime.clone();
        } else {
            // For timed rows the same GMT string is parsed twice. One copy is shifted to the app
            // zone for display, and the other to the event zone for the origin values. For
            // example, 15:00 GMT shows as 00:00 of the next day in a +09:00 app zone.
            newStartDatetime = new Datetime(startDatetime, CalendarTime.GMT_TIME_ZONE).setTimeZone(appTimeZone);
            newEndDatetime = new Datetime(endDatetime, CalendarTime.GMT_TIME_ZONE).setTimeZone(appTimeZone);

            newOriginStartDatetime = new Datetime(startDatetime, CalendarTime.GMT_TIME_ZONE).setTimeZone(eventTimeZone);
            newOriginEndDatetime = new Datetime(endDatetime, CalendarTime.GMT_TIME_ZONE).setTimeZone(eventTimeZone);
        }

        // The day span is measured on the origin pair, so for timed events it is counted in the
        // event's zone rather than the app's. The row's dayDiff is kept only when it already
        // agrees.
        DatetimeRange newDateRange = new DatetimeRange(newOriginStartDatetime, newOriginEndDatetime);
        if (newDateRange.dayDifference() != dayDiff) {
            dayDiff = newDateRange.dayDifference();
        }

        return new RecommendEvent(
                startTimeZone,
                content,
                EventDateType.get(dateType),
                calendarId,
                dayDiff,
                newStartDatetime,
                newEndDatetime,
                newOriginStartDatetime,
                newOriginEndDatetime,
                scheduleType,
                calendarColor,
                keyword,
                stickerId,
                categoryColor
        );
    }

    public long getCalendarId() {
        return calendarId;
    }

    public CategoryColor getCategoryColor() {
        return categoryColor;
    }

    public String getContent() {
        return content;
    }

    public EventDateType getDateType() {
        return dateType;
    }

    public int getDayDiff() {
        return dayDiff;
    }

    public Datetime getOriginEndDatetime() {
        return originEndDatetime;
    }

    public Datetime getOriginStartDatetime() {
        return originStartDatetime;
    }

    public String getRecommendKeyword() {
        return recommendKeyword;
    }

    public String getStartTimeZone() {
        return startTimeZone;
    }

    public int getStickerId() {
        return stickerId;
    }

    /**
     * Joins the hour-and-minute forms of the display start and end as "start - end". Dates are
     * dropped, so a multi-day event shows only its clock times.
     */
    @NonNull
    String formatDatetimeRange() {
        return String.format(Locale.getDefault(),
                "%s - %s",
                DatetimeFilter.formatHourMinute(startDatetime),
                DatetimeFilter.formatHourMinute(endDatetime)
        );
    }

    /**
     * A system category color defers to the calendar's color. Otherwise the category's own color
     * id is used, and the adapter maps it to a theme color.
     */
    int resolveCalendarColor() {
        if (categoryColor.isSystemColor()) {
            return calendarColor;
        }
        return categoryColor.getColorId();
    }

    /**
     * All-day status comes from the schedule type, not from the date-times.
     */
    boolean isAllDay() {
        return scheduleType.isAllDaySchedule();
    }

    boolean isLunar() {
        return dateType.isLunar();
    }

    @Override
    public String toString() {
        return "RecommendEvent{" +
                "startTimeZone='" + startTimeZone + '\'' +
                ", content='" + content + '\'' +
                ", dateType=" + dateType +
                ", calendarId=" + calendarId +
                ", dayDiff=" + dayDiff +
                ", startDatetime=" + startDatetime +
                ", endDatetime=" + endDatetime +
                ", originStartDatetime=" + originStartDatetime +
                ", originEndDatetime=" + originEndDatetime +
                ", scheduleType=" + scheduleType +
                ", calendarColor=" + calendarColor +
                ", recommendKeyword='" + recommendKeyword + '\'' +
                ", stickerId=" + stickerId +
                ", categoryColor=" + categoryColor +
                '}';
    }
}
