/*
 * The appointment join option is stored as an integer, 0 for NORMAL and 1 for PUBLIC.
 */
package com.nhn.android.calendar.model.type;

public enum AppointmentOptionJoinType {
    NORMAL(0), PUBLIC(1);

    private int dbCode;

    private AppointmentOptionJoinType(int dbCode) {
        this.dbCode = dbCode;
    }

    /**
     * Any unknown stored value falls back to NORMAL.
     */
    public static AppointmentOptionJoinType of(int dbCode) {
        for (AppointmentOptionJoinType type : values()) {
            if (type.getDbCode() == dbCode) {
                return type;
            }
        }
        return NORMAL;
    }

    public int getDbCode() {
        return dbCode;
    }
}
