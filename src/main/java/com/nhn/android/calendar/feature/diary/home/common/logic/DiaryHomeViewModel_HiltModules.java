/*
 * Registers DiaryHomeViewModel with Hilt through two modules. BindsModule, in ViewModelComponent,
 * puts the view model into the ViewModel map under its class key. KeyModule, in
 * ActivityRetainedComponent, adds that same class key to the key set Hilt consults to decide which
 * view models it may create.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic;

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
    topLevelClass = DiaryHomeViewModel.class
)
public final class DiaryHomeViewModel_HiltModules {
  /**
   * Private because the outer class only groups the two modules.
   */
  private DiaryHomeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryHomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the class key is present in the set.
      return true;
    }
  }
}
