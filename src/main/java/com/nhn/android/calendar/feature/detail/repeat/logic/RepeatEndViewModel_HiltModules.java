/*
 * Registers RepeatEndViewModel with Hilt's view model lookup in two parts. BindsModule, installed
 * in the ViewModelComponent, puts the view model into the map under its class key. KeyModule,
 * installed in the ActivityRetainedComponent, adds the same class key with the value true to the
 * key set. Both parts must share that key for the view model to be found.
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
    topLevelClass = RepeatEndViewModel.class
)
public final class RepeatEndViewModel_HiltModules {
  private RepeatEndViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound as a plain ViewModel and keyed lazily by class, so the map entry is
     * resolved only when a lookup asks for it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        RepeatEndViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RepeatEndViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RepeatEndViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
