/*
 * Integer sentinels and defaults for recurrence rules, plus FREQ= prefixes for the daily, weekly,
 * monthly and yearly frequencies.
 */
package com.nhn.android.calendar.core.ical.constant;

import org.jetbrains.annotations.NotNull;

public final class RRuleConstantsKt {
  /**
   * UNSET_INT and UNSET_OFFSET share the value -1, so a check against either also matches the
   * other.
   */
  public static final int UNSET_INT = -1;
  
  public static final int ZERO_INT = 0;
  
  public static final int UNSET_OFFSET = -1;
  
  public static final int DEFAULT_INTERVAL = 1;
  
  public static final int MAX_REPEAT_COUNT = 999;
  
  @NotNull
  public static final String FREQ_DAILY = "FREQ=DAILY";
  
  @NotNull
  public static final String FREQ_WEEKLY = "FREQ=WEEKLY";
  
  @NotNull
  public static final String FREQ_MONTHLY = "FREQ=MONTHLY";
  
  @NotNull
  public static final String FREQ_YEARLY = "FREQ=YEARLY";
}
