/*
 * Three repeat-composition states with database codes 0 to 2. get maps a code back and returns
 * NONE for any unknown code.
 */
package com.nhn.android.calendar.model.type;

/**
 * 반복구성에 대한 타입
 */

public enum RepeatCompositionType {
    NONE(0),
    REPEAT(1),
    EXCEPT(2),
    ;

    private int dbCode;

    RepeatCompositionType(int dbCode) {
        this.dbCode = dbCode;
    }

    public int getDbCode() {
        return dbCode;
    }

    public static RepeatCompositionType get(int dbCode) {
        for (RepeatCompositionType each : values()) {
            if (each.getDbCode() == dbCode) {
                return each;
            }
        }

        return NONE;
    }
}
