/*
 * Supplies KeyModule's boolean entry. create returns one shared factory, and every get boxes the
 * true that KeyModule.provide returns.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the HiltViewModelMap.KeySet qualifier that the boolean is bound under.
 */
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
@ScopeMetadata
public final class MonthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static MonthViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideKey() {
        return MonthViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provideKey();
    }

    // Initialized on first access to INSTANCE, giving a lazy, thread-safe shared factory.
    private static final class InstanceHolder {
        static final MonthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
