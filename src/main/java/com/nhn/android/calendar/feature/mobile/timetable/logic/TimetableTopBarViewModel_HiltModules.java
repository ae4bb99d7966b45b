/*
 * Registers TimetableTopBarViewModel with Hilt's view model lookup through two modules keyed by
 * the same class. KeyModule, in the activity-retained component, adds the class to the key set.
 * BindsModule, in the view model component, maps that class to the instance as a ViewModel, so
 * both maps must use the same key. The private constructors keep the holder and the modules from
 * being instantiated.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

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
    topLevelClass = TimetableTopBarViewModel.class
)
public final class TimetableTopBarViewModel_HiltModules {
  private TimetableTopBarViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks presence; the map key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimetableTopBarViewModel.class)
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

    /**
     * Binds the injected instance under the ViewModel type so it can be retrieved from the map by
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimetableTopBarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimetableTopBarViewModel vm);
  }
}
