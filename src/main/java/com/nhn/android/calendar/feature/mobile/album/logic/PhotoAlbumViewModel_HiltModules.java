/*
 * Registers PhotoAlbumViewModel with Hilt's view model map through two Dagger modules. KeyModule,
 * installed in the activity-retained component, adds the class to the key set by contributing true
 * under its class key. BindsModule, installed in the view model component, maps that same class
 * key to the view model itself, typed as ViewModel.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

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

@OriginatingElement(
    topLevelClass = PhotoAlbumViewModel.class
)
public final class PhotoAlbumViewModel_HiltModules {
  private PhotoAlbumViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the entry's presence under the class key matters. The boolean value is always true and
     * carries no other information.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PhotoAlbumViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PhotoAlbumViewModel.class)
    public abstract ViewModel binds(PhotoAlbumViewModel viewModel);
  }
}
