/*
 * Registers DiaryFeedViewModel with Hilt's view model lookup through two Dagger modules that share
 * the DiaryFeedViewModel class key. KeyModule is installed in the activity-retained component and
 * adds a true entry under that key to the HiltViewModelMap.KeySet map. BindsModule is installed in
 * the ViewModelComponent and maps the same key to the injected instance, typed as ViewModel. The
 * outer class only groups the two modules and has a private constructor.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.logic;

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
    topLevelClass = DiaryFeedViewModel.class
)
public final class DiaryFeedViewModel_HiltModules {
  private DiaryFeedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryFeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryFeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryFeedViewModel vm);
  }
}
