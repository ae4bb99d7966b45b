/*
 * Holds the view model's class name as a string for BindsModule's lazy key, and a typed field
 * marked @KeepFieldType so the class stays tied to that name.
 */
package com.nhn.android.calendar.feature.calendar.dialog.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalendarParticipateDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static CalendarParticipateDialogViewModel viewModelType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.calendar.dialog.logic.CalendarParticipateDialogViewModel";
}
