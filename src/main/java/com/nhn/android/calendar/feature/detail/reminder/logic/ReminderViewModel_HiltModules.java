/*
 * Registers ReminderViewModel with Hilt's view-model lookup. KeyModule, in the activity-retained
 * component, adds the class to HiltViewModelMap's key set. BindsModule, in the view-model
 * component, maps the same class key to the instance as a ViewModel. Both use lazy class keys, so
 * the map key is the class name string. Private constructors keep these holders from being
 * instantiated.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic;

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
    topLevelClass = ReminderViewModel.class
)
public final class ReminderViewModel_HiltModules {
  private ReminderViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReminderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker: the key's presence in the set is what counts.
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
    @LazyClassKey(ReminderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReminderViewModel viewModel);
  }
}
