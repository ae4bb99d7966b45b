/*
 * Integer-coded edit modes 0 to 4. The method of turns a stored code back into a constant and
 * falls back to ALL for any code outside that range.
 */
package com.nhn.android.calendar.model.type;

public enum EditType {
    THIS(0),
    AFTER(1),
    ALL(2),
    NEW(3),
    MODIFY(4),
    ;

    private int code;

    EditType(int code) {
        this.code = code;
    }

    /**
     * Only NEW counts as write mode; MODIFY returns false.
     */
    public static boolean isWriteMode(EditType mode) {
        return mode == NEW;
    }

    public static EditType of(int editMode) {
        for (EditType type : values()) {
            if (type.getCode() == editMode) {
                return type;
            }
        }

        return ALL;
    }

    public int getCode() {
        return code;
    }

    public boolean is(EditType type) {
        return equals(type);
    }

    /**
     * Compares the raw code, so is(3) is true only for NEW.
     */
    public boolean is(int code) {
        return this.code == code;
    }
}
