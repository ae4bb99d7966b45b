/*
 * Registers HabitDetailViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, puts the instance into the ViewModel map under the view model's
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the same key to the key set
 * with the value true, which marks the class as one that Hilt can create.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = HabitDetailViewModel.class
)
public final class HabitDetailViewModel_HiltModules {
  /**
   * Private so this holder is never instantiated; only its nested modules are used.
   */
  private HabitDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HabitDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HabitDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HabitDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
