/*
 * Holds the fully qualified class name used as the lazy map key for SettingViewModel, plus a typed
 * field marked so that class type is kept.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static SettingViewModel settingViewModelKeyType;
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.base.logic.SettingViewModel";
}
