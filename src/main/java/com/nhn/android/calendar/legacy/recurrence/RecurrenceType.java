/*
 * Lists the recurrence kinds, each with a string name and an integer database code, and converts
 * from either form back to the constant.
 */
package com.nhn.android.calendar.legacy.recurrence;

import java.util.EnumSet;

public enum RecurrenceType {
    DAY("day", 0),
    WEEK("week", 1),
    MONTH("month", 2),
    YEAR("year", 3),
    DAY100("100", 100),
    DAY1000("1000", 1000),

    ;

    private final String type;
    private final int dbStr;

    RecurrenceType(final String value, final int dbStr) {
        this.type = value;
        this.dbStr = dbStr;
    }

    /**
     * Matches on the string name; an unknown or null value throws IllegalArgumentException rather
     * than returning null.
     */
    public static RecurrenceType of(String value) {
        for (RecurrenceType type0 : RecurrenceType.values()) {
            if (type0.type.equals(value)) {
                return type0;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * The anniversary types store their day count, 100 or 1000, as the code, while the others use
     * 0 to 3.
     */
    public static RecurrenceType ofDB(int dbStr) {
        for (RecurrenceType type : RecurrenceType.values()) {
            if (type.dbStr == dbStr) {
                return type;
            }
        }

        throw new IllegalArgumentException();
    }

    public boolean isAnniversaryRangeType() {
        return EnumSet.of(DAY100, DAY1000).contains(this);
    }

    public int toDB() {
        return dbStr;
    }
}
