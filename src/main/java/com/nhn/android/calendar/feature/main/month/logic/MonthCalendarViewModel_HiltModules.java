/*
 * Registers MonthCalendarViewModel with Hilt in two parts. BindsModule puts the view model into a
 * ViewModel map keyed by its class inside ViewModelComponent. KeyModule adds the same class key to
 * a key set inside ActivityRetainedComponent.
 */
package com.nhn.android.calendar.feature.main.month.logic;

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
    topLevelClass = MonthCalendarViewModel.class
)
public final class MonthCalendarViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules keep these holders from being
   * instantiated.
   */
  private MonthCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MonthCalendarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MonthCalendarViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MonthCalendarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the class key matters for the key set.
      return true;
    }
  }
}
