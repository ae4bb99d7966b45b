/*
 * Registers PhotoViewerViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * view-model component, adds the view model to the map of view models keyed by its class.
 * KeyModule, in the activity-retained component, adds the same class key with the value true to
 * the key set, which marks the class as available.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic;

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
    topLevelClass = PhotoViewerViewModel.class
)
public final class PhotoViewerViewModel_HiltModules {
  private PhotoViewerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhotoViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhotoViewerViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhotoViewerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
