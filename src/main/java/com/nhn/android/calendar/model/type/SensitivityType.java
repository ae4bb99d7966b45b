/*
 * Sensitivity levels with codes 0 to 3. get maps a code back and returns NORMAL, the same constant
 * as code 0, for any code outside that range.
 */
package com.nhn.android.calendar.model.type;

public enum SensitivityType {
    NORMAL(0),
    PERSONAL(1),
    PRIVATE(2),
    CONFIDENTIAL(3)
    ;

    private int code;

    SensitivityType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static SensitivityType get(int code) {
        for (SensitivityType each : values()) {
            if (each.getCode() == code) {
                return each;
            }
        }
        return NORMAL;
    }
}
