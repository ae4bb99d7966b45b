/*
 * Goal kinds with codes 0 to 2. get maps a code back and returns NONE for any code it does not
 * know, so NONE also serves as the default.
 */
package com.nhn.android.calendar.model.type;

public enum GoalType {
    NONE(0),
    GOAL(1),
    ACHIEVEMENT(2),
    ;

    private int code;

    GoalType(int code) {
        this.code = code;
    }

    public static GoalType get(int code) {
        for (GoalType each : values()) {
            if (each.getCode() == code) {
                return each;
            }
        }

        return NONE;
    }

    public int getCode() {
        return code;
    }
}
