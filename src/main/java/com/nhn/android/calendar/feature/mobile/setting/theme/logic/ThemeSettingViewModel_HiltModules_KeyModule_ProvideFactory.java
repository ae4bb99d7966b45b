/*
 * Supplies the key-set entry value for ThemeSettingViewModel as a Dagger factory. get() and the
 * static provide() both forward to KeyModule.provide(), which returns true. create() hands every
 * caller the same stateless instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ThemeSettingViewModel_HiltModules.KeyModule.provide();
    }

    // The nested holder class is initialized, and INSTANCE is built, only when create() first
    // reads it. JVM class initialization is thread-safe, so concurrent first calls still see a
    // single instance.
    private static final class InstanceHolder {
        static final ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
