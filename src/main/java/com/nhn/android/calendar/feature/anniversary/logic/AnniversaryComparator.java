/*
 * Orders anniversaries by D-day count with larger first, then breaks ties by last update time with
 * earlier first.
 */
package com.nhn.android.calendar.feature.anniversary.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.legacy.model.ui.Anniversary;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AnniversaryComparator implements Comparator<Anniversary> {
    public static final int $stable = 0;

    @Override
    public int compare(@Nullable Anniversary anniversary, @Nullable Anniversary anniversary2) {
        // A null on either side compares as equal instead of throwing.
        if (anniversary == null || anniversary2 == null) {
            return 0;
        }
        // For example, D-days 5 and 3 give -1, so the anniversary with 5 sorts ahead.
        if (anniversary.getDday() > anniversary2.getDday()) {
            return -1;
        }
        if (anniversary.getDday() < anniversary2.getDday()) {
            return 1;
        }
        // When the D-days are equal, a missing update time on either side also counts as equal.
        if (anniversary.getEvent().lastUpdateDatetime == null || anniversary2.getEvent().lastUpdateDatetime == null) {
            return 0;
        }
        return anniversary.getEvent().getLastUpdateDatetime().compareTo(anniversary2.getEvent().getLastUpdateDatetime());
    }
}
