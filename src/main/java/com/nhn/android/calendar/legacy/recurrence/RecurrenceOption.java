/*
 * Maps raw day and nth values from stored recurrence data to one of four placement rules within a
 * month or year, and maps each rule to and from its lowercase string name.
 */
package com.nhn.android.calendar.legacy.recurrence;

import android.text.TextUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum RecurrenceOption {
    THE_DAY("the_day"),
    LAST_DAY("last_day"),
    NTH_DAY_OF_WEEK("nth_day_of_week"),
    LAST_DAY_OF_WEEK("last_day_of_week"),

    ;

    private final String option;

    RecurrenceOption(final String value) {
        this.option = value;
    }

    /**
     * Checks run in order, so dayValue "32" gives LAST_DAY even when nthValue is set. nthValue "0"
     * gives LAST_DAY_OF_WEEK, any other non-empty nthValue gives NTH_DAY_OF_WEEK, and a null or
     * empty one gives THE_DAY.
     */
    public static RecurrenceOption of(String dayValue, String nthValue) {
        if ("32".equals(dayValue)) {
            return LAST_DAY;
        }

        if ("0".equals(nthValue)) {
            return LAST_DAY_OF_WEEK;
        }

        if (!"0".equals(nthValue) && !TextUtils.isEmpty(nthValue)) {
            return NTH_DAY_OF_WEEK;
        }

        return THE_DAY;
    }

    /**
     * In the integer form, 32 still wins first. nthValue 0 gives LAST_DAY_OF_WEEK, -1 gives
     * THE_DAY, and every other value, e.g. 2, gives NTH_DAY_OF_WEEK.
     */
    public static RecurrenceOption of(int dayValue, int nthValue) {
        if (32 == dayValue) {
            return LAST_DAY;
        }

        if (0 == nthValue) {
            return LAST_DAY_OF_WEEK;
        }

        if (0 == nthValue || -1 == nthValue) {
            return THE_DAY;
        }

        return NTH_DAY_OF_WEEK;
    }

    private static Map<String, RecurrenceOption> recurrenceOptionMap = new HashMap<>();

    static {
        for (RecurrenceOption recurrenceOption : EnumSet.allOf(RecurrenceOption.class)) {
            recurrenceOptionMap.put(recurrenceOption.option, recurrenceOption);
        }
    }

    /**
     * Returns null for a string that is no constant's name; the output of toString always maps
     * back to its constant.
     */
    public static RecurrenceOption from(String recurrenceOptionString) {
        return recurrenceOptionMap.get(recurrenceOptionString);
    }

    @Override
    public String toString() {
        return option;
    }

}
