/*
 * Registers MemoViewModel with Hilt's view-model lookup in two parts, both keyed by the same
 * class. BindsModule, installed in ViewModelComponent, adds the injected instance to the
 * HiltViewModelMap. KeyModule, installed in ActivityRetainedComponent, adds a matching entry to
 * the key set. The lookup only works when both modules use the same class key.
 */
package com.nhn.android.calendar.feature.detail.memo.logic;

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
    topLevelClass = MemoViewModel.class
)
public final class MemoViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private MemoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemoViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Adds this class key to the key set.
      return true;
    }
  }
}
