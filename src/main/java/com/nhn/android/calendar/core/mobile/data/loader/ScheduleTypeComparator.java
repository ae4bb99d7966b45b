/*
 * Orders ScheduleType values for sorting, placing nulls last and otherwise deferring to the types'
 * own priority comparison.
 */
package com.nhn.android.calendar.core.mobile.data.loader;

import com.nhn.android.calendar.core.model.schedule.ScheduleType;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

final class ScheduleTypeComparator implements Comparator<ScheduleType> {
    @Override
    public int compare(@Nullable ScheduleType st1, @Nullable ScheduleType st2) {
        // null sorts after any non-null type
        if (st1 == null && st2 == null) {
            return 0;
        } else if (st1 == null) {
            return 1;
        } else if (st2 == null) {
            return -1;
        }

        // Both arguments are non-null here, and the sign from comparePriority is passed through
        // unchanged.
        return st1.comparePriority(st2);
    }
}
