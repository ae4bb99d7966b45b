/*
 * Dagger factory that supplies PreferenceSeasonalThemeOverrides, built from an application
 * Context. get() resolves the Context from the held provider and passes it to newInstance, which
 * calls the constructor.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.source;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata means the binding is unscoped, so each injection site receives its own
 * new instance, unlike the Singleton option factory above.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferenceSeasonalThemeOverrides_Factory implements Factory<PreferenceSeasonalThemeOverrides> {
  private final Provider<Context> contextProvider;

  public PreferenceSeasonalThemeOverrides_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceSeasonalThemeOverrides get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceSeasonalThemeOverrides_Factory create(Provider<Context> contextProvider) {
    return new PreferenceSeasonalThemeOverrides_Factory(contextProvider);
  }

  public static PreferenceSeasonalThemeOverrides_Factory createFromInjectProvider(
      final javax.inject.Provider<Context> contextProvider
  ) {
    return new PreferenceSeasonalThemeOverrides_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Static construction path for callers that already hold a Context and need no provider.
   */
  public static PreferenceSeasonalThemeOverrides newInstance(Context context) {
    return new PreferenceSeasonalThemeOverrides(context);
  }
}
