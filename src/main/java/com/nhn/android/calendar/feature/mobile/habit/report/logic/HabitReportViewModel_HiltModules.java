/*
 * Registers HabitReportViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the view model component, maps the class key to the injectable instance. KeyModule,
 * installed in the activity-retained component, adds the same key to a key set with the value
 * true. Both use the same lazy class key, so the two entries must stay in step.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic;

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
    topLevelClass = HabitReportViewModel.class
)
public final class HabitReportViewModel_HiltModules {
  private HabitReportViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HabitReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HabitReportViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HabitReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
