/*
 * Registers DiaryCalendareDetailViewModel with Hilt's view-model lookup through two modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into a map keyed lazily by its
 * class. KeyModule, installed in ActivityRetainedComponent, puts true under the same key in the
 * key-set map. The outer class only groups the two modules, and its private constructor blocks
 * instances.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic;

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
    topLevelClass = DiaryCalendareDetailViewModel.class
)
public final class DiaryCalendareDetailViewModel_HiltModules {
  private DiaryCalendareDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the implementation of this abstract binding, exposing the injected view
     * model as a plain ViewModel map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DiaryCalendareDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryCalendareDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryCalendareDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
