/*
 * Supplies the KeyModule key-set value through one shared factory instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingLegalNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideViewModelKeyValue();
    }

    public static SettingLegalNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the same instance on every call; the holder class is loaded, and the instance
        // created, only on first use.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Delegates to KeyModule.provide, so the result is always true.
     */
    public static boolean provideViewModelKeyValue() {
        return SettingLegalNoticeViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final SettingLegalNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingLegalNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
