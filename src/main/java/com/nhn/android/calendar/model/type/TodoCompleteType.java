/*
 * Maps the progress states of a to-do to integer codes 1 to 4; get turns a stored code back into a
 * state, and getValue gives the code as text.
 */
package com.nhn.android.calendar.model.type;

public enum TodoCompleteType {
    TODO(1),
    DOING(2),
    DONE(3),
    CANCEL(4);

    private int code;

    TodoCompleteType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return String.valueOf(code);
    }

    public static TodoCompleteType get(int code) {
        for (TodoCompleteType item : values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return TODO;
    }
}
