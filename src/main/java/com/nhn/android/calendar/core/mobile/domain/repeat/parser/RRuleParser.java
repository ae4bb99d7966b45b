/*
 * Generic contract that turns an event and its rule into a single rule, a rule list, a rule list
 * for a given time zone, or split results by ScheduleSplitType. E is the event type, R the rule
 * type and M the split result type. DefaultImpls fills in the split type for callers that omit it.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser;

import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType;

import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RRuleParser <E, R, M >{

    @Nullable
    R parseSingle(E event, R rRule);

    @NotNull
    List<R> parseList(E event, R rRule);

    @NotNull
    List<M> parse(E event, R rRule, @NotNull ScheduleSplitType splitType);

    @NotNull
    List<R> parseInTimeZone(E event, R rRule, @NotNull TimeZone timeZone);

    public final static class DefaultImpls {
        // Applies the default split type (WEEK) when bit 4 of the mask is set
        public static <E, R, M> List<M> parse(RRuleParser<E, R, M> parser, E event, R rRule, ScheduleSplitType splitType, int mask, Object handler) {
            // A non-null handler marks a call this helper cannot serve, so it throws
            // UnsupportedOperationException before touching the parser.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parse");
            }
            // Only the flag with value 4 is checked: mask 4 or 7 replaces the passed splitType
            // with WEEK, while mask 3 keeps the caller's value.
            if ((mask & 4) != 0) {
                splitType = ScheduleSplitType.WEEK;
            }
            return parser.parse(event, rRule, splitType);
        }
    }
}
