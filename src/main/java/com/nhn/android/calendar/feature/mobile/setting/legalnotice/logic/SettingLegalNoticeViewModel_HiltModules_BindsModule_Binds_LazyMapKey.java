/*
 * Holds the view-model's fully qualified class name as text for the BindsModule lazy class key,
 * while the typed field keeps that class referenced.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SettingLegalNoticeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.SettingLegalNoticeViewModel";

    @KeepFieldType
    static SettingLegalNoticeViewModel viewModelType;
}
