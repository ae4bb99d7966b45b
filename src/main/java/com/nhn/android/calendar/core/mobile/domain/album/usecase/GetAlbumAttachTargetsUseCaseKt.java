/*
 * Checks whether a date lies inside a LocalDateRange, counting both endpoints as inside.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;

import java.time.LocalDate;

public final class GetAlbumAttachTargetsUseCaseKt {
  /**
   * Example: for a range from March 1 to March 31, March 31 gives true and April 1 gives false.
   */
  private static final boolean isDateWithinRange(LocalDateRange range, LocalDate date) {
    return !date.isBefore(range.getStart()) && !date.isAfter(range.getEnd());
  }

  public static final boolean isAttachTargetDateInRange(LocalDateRange range, LocalDate date) {
    return isDateWithinRange(range, date);
  }
}
