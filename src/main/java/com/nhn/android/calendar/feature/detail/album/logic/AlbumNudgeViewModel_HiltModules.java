/*
 * Registers AlbumNudgeViewModel with Hilt through two modules. One binds the class into the
 * ViewModelComponent's class-keyed map of ViewModel instances. The other puts a marker entry into
 * the ActivityRetainedComponent key set, which lists the classes that are Hilt view models. The
 * private constructors keep these holders from being instantiated.
 */
package com.nhn.android.calendar.feature.detail.album.logic;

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

/** Generated as an implementation detail of {@link AlbumNudgeViewModel}. */
@OriginatingElement(
    topLevelClass = AlbumNudgeViewModel.class
)
public final class AlbumNudgeViewModel_HiltModules {
  private AlbumNudgeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel. It is keyed lazily by class, so the
     * map can be built without loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AlbumNudgeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumNudgeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumNudgeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks membership. The map key carries the class.
      return true;
    }
  }
}
