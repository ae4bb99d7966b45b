/*
 * Holds MonthViewModel's qualified class name for BindsModule's lazy class key; the @KeepFieldType
 * field keeps a typed reference to the class.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MonthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.month.logic.MonthViewModel";
    @KeepFieldType
    static MonthViewModel monthViewModel;
}
