/*
 * An unchecked exception that carries an integer code, given either directly or as an ErrorCode's
 * value. With only an ErrorCode, the message is that entry's localized default text.
 */
package com.nhn.android.calendar.legacy.exception

class CalendarException : RuntimeException {

    val code: Int

    constructor(code: Int, message: String) : super(message) {
        this.code = code
    }

    constructor(code: ErrorCode) : super(code.defaultMessage) {
        this.code = code.value
    }

    constructor(code: ErrorCode, message: String) : super(message) {
        this.code = code.value
    }
}
