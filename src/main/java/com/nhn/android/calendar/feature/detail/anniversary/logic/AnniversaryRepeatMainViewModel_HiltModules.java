/*
 * Registers AnniversaryRepeatMainViewModel with Hilt through two modules. BindsModule puts the
 * class into the ViewModelComponent's class-keyed ViewModel map. KeyModule adds the class to the
 * ActivityRetainedComponent key set of Hilt view models. The outer class and both modules have
 * private constructors.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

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

/** Generated as an implementation detail of {@link AnniversaryRepeatMainViewModel}. */
@OriginatingElement(
    topLevelClass = AnniversaryRepeatMainViewModel.class
)
public final class AnniversaryRepeatMainViewModel_HiltModules {
  private AnniversaryRepeatMainViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The concrete view model is bound as a ViewModel under a lazy class key, so the class need
     * not be loaded when the map is built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AnniversaryRepeatMainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnniversaryRepeatMainViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnniversaryRepeatMainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here. The true value just records that the class belongs to the key
      // set.
      return true;
    }
  }
}
