/*
 * Registers FullAlbumFeedViewModel with Hilt in two places that work together. One module adds the
 * class key to the key set in the activity-retained component. The other binds the view model into
 * the view model map in the view model component. Both use LazyClassKey on the same class.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.logic;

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
    topLevelClass = FullAlbumFeedViewModel.class
)
public final class FullAlbumFeedViewModel_HiltModules {
  private FullAlbumFeedViewModel_HiltModules() {
  }

  /**
   * Lives in the activity-retained component, so the key set can be read there before any view
   * model component exists.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FullAlbumFeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Registers the view model's key in the Hilt view model key set.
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
    @LazyClassKey(FullAlbumFeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FullAlbumFeedViewModel viewModel);
  }
}
