/*
 * Registers PhotoAlbumMonthPageViewModel with Hilt's view-model lookup in two halves that share
 * one class key. BindsModule, installed in ViewModelComponent, binds the view model into the
 * HiltViewModelMap. KeyModule, installed in ActivityRetainedComponent, adds the same key to the
 * key set. Both use LazyClassKey on the same class, so the two entries must stay paired.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = PhotoAlbumMonthPageViewModel.class)
public final class PhotoAlbumMonthPageViewModel_HiltModules {
    private PhotoAlbumMonthPageViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(PhotoAlbumMonthPageViewModel.class)
        public abstract ViewModel binds(PhotoAlbumMonthPageViewModel viewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(PhotoAlbumMonthPageViewModel.class)
        public static boolean provide() {
            // The value is only a marker; the presence of the key in the key set is what counts.
            return true;
        }
    }
}
