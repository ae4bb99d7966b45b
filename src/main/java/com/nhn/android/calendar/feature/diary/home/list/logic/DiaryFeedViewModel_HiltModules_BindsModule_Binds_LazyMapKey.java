/*
 * Holds the fully qualified DiaryFeedViewModel class name used as the lazy map key for the
 * BindsModule binding, with a kept field type that ties that string to the class.
 */
package com.nhn.android.calendar.feature.diary.home.list.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static DiaryFeedViewModel viewModelType;
    public static String viewModelClassName = "com.nhn.android.calendar.feature.diary.home.list.logic.DiaryFeedViewModel";
}
