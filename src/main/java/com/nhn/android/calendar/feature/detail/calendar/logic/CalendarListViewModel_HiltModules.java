/*
 * Registers CalendarListViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, maps the class key to the concrete instance typed as
 * ViewModel. KeyModule, installed in the ActivityRetainedComponent, adds the same class key to the
 * key set. Both use the same LazyClassKey, so the two map entries line up under one key.
 */
package com.nhn.android.calendar.feature.detail.calendar.logic;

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
    topLevelClass = CalendarListViewModel.class
)
public final class CalendarListViewModel_HiltModules {
  private CalendarListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present; the key itself carries the meaning.
      return true;
    }
  }
}
