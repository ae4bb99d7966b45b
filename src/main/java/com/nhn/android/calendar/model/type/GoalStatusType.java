/*
 * Goal outcome states stored as database codes 0 to 2. get turns a code back into a constant and
 * treats any unknown code as NOT_YET, the same as 0.
 */
package com.nhn.android.calendar.model.type;

public enum GoalStatusType {
    NOT_YET(0), SUCCESS(1), FAIL(2),
    ;

    private int dbCode;

    GoalStatusType(int dbCode) {
        this.dbCode = dbCode;
    }

    public int getDbCode() {
        return dbCode;
    }

    public static GoalStatusType get(int dbCode) {
        for (GoalStatusType each : values()) {
            if (each.getDbCode() == dbCode) {
                return each;
            }
        }

        return NOT_YET;
    }
}
