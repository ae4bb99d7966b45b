/*
 * Contract for counting recurrence rounds between two dates: from a rule string with LocalDate or
 * ZonedDateTime bounds, from a list of lunar rules, or from the dates alone. DomainModule binds it
 * to RecurrenceRoundCalculatorImpl.
 */
package com.nhn.android.calendar.core.domain.repeat;

import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecurrenceRoundCalculator {

    /**
     * RRULE 값에 따라 회차수 계산
     */
    public int countRoundsBetweenDates(
            @NotNull LocalDate startDate,
            @NotNull LocalDate untilDate,
            @NotNull String rrule
    );

    /**
     * RRULE 값에 따라 회차수 계산
     */
    public int countLunarRounds(
            @NotNull ZonedDateTime startDate,
            boolean isAllDay,
            @NotNull ZonedDateTime untilDate,
            @NotNull List<String> rruleList
    ) throws LunarValidationException;

    /**
     * This variant takes no rule, so its count comes only from the two date-times and the flag.
     */
    public int countRoundsWithin(
            @NotNull ZonedDateTime earlierDate,
            boolean untilDateHasTimeIn,
            @NotNull ZonedDateTime seniorDate
    );

    /**
     * Same bounds type as the lunar variant, but it takes one rule string instead of a list and
     * declares no exception.
     */
    public int countRoundsByRule(
            @NotNull ZonedDateTime startDate,
            @NotNull ZonedDateTime untilDate,
            @NotNull String strRrule
    );
}
