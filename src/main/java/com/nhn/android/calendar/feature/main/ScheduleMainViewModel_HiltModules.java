/*
 * Registers ScheduleMainViewModel with Hilt through two nested modules. BindsModule, in
 * ViewModelComponent, binds the view model as a ViewModel into Hilt's view model map under its
 * class key. KeyModule, in ActivityRetainedComponent, adds that same key to the key set.
 * LazyClassKey stores both keys as class name strings rather than class references.
 */
package com.nhn.android.calendar.feature.main;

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
    topLevelClass = ScheduleMainViewModel.class
)
public final class ScheduleMainViewModel_HiltModules {
  private ScheduleMainViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleMainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleMainViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself is constant; what matters is that the class key appears in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ScheduleMainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
