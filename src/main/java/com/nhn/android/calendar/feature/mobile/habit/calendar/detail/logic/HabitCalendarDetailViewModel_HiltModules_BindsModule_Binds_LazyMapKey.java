/*
 * Holds the fully qualified class name used as the lazy class key for the BindsModule map entry,
 * plus a typed field annotated to keep the view model type referenced.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HabitCalendarDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static HabitCalendarDetailViewModel viewModelType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic.HabitCalendarDetailViewModel";
}
