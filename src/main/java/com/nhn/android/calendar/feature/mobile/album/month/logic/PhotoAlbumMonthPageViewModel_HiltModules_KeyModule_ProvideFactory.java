/*
 * Dagger factory for KeyModule's key-set marker: get() and provide() both return
 * KeyModule.provide(), which is true. create() hands out one shared instance from a nested holder
 * class. The JVM initializes that holder on first access, and the factory keeps no state.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoAlbumMonthPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static PhotoAlbumMonthPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PhotoAlbumMonthPageViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final PhotoAlbumMonthPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoAlbumMonthPageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
