/*
 * Unchecked exception carrying a numeric error code next to its message. The ErrorCode
 * constructors store getValue(), which is positive. The int constructor accepts any code, and
 * ErrorCode.isIgnorable later matches that code by number.
 */
package com.nhn.android.calendar.common.exception;

public class CalendarException extends RuntimeException {

    private int code = 0;

    public CalendarException(ErrorCode errorCode) {
        super(errorCode.getDefaultMessage());

        code = errorCode.getValue();
    }

    public CalendarException(int code, String message) {
        super(message);

        this.code = code;
    }

    public CalendarException(ErrorCode errorCode, String message) {
        super(message);

        code = errorCode.getValue();
    }

    public int getCode() {
        return code;
    }

}
