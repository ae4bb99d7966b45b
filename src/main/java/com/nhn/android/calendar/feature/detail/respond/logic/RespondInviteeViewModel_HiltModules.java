/*
 * Registers RespondInviteeViewModel with Hilt's view model lookup through two modules that use the
 * same lazy class key. BindsModule, in the ViewModelComponent, puts the view model into the map of
 * ViewModel bindings. KeyModule, in the ActivityRetainedComponent, adds the same key to the key
 * set, which lets Hilt recognise the class as an injectable view model.
 */
package com.nhn.android.calendar.feature.detail.respond.logic;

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
    topLevelClass = RespondInviteeViewModel.class
)
public final class RespondInviteeViewModel_HiltModules {
  /**
   * The private constructors here and in the nested modules keep these holders from being
   * instantiated; Dagger only reads their annotations and their abstract or static methods.
   */
  private RespondInviteeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RespondInviteeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RespondInviteeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RespondInviteeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
