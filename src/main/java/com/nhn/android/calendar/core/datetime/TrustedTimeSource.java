/*
 * Supplies a time value that may be null, so callers must handle its absence.
 */
package com.nhn.android.calendar.core.datetime;

import org.jetbrains.annotations.Nullable;

public interface TrustedTimeSource {

    @Nullable
    Long getTrustedTime();
}
