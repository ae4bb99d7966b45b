/*
 * Dagger factory for the Boolean key set entry of WidgetConfigurationViewModel. get and provide
 * both forward to KeyModule.provide, and create returns one shared instance.
 */
package com.nhn.android.calendar.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result for Factory<Boolean>.
    return provide();
  }

  /**
   * Stateless, so one shared instance serves all callers; the holder class delays creating it
   * until the first call.
   */
  public static WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
