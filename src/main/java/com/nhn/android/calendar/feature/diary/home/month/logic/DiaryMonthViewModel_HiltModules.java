/*
 * Registers DiaryMonthViewModel with Hilt in two components under one lazy class key. BindsModule,
 * installed in the ViewModelComponent, puts the injected instance into the HiltViewModelMap of
 * ViewModels. KeyModule, installed in the ActivityRetainedComponent, puts true into the matching
 * key-set map.
 */
package com.nhn.android.calendar.feature.diary.home.month.logic;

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
    topLevelClass = DiaryMonthViewModel.class
)
public final class DiaryMonthViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a holder for the two nested modules, with no
   * instances of its own.
   */
  private DiaryMonthViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryMonthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryMonthViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryMonthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
