/*
 * Registers TimetableCalendarDetailViewModel with Hilt in two halves. BindsModule puts the
 * instance into the ViewModel map of the ViewModelComponent, and KeyModule marks the same class
 * key as present in the activity-retained key set.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic;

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
    topLevelClass = TimetableCalendarDetailViewModel.class
)
public final class TimetableCalendarDetailViewModel_HiltModules {
  /**
   * The constructor is private because this class only groups the two modules and is never
   * instantiated.
   */
  private TimetableCalendarDetailViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TimetableCalendarDetailViewModel.class)
    public abstract ViewModel binds(TimetableCalendarDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean carries no information; only the presence of the class key in the key set
     * matters.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TimetableCalendarDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
