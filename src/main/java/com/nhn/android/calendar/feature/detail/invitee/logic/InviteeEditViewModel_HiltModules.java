/*
 * Registers InviteeEditViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, puts the instance into a map keyed by its class. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to a key set with the value
 * true. The private constructors keep the holder and both modules from being instantiated.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic;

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
    topLevelClass = InviteeEditViewModel.class
)
public final class InviteeEditViewModel_HiltModules {
  private InviteeEditViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InviteeEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InviteeEditViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InviteeEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
