/*
 * Holds the class name used as the lazy map key for the BindsModule binding; the typed field and
 * the annotations let code shrinking keep the view model class and update this string if the class
 * is renamed.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AIScheduleWriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static AIScheduleWriteViewModel viewModelType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteViewModel";
}
