/*
 * Holds the class name used as the lazy map key for the KeyModule entry; the typed field and the
 * annotations keep the view model class and this string in step under code shrinking.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AIScheduleWriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static AIScheduleWriteViewModel viewModelType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteViewModel";
}
