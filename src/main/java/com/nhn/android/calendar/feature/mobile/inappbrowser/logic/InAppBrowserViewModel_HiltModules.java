/*
 * Registers InAppBrowserViewModel with Hilt's view model maps in two parts: a key entry in the
 * activity-retained component and a binding in the view model component. Both parts are keyed
 * lazily by the view model class.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic;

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
    topLevelClass = InAppBrowserViewModel.class
)
public final class InAppBrowserViewModel_HiltModules {
  private InAppBrowserViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the value true under the view model's class key into Hilt's key set of view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InAppBrowserViewModel.class)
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
     * Maps the same class key to the injected instance, typed as ViewModel, so the view model
     * component can supply it when asked.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InAppBrowserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InAppBrowserViewModel vm);
  }
}
