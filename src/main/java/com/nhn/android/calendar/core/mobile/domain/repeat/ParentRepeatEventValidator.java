/*
 * Contract for two boolean checks on recurrence data: one tests an occurrence time against a start
 * and one rule string, the other a start, end and all-day flag against a rule list.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat;

import java.time.ZonedDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ParentRepeatEventValidator {

    boolean isValidRepeatException(
            @NotNull ZonedDateTime occurredDatetime,
            @NotNull ZonedDateTime startDatetime,
            @NotNull String rRule
    );

    boolean isValidParentRepeat(
            @NotNull ZonedDateTime start,
            boolean isAllDay,
            @NotNull ZonedDateTime end,
            @NotNull List<String> rRuleList
    );
}
