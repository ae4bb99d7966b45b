/*
 * Declares lookups for a habit by its id and for a habit's repeat settings; either may return
 * null.
 */
package com.nhn.android.calendar.core.mobile.database.habit.dao;

import com.nhn.android.calendar.core.mobile.model.habit.Habit;
import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat;

import org.jetbrains.annotations.Nullable;

public interface HabitDAO {
    @Nullable
    Habit select(long id);

    @Nullable
    SimpleHabitRepeat selectRepeat(long habitId);
}
