/*
 * Creates SkinThemePreference instances for Dagger from a Context fetched through the held
 * provider; get delegates to newInstance, the single call site of the constructor here.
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
public final class SkinThemePreference_Factory implements Factory<SkinThemePreference> {
  /**
   * Held for the whole life of the factory and never replaced.
   */
  private final Provider<Context> contextProvider;

  public SkinThemePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SkinThemePreference get() {
    // The provider is consulted on every call, and a new SkinThemePreference is returned each
    // time.
    return newInstance(contextProvider.get());
  }

  public static SkinThemePreference_Factory create(Provider<Context> contextProvider) {
    // A static equivalent of the public constructor.
    return new SkinThemePreference_Factory(contextProvider);
  }

  public static SkinThemePreference_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider.
    return new SkinThemePreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SkinThemePreference newInstance(Context context) {
    return new SkinThemePreference(context);
  }
}
