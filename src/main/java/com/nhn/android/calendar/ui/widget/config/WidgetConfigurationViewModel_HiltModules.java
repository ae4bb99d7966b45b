/*
 * Registers WidgetConfigurationViewModel with Hilt's ViewModel maps, both keyed lazily by its
 * class name. BindsModule, installed in ViewModelComponent, binds the injected instance as a
 * ViewModel into the HiltViewModelMap. KeyModule, installed in ActivityRetainedComponent, adds the
 * same class to the key set of Hilt-built ViewModels.
 */
package com.nhn.android.calendar.ui.widget.config;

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
    topLevelClass = WidgetConfigurationViewModel.class
)
public final class WidgetConfigurationViewModel_HiltModules {
  private WidgetConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel supertype lets this entry sit in one map with the app's other Hilt
     * ViewModels.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WidgetConfigurationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetConfigurationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * In this key-set entry only the key counts, and the value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WidgetConfigurationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
