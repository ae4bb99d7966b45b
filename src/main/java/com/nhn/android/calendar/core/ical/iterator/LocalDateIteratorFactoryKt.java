/*
 * Converts a java.time LocalDate to a DateValue by copying its year, its month (1 to 12) and its
 * day of month. dateValueOf only delegates to the private helper.
 */
package com.nhn.android.calendar.core.ical.iterator;

import com.google.ical.values.DateValue;
import com.google.ical.values.DateValueImpl;

import java.time.LocalDate;

public final class LocalDateIteratorFactoryKt {
  public static final DateValue dateValueOf(LocalDate date) {
    return getDateValue(date);
  }

  private static final DateValue getDateValue(LocalDate date) {
    int y = date.getYear();
    int m = date.getMonthValue();
    int d = date.getDayOfMonth();
    return new DateValueImpl(y, m, d);
  }
}
