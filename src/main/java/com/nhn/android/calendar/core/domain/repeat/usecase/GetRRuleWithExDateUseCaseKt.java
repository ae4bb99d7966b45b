/*
 * Holds the EXDATE property name and the TZID and VALUE=DATE parameter fragments as private string
 * constants.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase;

import org.jetbrains.annotations.NotNull;

public final class GetRRuleWithExDateUseCaseKt {
  @NotNull
  private static final String EXDATE_NAME = "EXDATE";

  @NotNull
  private static final String TZID_PARAM = ";TZID=";

  @NotNull
  private static final String VALUE_DATE_PARAM = ";VALUE=DATE:";
}
