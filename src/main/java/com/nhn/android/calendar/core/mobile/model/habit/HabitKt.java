/*
 * Holds a private long sentinel id of -1, visible only inside this class.
 */
package com.nhn.android.calendar.core.mobile.model.habit;

public final class HabitKt {
    private static final long INVALID_ID = -1L;
}
