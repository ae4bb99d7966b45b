/*
 * Attachment kinds with codes 0 and 1. get maps any other code, for example 5, to DOCUMENT, the
 * same as 0.
 */
package com.nhn.android.calendar.model.type;

public enum FileType {
    DOCUMENT(0), IMAGE(1),
    ;

    private int code;

    FileType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static FileType get(int code) {
        for (FileType each : values()) {
            if (each.getCode() == code) {
                return each;
            }
        }
        return DOCUMENT;
    }

}
