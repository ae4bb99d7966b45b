/*
 * Factory for the KeyModule key-set entry that always yields true by delegating to
 * KeyModule.provide. create returns one shared instance, which the holder class creates lazily.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HabitCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * InstanceHolder loads only on first access, so the single instance is created the first time
     * create is called and is reused after that.
     */
    public static HabitCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideKeySetValue() {
        return HabitCalendarDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result with Boolean.valueOf, which returns the cached Boolean.TRUE.
        return Boolean.valueOf(provideKeySetValue());
    }

    private static final class InstanceHolder {
        static final HabitCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HabitCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
