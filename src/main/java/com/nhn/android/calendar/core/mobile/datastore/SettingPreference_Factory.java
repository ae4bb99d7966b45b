/*
 * Supplies SettingPreference to Dagger; the Context provider captured at construction is queried
 * in get, and its value reaches the SettingPreference constructor through newInstance.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingPreference_Factory implements Factory<SettingPreference> {
  private final Provider<Context> contextProvider;

  public SettingPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingPreference get() {
    // Each call creates a fresh SettingPreference with whatever Context the provider gives at that
    // time.
    return newInstance(contextProvider.get());
  }

  public static SettingPreference_Factory create(Provider<Context> contextProvider) {
    return new SettingPreference_Factory(contextProvider);
  }

  public static SettingPreference_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Converts the javax.inject provider so it can back this factory.
    return new SettingPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Bypasses the provider entirely.
   */
  public static SettingPreference newInstance(Context context) {
    return new SettingPreference(context);
  }
}
