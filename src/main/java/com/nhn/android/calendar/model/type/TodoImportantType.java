/*
 * Ranks to-do importance with codes 0 to 2, each with an accessibility description resource. get
 * decodes a stored code, of maps a flag to one of the two ends, and next cycles through the
 * levels.
 */
package com.nhn.android.calendar.model.type;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;

/**
 * Todo-Importance TODO 중요도
 *
 */
public enum TodoImportantType {
    NORMAL(0, R.string.accessibility_normal),
    IMPORTANT(1, R.string.accessibility_important),
    VERY_IMPORTANT(2, R.string.accessibility_very_important);

    private int code;
    @StringRes private int desc;

    TodoImportantType(int code, @StringRes int desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    @StringRes
    public int getDesc() {
        return desc;
    }

    public String getValue() {
        return String.valueOf(code);
    }

    /**
     * Only two of the three levels are reachable here: true gives VERY_IMPORTANT and false gives
     * NORMAL.
     */
    public static TodoImportantType of(boolean isVeryImportant) {
        if (isVeryImportant) {
            return VERY_IMPORTANT;
        }
        return NORMAL;

    }

    /**
     * Unknown codes fall back to NORMAL.
     */
    public static TodoImportantType get(int code) {
        for (TodoImportantType item : values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return NORMAL;
    }
    /**
     * Steps to the following constant by ordinal and wraps after the last one: NORMAL, then
     * IMPORTANT, then VERY_IMPORTANT, then NORMAL again.
     */
    public TodoImportantType next() {
        if (this.ordinal() < TodoImportantType.values().length - 1) {
            return TodoImportantType.values()[this.ordinal() + 1];
        }
        return TodoImportantType.NORMAL;
    }
}
