/*
 * Derives an event's RepeatType from the rrule string of its repetition, passing along whether the
 * event is an anniversary to RepetitionUtils. Null comes back when the event, its repetition or
 * the rrule is missing.
 */
package com.nhn.android.calendar.legacy.database.util;

import com.nhn.android.calendar.core.ical.naver.RepetitionUtils;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepeatTypeUtils {

    @NotNull
    public static final RepeatTypeUtils INSTANCE = new RepeatTypeUtils();

    private RepeatTypeUtils() {
    }

    @Nullable
    public static RepeatType getRepeatType(@Nullable Event event) {
        if (event == null) {
            return null;
        }

        Repetition repetition = event.repetition;
        String rrule = repetition != null ? repetition.rrule : null;
        // An event with a repetition but no rrule yields null, not a default repeat type.
        return rrule != null ? RepetitionUtils.getRepeatType(rrule, event.isAnniversary()) :
                null;
    }
}
