/*
 * Registers ContentViewModel with Hilt in two parts. BindsModule puts the instance into the view
 * model map in ViewModelComponent, and KeyModule adds its class key to the key set in
 * ActivityRetainedComponent.
 */
package com.nhn.android.calendar.core.mobile.uilogic.viewmodel;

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
    topLevelClass = ContentViewModel.class
)
public final class ContentViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated, since Dagger reads only their
   * annotations and members.
   */
  private ContentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ContentViewModel.class)
    public abstract ViewModel binds(ContentViewModel contentViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ContentViewModel.class)
    public static boolean provide() {
      // The value is only a marker; what counts is that the key is present.
      return true;
    }
  }
}
