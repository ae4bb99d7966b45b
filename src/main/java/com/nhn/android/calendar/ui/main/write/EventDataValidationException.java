/*
 * Validation failure carrying only a message; it extends Throwable directly, so callers must
 * declare or catch it.
 */
package com.nhn.android.calendar.ui.main.write;

public class EventDataValidationException extends Throwable {
    public EventDataValidationException(String msg) {
        super(msg);
    }
}
