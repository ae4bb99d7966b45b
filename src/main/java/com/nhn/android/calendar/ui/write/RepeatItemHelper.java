/*
 * Builds ordered maps of repeat choices for a start date. Each key encodes a rule as
 * colon-separated numbers, and each value is the label to show for it. Monthly options use
 * two-part keys (week code, day code), monthly-week options put the 1-based month in front for
 * three parts, and yearly options hold a no-repeat entry and a lunar-labelled entry. LinkedHashMap
 * keeps insertion order, so the plain date choice comes first, followed by the ordinal weekday,
 * last weekday and last day options as the date qualifies.
 */
package com.nhn.android.calendar.ui.write;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.RepeatDayType;
import com.nhn.android.calendar.model.type.RepeatWeekType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.common.KeyValue;

import java.util.LinkedHashMap;

public class RepeatItemHelper {
    /**
     * Joins the numeric parts of every key these builders produce.
     */
    private static final String SEPARATOR = ":";
    /**
     * Highest week-of-month ordinal that still gets an "Nth weekday" option.
     */
    private static final int MAX_WEEK_ORDINAL = 5;

    /**
     * Key month:NONE-code:day. The value is the date's formatted month and day, and only
     * buildMonthlyWeekOptions uses it.
     */
    private static KeyValue<String, String> createDateItem(Datetime date, int month, int day) {
        return new KeyValue<>(month + SEPARATOR + RepeatWeekType.NONE.getCode() + SEPARATOR + day,
                date.formatMonthDay());
    }

    private static KeyValue<String, String> createKeyItem(int month, int week, int day, String value) {
        return new KeyValue<>(month + SEPARATOR + week + SEPARATOR + day, value);
    }

    /**
     * The only caller passes RepeatWeekType.NONE's code as day, giving the key
     * NONE-code:dayOfMonth. The label is dayOfMonth followed by the day-name string.
     */
    private static KeyValue<String, String> createDayItem(int day, int dayOfMonth) {
        return new KeyValue<>(day + SEPARATOR + dayOfMonth, dayOfMonth + ResourceUtils.getString(R.string.schedule_dayname_viewer));
    }

    /**
     * Two-part key weekCode:day, used by buildMonthlyRepeatOptions.
     */
    private static KeyValue<String, String> createWeekItem(RepeatWeekType weekType, int day, String value) {
        return new KeyValue<>(weekType.getCode() + SEPARATOR + day, value);
    }

    public static LinkedHashMap<String, String> buildMonthlyRepeatOptions(Datetime startDateTime) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        Datetime cloneStartDateTime = startDateTime.clone();

        // The by-date option is always added first. For example, a start on the 15th gives the key
        // NONE-code:15.
        KeyValue<String, String> dateItem = createDayItem(RepeatWeekType.NONE.getCode(), cloneStartDateTime.getDayOfMonth());
        result.put(dateItem.getKey(), dateItem.getValue());

        // The week part is the RepeatWeekType for the ordinal, and the day part is the
        // RepeatDayType code for the weekday. Ordinals above MAX_WEEK_ORDINAL get no such option.
        if (cloneStartDateTime.getDayOfWeekInMonth() <= MAX_WEEK_ORDINAL) {
            String recurrenceString = ResourceUtils.getFormattedString(R.string.month_several_day,
                    cloneStartDateTime.getDayOfWeekInMonth(), cloneStartDateTime.getWeekdayLabel());
            KeyValue<String, String> weekItem = createWeekItem(RepeatWeekType.get(cloneStartDateTime.getDayOfWeekInMonth()),
                    RepeatDayType.getRepeatDayByDay(cloneStartDateTime.getDayOfWeek()), recurrenceString);
            result.put(weekItem.getKey(), weekItem.getValue());
        }


        // Only a date in the month's final seven days is the last of its weekday. In a 31-day
        // month, the 25th gives 31 - 25 = 6 and qualifies, while the 24th gives 7 and does not.
        if (cloneStartDateTime.getMaxDayOfMonth() - cloneStartDateTime.getDayOfMonth() < 7) {
            String recurrenceString = ResourceUtils.getString(R.string.last) + " " + cloneStartDateTime.getWeekdayLabel();
            KeyValue<String, String> weekItem = createWeekItem(RepeatWeekType.LAST_WEEK,
                    RepeatDayType.getRepeatDayByDay(cloneStartDateTime.getDayOfWeek()), recurrenceString);
            result.put(weekItem.getKey(), weekItem.getValue());
        }

        // On the month's last day, a "last day" option is added, keyed by LAST_DAY's app code in
        // place of a day number.
        if (cloneStartDateTime.getDayOfMonth() == cloneStartDateTime.getMaxDayOfMonth()) {
            KeyValue<String, String> weekItem = createWeekItem(RepeatWeekType.NONE,
                    RepeatDayType.LAST_DAY.getAppCode(), ResourceUtils.getString(R.string.last_day));
            result.put(weekItem.getKey(), weekItem.getValue());
        }

        return result;
    }

    public static LinkedHashMap<String, String> buildMonthlyWeekOptions(Datetime startDateTime) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        Datetime cloneStartDateTime = startDateTime.clone();

        // 1 + getMonth() forms the month part of every key here, so getMonth() of 2 gives keys
        // starting with "3:".
        int calendarDay = 1 + cloneStartDateTime.getMonth();
        KeyValue<String, String> dateItem = createDateItem(cloneStartDateTime, calendarDay, cloneStartDateTime.getDayOfMonth());
        result.put(dateItem.getKey(), dateItem.getValue());

        int calendarMonth = 1 + cloneStartDateTime.getMonth();

        // Same ordinal rule as the monthly builder, but the key is month:ordinal:dayCode and the
        // label includes the formatted month.
        if (cloneStartDateTime.getDayOfWeekInMonth() <= MAX_WEEK_ORDINAL) {
            String recurrenceString = ResourceUtils.getFormattedString(R.string.month_several_week_of_day, startDateTime.formatMonth(),
                    cloneStartDateTime.getDayOfWeekInMonth(), cloneStartDateTime.getWeekdayLabel());
            KeyValue<String, String> weekItem = createKeyItem(calendarMonth, cloneStartDateTime.getDayOfWeekInMonth(),
                    RepeatDayType.getRepeatDayByDay(cloneStartDateTime.getDayOfWeek()), recurrenceString);
            result.put(weekItem.getKey(), weekItem.getValue());
        }

        // Same seven-day test as the monthly builder. The week part is LAST_WEEK's code, and the
        // month is prepended to the key and label.
        if (cloneStartDateTime.getMaxDayOfMonth() - cloneStartDateTime.getDayOfMonth() < 7) {
            String recurrenceString = startDateTime.formatMonth() + " " + ResourceUtils.getString(R.string.last) + " " + cloneStartDateTime.getWeekdayLabel();
            KeyValue<String, String> weekItem = createKeyItem(calendarMonth, RepeatWeekType.LAST_WEEK.getCode(),
                    RepeatDayType.getRepeatDayByDay(cloneStartDateTime.getDayOfWeek()), recurrenceString);
            result.put(weekItem.getKey(), weekItem.getValue());
        }

        // A last-day start adds a key whose week part is NONE's code and whose day part is
        // LAST_DAY's app code.
        if (cloneStartDateTime.getDayOfMonth() == cloneStartDateTime.getMaxDayOfMonth()) {
            String recurrenceString = startDateTime.formatMonth() + " " + ResourceUtils.getString(R.string.last_day);
            KeyValue<String, String> weekItem = createKeyItem(calendarMonth, RepeatWeekType.NONE.getCode(),
                    RepeatDayType.LAST_DAY.getAppCode(), recurrenceString);
            result.put(weekItem.getKey(), weekItem.getValue());
        }

        return result;
    }

    public static LinkedHashMap<String, String> buildYearlyRepeatOptions(Datetime startDateTime) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();

        // The key -1:-1:-1 is the no-repeat choice and is always first.
        KeyValue<String, String> noRepeatItem = createKeyItem(-1, -1, -1,
                ResourceUtils.getString(R.string.schedule_no_repetition_label));
        result.put(noRepeatItem.getKey(), noRepeatItem.getValue());

        // The key uses the start date's own month and day. The label shows its lunar-converted
        // month and day.
        String lunarStartDateTimeString = (1 + startDateTime.getMonth()) + SEPARATOR +
                RepeatWeekType.NONE.getCode() + SEPARATOR + startDateTime.getDayOfMonth();
        KeyValue<String, String> lunarItem = new KeyValue<>(lunarStartDateTimeString,
                startDateTime.toLunar().formatWithResource(R.string.m_d));
        result.put(lunarItem.getKey(), lunarItem.getValue());

        return result;
    }
}
