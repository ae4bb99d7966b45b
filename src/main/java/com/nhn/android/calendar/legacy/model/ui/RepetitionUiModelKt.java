/*
 * A private -1 marker, the value RecurrenceBuilder checks for absent repetition fields.
 */
package com.nhn.android.calendar.legacy.model.ui;

public final class RepetitionUiModelKt {
    private static final long NO_VALUE = -1L;
}
