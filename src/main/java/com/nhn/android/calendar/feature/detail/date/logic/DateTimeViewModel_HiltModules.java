/*
 * Hilt modules that register DateTimeViewModel. BindsModule binds the view model into the
 * view-model component's multibound map under its class key, and KeyModule adds the same class key
 * to a key set in the activity-retained component, so Hilt's view-model factory can tell the class
 * is injectable.
 */
package com.nhn.android.calendar.feature.detail.date.logic;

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
    topLevelClass = DateTimeViewModel.class
)
public final class DateTimeViewModel_HiltModules {
  /**
   * Private constructor, since the class only groups the two nested modules and is never
   * instantiated.
   */
  private DateTimeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DateTimeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DateTimeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DateTimeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set records the class key; the boolean value is always true.
      return true;
    }
  }
}
