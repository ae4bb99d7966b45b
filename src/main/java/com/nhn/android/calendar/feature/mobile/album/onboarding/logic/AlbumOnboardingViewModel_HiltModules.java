/*
 * Registers AlbumOnboardingViewModel with Hilt's view model lookup through two modules keyed by
 * the same class. KeyModule lives in the activity-retained component and adds the class to the key
 * set. BindsModule lives in the view model component and maps that class key to the view model,
 * exposed as a ViewModel.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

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
    topLevelClass = AlbumOnboardingViewModel.class
)
public final class AlbumOnboardingViewModel_HiltModules {
  /**
   * Private so the holder itself is never created; only its nested modules are used.
   */
  private AlbumOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumOnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the class key is present in the key set.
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
    @LazyClassKey(AlbumOnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumOnboardingViewModel vm);
  }
}
