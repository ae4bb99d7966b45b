/*
 * Private string fragments of an iCalendar EXDATE line: the property name, the date-only value
 * parameter and the time zone parameter.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import org.jetbrains.annotations.NotNull;

public final class GetExDateParameterUseCaseKt {

    @NotNull
    private static final String EXDATE_NAME = "EXDATE";

    @NotNull
    private static final String VALUE_DATE_PARAM = ";VALUE=DATE:";

    @NotNull
    private static final String TZID_PARAM = ";TZID=";
}
