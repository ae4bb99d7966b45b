/*
 * Registers SettingDevicePhotoLinkViewModel with Hilt through two modules keyed by the view
 * model's class. KeyModule puts true into the key set in the activity-retained component.
 * BindsModule maps the same key to the ViewModel instance in the view model component.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic;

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

@OriginatingElement(topLevelClass = SettingDevicePhotoLinkViewModel.class)
public final class SettingDevicePhotoLinkViewModel_HiltModules {
  private SettingDevicePhotoLinkViewModel_HiltModules() {
  }

  /**
   * Lives in the activity-retained component, so the key set is known there before any view model
   * is built.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key matters, marking this class as an injectable view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingDevicePhotoLinkViewModel.class)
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
     * Exposes the view model as ViewModel in the map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingDevicePhotoLinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingDevicePhotoLinkViewModel vm);
  }
}
