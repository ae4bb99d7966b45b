/*
 * Registers FABViewModel in Hilt's view model map through two modules keyed by the view model's
 * class. BindsModule is installed in the view model component and exposes the injected
 * FABViewModel as a ViewModel. KeyModule is installed in the activity-retained component and adds
 * the class to the key set that Hilt checks to decide which view models it can supply.
 */
package com.nhn.android.calendar.feature.main.fab.logic;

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
    topLevelClass = FABViewModel.class
)
public final class FABViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private FABViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FABViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FABViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FABViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is a constant true.
      return true;
    }
  }
}
