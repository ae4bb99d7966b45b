/*
 * Registers SettingImportEventViewModel with Hilt's view-model lookup. KeyModule adds its class
 * key to the key set in the activity-retained component, and BindsModule maps the same key to the
 * instance as a ViewModel in the view-model component. Both use the same LazyClassKey, so they
 * have to stay in sync.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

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
    topLevelClass = SettingImportEventViewModel.class
)
public final class SettingImportEventViewModel_HiltModules {
  private SettingImportEventViewModel_HiltModules() {
  }

  /**
   * The boolean value is only a marker; the class key added to the key set is what counts.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingImportEventViewModel.class)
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

    @Binds
    @IntoMap
    @LazyClassKey(SettingImportEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingImportEventViewModel vm);
  }
}
