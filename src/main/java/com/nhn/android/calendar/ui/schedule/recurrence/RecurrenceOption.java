/*
 * The four ways a monthly or yearly rule can pick its day, each tied to a string key used by from
 * and toString. of() derives an option from the day and nth values, and getLastOptionString builds
 * a display label from a range start.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum RecurrenceOption {
    THE_DAY("the_day"),
    LAST_DAY("last_day"),
    NTH_DAY_OF_WEEK("nth_day_of_week"),
    LAST_DAY_OF_WEEK("last_day_of_week");

    private final String option;

    RecurrenceOption(String option) {
        this.option = option;
    }

    /**
     * Filled once in the static block, keyed by each option's string; from() returns null for an
     * unknown or null name.
     */
    private static Map<String, RecurrenceOption> recurrenceOptionMap = new HashMap<>();

    static {
        for (RecurrenceOption option : EnumSet.allOf(RecurrenceOption.class)) {
            recurrenceOptionMap.put(option.option, option);
        }
    }

    public static RecurrenceOption from(String name) {
        return recurrenceOptionMap.get(name);
    }

    /**
     * Checks run in order. A day of "32" wins (("32","2") gives LAST_DAY). Then nth "0" gives
     * LAST_DAY_OF_WEEK, and a null or empty nth gives THE_DAY. Any other nth, e.g. (null,"3"),
     * gives NTH_DAY_OF_WEEK.
     */
    public static RecurrenceOption of(String dayValue, String nthValue) {
        if ("32".equals(dayValue)) {
            return LAST_DAY;
        }

        if ("0".equals(nthValue)) {
            return LAST_DAY_OF_WEEK;
        }

        if ("0".equals(nthValue) || TextUtils.isEmpty(nthValue)) {
            return THE_DAY;
        }

        return NTH_DAY_OF_WEEK;
    }

    /**
     * The label comes from the range start; yearly rules prefix the month number, and THE_DAY on a
     * start of the 15th appends 15 and the recurrence_day string.
     */
    public String getLastOptionString(DatetimeRange range, RecurrenceType type) {
        StringBuilder sb = new StringBuilder();

        if (RecurrenceType.YEAR.equals(type)) {
            sb.append(range.getStart().getMonth() + 1).append(ResourceUtils.getString5(R.string.recurrence_month)).append(" ");
        }

        switch (this) {
        case THE_DAY:
            sb.append(range.getStart().getDayOfMonth()).append(ResourceUtils.getString5(R.string.recurrence_day));
            break;
        case LAST_DAY:
            sb.append(ResourceUtils.getString5(R.string.recurrence_lastday));
            break;
        case NTH_DAY_OF_WEEK:
            sb.append(range.getStart().getDayOfWeekInMonth()).append(ResourceUtils.getString5(R.string.recurrence_dayno)).append(" ")
                    .append(range.getStart().getWeekdayLabel());
            break;
        case LAST_DAY_OF_WEEK:
            sb.append(ResourceUtils.getString5(R.string.recurrence_last)).append(range.getStart().getWeekdayLabel());
            break;
        }

        return sb.toString();
    }

    /**
     * Same order as the String overload, with -1 standing for an unset nth.
     */
    public static RecurrenceOption of(int dayValue, int nthValue) {
        if (32 == dayValue) {
            return LAST_DAY;
        }

        if (nthValue == 0) {
            return LAST_DAY_OF_WEEK;
        }

        if (nthValue == 0 || nthValue == -1) {
            return THE_DAY;
        }

        return NTH_DAY_OF_WEEK;
    }

    /**
     * Returns the key, so from(toString()) gives back the same constant.
     */
    @Override
    public String toString() {
        return option;
    }
}
