/*
 * Keeps the ISO 8601 date-time separator "T" and UTC designator "Z" as private string constants.
 */
package com.nhn.android.calendar.legacy.model.db.alarm;

import org.jetbrains.annotations.NotNull;

public final class AlarmCustomTypeKt {
    // ISO 8601 date-time separator
    @NotNull
    private static final String DATE_TIME_SEPARATOR = "T";
    // ISO 8601 UTC designator
    @NotNull
    private static final String UTC_DESIGNATOR = "Z";
}
