/*
 * Event date kinds, each with a database code and a localized label. Lookup by code or by label
 * falls back to SOLAR.
 */
package com.nhn.android.calendar.model.type;

import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public enum EventDateType {
    SOLAR(0, R.string.solar),
    LUNAR(1, R.string.lunar),
    LEAP(2, R.string.leap),
    ;

    private int dbCode;
    private int resourceId;

    EventDateType(int dbCode, int resourceId) {
        this.dbCode = dbCode;
        this.resourceId = resourceId;
    }

    public int getDbCode() {
        return dbCode;
    }

    public String getText() {
        return ResourceUtils.getString(resourceId);
    }

    /**
     * LUNAR and LEAP both count as lunar; only SOLAR returns false.
     */
    public boolean isLunar() {
        return this != SOLAR;
    }

    public static EventDateType get(final int lunar) {
        for (EventDateType type : values()) {
            if (type.getDbCode() == lunar) {
                return type;
            }
        }

        return SOLAR;
    }

    /**
     * Matches against labels resolved in the current locale through TextUtils.equals. A label
     * saved under another locale, or null, matches nothing and yields SOLAR. Each call resolves
     * one resource per constant until a match is found.
     */
    public static EventDateType get(final String text) {
        for (EventDateType type : values()) {
            if (TextUtils.equals(type.getText(), text)) {
                return type;
            }
        }

        return SOLAR;
    }
}
