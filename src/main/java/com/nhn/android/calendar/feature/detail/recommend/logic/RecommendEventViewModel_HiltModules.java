/*
 * Hilt modules that register RecommendEventViewModel. KeyModule, in the activity-retained
 * component, adds the class key to the ViewModel key set. BindsModule, in the ViewModel component,
 * maps that same lazy class key to the ViewModel instance in the HiltViewModelMap. Both use the
 * same key, so they work as a pair.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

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
    topLevelClass = RecommendEventViewModel.class
)
public final class RecommendEventViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it cannot be instantiated.
   */
  private RecommendEventViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(RecommendEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the value true is a fixed marker.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RecommendEventViewModel.class)
    public abstract ViewModel binds(RecommendEventViewModel viewModel);
  }
}
