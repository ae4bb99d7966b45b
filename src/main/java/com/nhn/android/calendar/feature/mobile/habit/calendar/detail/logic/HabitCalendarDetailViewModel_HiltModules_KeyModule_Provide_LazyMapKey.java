/*
 * Gives the KeyModule entry the same class-key name string as the BindsModule key, so both map
 * contributions refer to HabitCalendarDetailViewModel by one identical name.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HabitCalendarDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static HabitCalendarDetailViewModel viewModelType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic.HabitCalendarDetailViewModel";
}
