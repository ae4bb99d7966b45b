package com.nhn.android.calendar.ui.schedule.recurrence;

import java.util.EnumSet;

/**
 * Repetition kinds, each paired with a string key and the integer code stored for it. of and ofDB
 * look a constant up by either value and throw IllegalArgumentException when none matches.
 */
public enum RecurrenceType {
    DAY("day", 0), WEEK("week", 1), MONTH("month", 2), YEAR("year", 3), DAY100("100", 100), DAY1000("1000", 1000);

    private final String type;
    private final int dbStr;

    RecurrenceType(String type, int dbStr) {
        this.type = type;
        this.dbStr = dbStr;
    }

    public static RecurrenceType of(String type) {
        for (RecurrenceType v : values()) {
            if (v.type.equals(type)) {
                return v;
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * For example, ofDB(2) gives MONTH and ofDB(5) throws.
     */
    public static RecurrenceType ofDB(int dbStr) {
        for (RecurrenceType v : values()) {
            if (v.dbStr == dbStr) {
                return v;
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * True only for DAY100 and DAY1000; the set is rebuilt on each call.
     */
    public boolean isAnniversaryRangeType() {
        EnumSet<RecurrenceType> anniversaries = EnumSet.of(DAY100, DAY1000);
        return anniversaries.contains(this);
    }

    public int toDB() {
        return dbStr;
    }
}
