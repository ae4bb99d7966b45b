/*
 * Same name-and-type pair as BindsModule's key holder, here for KeyModule's binding; both strings
 * name the same class, so both map entries share one key.
 */
package com.nhn.android.calendar.feature.calendar.dialog.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalendarParticipateDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static CalendarParticipateDialogViewModel viewModelType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.calendar.dialog.logic.CalendarParticipateDialogViewModel";
}
