/*
 * Week-of-month selectors: 1 to 5 for the first through fifth week, 0 for the last week and -1 for
 * none. get falls back to NONE.
 */
package com.nhn.android.calendar.model.type;

public enum RepeatWeekType {
    NONE(-1),
    LAST_WEEK(0),
    FIRST_WEEK(1),
    SECOND_WEEK(2),
    THIRD_WEEK(3 ),
    FOURTH_WEEK(4),
    FIFTH_WEEK(5),
    ;

    private int code;

    RepeatWeekType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static RepeatWeekType get(int code) {
        for (RepeatWeekType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return NONE;
    }

    /**
     * Normalizes a code. Any known code comes back unchanged and anything else becomes -1, so
     * getWeekCode(7) is -1.
     */
    public static int getWeekCode(int weekCode) {
        return get(weekCode).getCode();
    }

}
