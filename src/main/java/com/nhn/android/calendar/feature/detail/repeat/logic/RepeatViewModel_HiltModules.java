/*
 * Registers RepeatViewModel with Hilt's view model map in two halves. KeyModule, installed in the
 * activity-retained component, contributes the class key to the key set. BindsModule, installed in
 * the view model component, maps the same key to the RepeatViewModel instance typed as ViewModel.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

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
    topLevelClass = RepeatViewModel.class
)
public final class RepeatViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so its private constructor keeps it from being
   * instantiated.
   */
  private RepeatViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(RepeatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Uses the same LazyClassKey as KeyModule.provide, so the key-set entry and this binding match
     * for RepeatViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RepeatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RepeatViewModel vm);
  }
}
