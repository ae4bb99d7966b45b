/*
 * Contract for turning a start date-time, a round number and a rule string into the date-time of
 * that round; it declares java.text.ParseException.
 */
package com.nhn.android.calendar.core.domain.repeat;

import java.text.ParseException;
import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

public interface RecurrenceRoundDateCalculator {

    @NotNull
    ZonedDateTime calculateRoundDate(
            @NotNull ZonedDateTime dateTime,
            int round,
            @NotNull String rrule
    ) throws ParseException;
}
