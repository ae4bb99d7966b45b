/*
 * Registers DiaryHomeViewModel with Hilt's view model lookup in two parts. BindsModule, in the
 * ViewModelComponent, maps the view model's class key to the instance itself. KeyModule, in the
 * ActivityRetainedComponent, adds that same class key to the key set.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic;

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
    topLevelClass = DiaryHomeViewModel.class
)
public final class DiaryHomeViewModel_HiltModules {
  private DiaryHomeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryHomeViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no data; the entry's key records that the class is available.
      return true;
    }
  }
}
