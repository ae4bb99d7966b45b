/*
 * Dagger factory that supplies PreferenceSeasonalThemeOption, the only input being an application
 * Context. Each get() asks the held provider for a Context and hands it to newInstance, which
 * calls the constructor. The Singleton scope metadata marks the binding as one shared instance per
 * component; that caching happens outside this class, since get() itself builds anew on every
 * call.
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
 * The qualifier metadata applies to the Context dependency: it must be the one bound under
 * ApplicationContext, not an activity context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferenceSeasonalThemeOption_Factory implements Factory<PreferenceSeasonalThemeOption> {
  private final Provider<Context> contextProvider;

  public PreferenceSeasonalThemeOption_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceSeasonalThemeOption get() {
    // No caching here: each call resolves the Context and constructs a new object.
    return newInstance(contextProvider.get());
  }

  public static PreferenceSeasonalThemeOption_Factory create(Provider<Context> contextProvider) {
    return new PreferenceSeasonalThemeOption_Factory(contextProvider);
  }

  public static PreferenceSeasonalThemeOption_Factory createFromInjectProvider(
      final javax.inject.Provider<Context> contextProvider
  ) {
    // Wraps a javax.inject.Provider as Dagger's own Provider type so that either kind of provider
    // can back this factory.
    return new PreferenceSeasonalThemeOption_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PreferenceSeasonalThemeOption newInstance(Context context) {
    return new PreferenceSeasonalThemeOption(context);
  }
}
