/*
 * Registers CategoryColorViewModel in Hilt's view model maps through two nested modules, both
 * keyed by the view model class. BindsModule, installed in the ViewModelComponent, maps that key
 * to the instance as a ViewModel. KeyModule, installed in the ActivityRetainedComponent, puts the
 * same key into the key set with the value true.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.logic;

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
    topLevelClass = CategoryColorViewModel.class
)
public final class CategoryColorViewModel_HiltModules {
  private CategoryColorViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Binds makes Dagger reuse CategoryColorViewModel's own binding and expose it as a ViewModel,
     * with no construction code here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CategoryColorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategoryColorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CategoryColorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
