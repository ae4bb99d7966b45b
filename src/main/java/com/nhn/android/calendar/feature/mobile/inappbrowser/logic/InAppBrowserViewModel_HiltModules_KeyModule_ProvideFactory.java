/*
 * Hands the key module's true value to Dagger through one shared factory instance.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Returns the holder's instance, which the JVM creates on the first access to the holder class,
   * so no lock is needed.
   */
  public static InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method directly, and get boxes its result into a Boolean.
   */
  public static boolean provideKey() {
    return InAppBrowserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
