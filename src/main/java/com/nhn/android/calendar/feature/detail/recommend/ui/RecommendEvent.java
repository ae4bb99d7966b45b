/*
 * Immutable row model for an event shown in the recommendation list, built from a database cursor
 * by fromCursor. Each event carries two pairs of datetimes. The display pair is in the calendar's
 * time zone and feeds getDatetimeRangeText. The origin pair is in the event's own start zone and
 * feeds the day-span check. For all-day events both pairs are parsed in the calendar zone, so they
 * match. withStickerId is the only way to change a value, and it returns a new copy. resolveColor
 * picks the category color and falls back to the calendar color.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.database.CursorExtensionKt;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.ThreadLocalSimpleDateFormat;
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class RecommendEvent {
    private final long eventId;
    private final String startTimeZone;
    private final String content;
    private final EventDateType dateType;
    private final long calendarId;
    /**
     * Always equals the origin range's getDaysBetween by the time fromCursor builds the object,
     * whatever the cursor stored.
     */
    private final int dayDiff;
    /**
     * Display start in the calendar time zone; getDatetimeRangeText reads this one, not the origin
     * value.
     */
    private final Datetime startDatetime;
    private final Datetime endDatetime;
    /**
     * Start in the event's own zone, or the calendar zone for all-day events; it is the start of
     * the range used to recompute dayDiff.
     */
    private final Datetime originStartDatetime;
    private final Datetime originEndDatetime;
    private final ScheduleType scheduleType;
    private final int calendarColor;
    private final String recommendKeyword;
    private final int stickerId;
    private final CategoryColor categoryColor;
    /**
     * True only when the repeatComposition column equals the REPEAT database code; any other code
     * counts as a single event.
     */
    private final boolean repeat;

    public RecommendEvent(
            long eventId,
            boolean repeat,
            String startTimeZone,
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
            CategoryColor categoryColor
    ) {
        this.eventId = eventId;
        this.repeat = repeat;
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
     * Reads three columns: eventColor, categoryColorName and categoryColorOrder. resolveColor
     * later checks the result with isInvalidColor.
     */
    private static CategoryColor readCategoryColor(Cursor cursor) {
        int colorId = CursorExtensionKt.readIntByColumn(cursor, "eventColor");
        String categoryColorName = CursorExtensionKt.readStringByColumn(cursor, "categoryColorName");
        int categoryColorOrder = CursorExtensionKt.readIntByColumn(cursor, "categoryColorOrder");
        return new CategoryColor(colorId, categoryColorName, categoryColorOrder);
    }

    @NonNull
    public static RecommendEvent fromCursor(Cursor cursor, String recommendKeyword) {
        long eventId = CursorExtensionKt.readLongByColumn(cursor, "eventId");
        String startTimeZone = CursorExtensionKt.readStringByColumn(cursor, "startTimezone");
        String content = CursorExtensionKt.readStringByColumn(cursor, "content");
        int dateType = CursorExtensionKt.readIntByColumn(cursor, "dateType");
        long calendarId = CursorExtensionKt.readLongByColumn(cursor, "calendarId");
        int dayDiff = CursorExtensionKt.readIntByColumn(cursor, "dayDiff");
        String startDatetimeStr = CursorExtensionKt.readStringByColumn(cursor, "startDatetime");
        String endDatetimeStr = CursorExtensionKt.readStringByColumn(cursor, "endDatetime");
        ScheduleType scheduleType = ScheduleType.get(CursorExtensionKt.readIntByColumn(cursor, "scheduleType"));
        int calendarColor = CursorExtensionKt.readIntByColumn(cursor, "calendarColor");
        int stickerId = CursorExtensionKt.readIntByColumn(cursor, "stickerId");
        boolean repeat = CursorExtensionKt.readIntByColumn(cursor, "repeatComposition") == RepeatCompositionType.REPEAT.getDbCode();
        CategoryColor categoryColor = readCategoryColor(cursor);

        // java.util.TimeZone falls back to GMT for an ID it does not know, so an unknown stored
        // zone gives origin times in GMT.
        TimeZone eventTimeZone = TimeZone.getTimeZone(startTimeZone);
        TimeZone calendarTimeZone = AppClock.getTimeZone();

        Datetime startDatetime;
        Datetime endDatetime;
        Datetime originStartDatetime;
        Datetime originEndDatetime;
        // All-day events skip the GMT parse. If they were shifted between zones, a date could move
        // to the day before or after.
        if (scheduleType.isAllDaySchedule()) {
            SimpleDateFormat format = ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss");
            // 기본포멧에는 타임존 정보를 빼고 생성하고
            // 여기서 달력의 타임존을 설정해서 original/display 모두 같아야 한다
            format.setTimeZone(AppClock.getTimeZone());
            startDatetime = new Datetime(startDatetimeStr, format);
            endDatetime = new Datetime(endDatetimeStr, format);
            // The origin pair is copied from the display pair, so both hold the same calendar-zone
            // values.
            originStartDatetime = startDatetime.clone();
            originEndDatetime = endDatetime.clone();
        } else {
            // 표시용은 달력 타임존, 원본은 이벤트의 시작 타임존으로 변환
            startDatetime = new Datetime(startDatetimeStr, TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(calendarTimeZone);
            endDatetime = new Datetime(endDatetimeStr, TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(calendarTimeZone);
            // Example: a stored start of 09:00 GMT reads 18:00 in a GMT+9 calendar zone. With an
            // event zone of GMT-5, the origin start reads 04:00.
            originStartDatetime = new Datetime(startDatetimeStr, TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(eventTimeZone);
            originEndDatetime = new Datetime(endDatetimeStr, TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(eventTimeZone);
        }

        DatetimeRange range = new DatetimeRange(originStartDatetime, originEndDatetime);
        // The stored dayDiff is replaced by the span of the origin range. For example, if the
        // cursor says 0 but the range reports 1, the event keeps 1.
        if (range.getDaysBetween() != dayDiff) {
            dayDiff = range.getDaysBetween();
        }

        // The raw dateType int is mapped to EventDateType only here; every copy passes the mapped
        // enum on.
        return new RecommendEvent(
                eventId,
                repeat,
                startTimeZone,
                content,
                EventDateType.get(dateType),
                calendarId,
                dayDiff,
                startDatetime,
                endDatetime,
                originStartDatetime,
                originEndDatetime,
                scheduleType,
                calendarColor,
                recommendKeyword,
                stickerId,
                categoryColor
        );
    }

    @NonNull
    public RecommendEvent withStickerId(int stickerId) {
        return new RecommendEvent(
                eventId,
                repeat,
                startTimeZone,
                content,
                dateType,
                calendarId,
                dayDiff,
                startDatetime,
                endDatetime,
                originStartDatetime,
                originEndDatetime,
                scheduleType,
                calendarColor,
                recommendKeyword,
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

    public long getEventId() {
        return eventId;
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

    @NonNull
    public String getDatetimeRangeText() {
        return String.format(
                Locale.getDefault(),
                "%s - %s",
                DatetimeFilter.formatTimeOfDay(startDatetime),
                DatetimeFilter.formatTimeOfDay(endDatetime)
        );
    }

    /**
     * Returns the category's color id unless isInvalidColor reports it invalid. In that case it
     * returns calendarColor.
     */
    int resolveColor() {
        if (categoryColor.isInvalidColor()) {
            return calendarColor;
        } else {
            return categoryColor.getColorId();
        }
    }

    public boolean isAllDaySchedule() {
        return scheduleType.isAllDaySchedule();
    }

    public boolean isLunar() {
        return dateType.isLunar();
    }

    public boolean isRepeat() {
        return repeat;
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
