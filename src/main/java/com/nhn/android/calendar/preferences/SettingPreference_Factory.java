/*
 * Dagger factory that builds a SettingPreference from a Context. get and provideInstance pull a
 * Context from the provider on each call, so every call returns a new SettingPreference rather
 * than a cached one.
 */
package com.nhn.android.calendar.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPreference_Factory implements Factory<SettingPreference> {
  private final Provider<Context> provider;

  public SettingPreference_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public SettingPreference get() {
    return provideInstance(provider);
  }

  public static SettingPreference_Factory create(Provider<Context> provider) {
    return new SettingPreference_Factory(provider);
  }

  public static SettingPreference provideInstance(Provider<Context> provider) {
    return new SettingPreference(provider.get());
  }

  /**
   * Skips the provider for callers that already hold a Context.
   */
  public static SettingPreference newInstance(Context context) {
    return new SettingPreference(context);
  }
}
