/*
 * Supplies the lazy class key of BindsModule's binding as the view model's qualified name. The
 * typed field keeps that class referenced so the name stays resolvable.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalendarDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   @KeepFieldType
   static CalendarDetailViewModel viewModelKeyHolder;

   public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.calendar.detail.logic.CalendarDetailViewModel";
}
