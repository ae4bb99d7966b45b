/*
 * Keeps the RRULE: line prefix and the UNTIL= parameter as private string constants.
 */
package com.nhn.android.calendar.core.ical.util;

import org.jetbrains.annotations.NotNull;

public final class RRuleUtilsKt {
  @NotNull
  private static final String RRULE_PREFIX = "RRULE:";
  
  @NotNull
  private static final String UNTIL_PARAM = "UNTIL=";
}
