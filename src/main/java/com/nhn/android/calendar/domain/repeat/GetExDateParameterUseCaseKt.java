/*
 * Keeps the iCalendar EXDATE property name and its TZID and VALUE=DATE parameter prefixes as
 * private string constants.
 */
package com.nhn.android.calendar.domain.repeat;

import org.jetbrains.annotations.NotNull;

public final class GetExDateParameterUseCaseKt {
  @NotNull
  private static final String EXDATE_PROPERTY = "EXDATE";

  @NotNull
  private static final String TZID_PARAM_PREFIX = ";TZID=";

  @NotNull
  private static final String VALUE_DATE_PARAM_PREFIX = ";VALUE=DATE:";
}
