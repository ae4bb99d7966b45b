/*
 * Dagger factory for the KeyModule key-set entry. It holds no state, so create returns one shared
 * instance and get boxes the true from KeyModule.provideKeySet.
 */
package com.nhn.android.calendar.feature.diary.home.list.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class DiaryFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    // The nested holder delays building INSTANCE until create first calls instance(), and Java
    // class initialisation makes that happen only once.
    private static final class InstanceHolder {
        private static final DiaryFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryFeedViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        static DiaryFeedViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }

    public static DiaryFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provideKeySet() {
        return DiaryFeedViewModel_HiltModules.KeyModule.provideKeySet();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Boolean.valueOf(true) returns the cached Boolean.TRUE.
        return Boolean.valueOf(provideKeySet());
    }
}
