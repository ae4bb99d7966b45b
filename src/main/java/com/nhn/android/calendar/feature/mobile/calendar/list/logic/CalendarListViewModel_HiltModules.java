/*
 * Registers CalendarListViewModel with Hilt's view-model lookup through two modules. BindsModule
 * is installed in the view-model component and maps the view model's class key to the
 * CalendarListViewModel instance, exposed as a ViewModel. KeyModule is installed in the
 * activity-retained component and puts the same class key into the key set with the value true.
 * Private constructors keep the holder and both modules from being instantiated.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.logic;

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
  public abstract static class BindsModule {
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
      // The value is the constant true; the class key attached above is what tells this entry
      // apart.
      return true;
    }
  }
}
