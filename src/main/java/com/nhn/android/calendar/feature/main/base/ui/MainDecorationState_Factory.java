/*
 * Builds MainDecorationState from a skin theme reader, a seasonal theme state and a coroutine
 * scope. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. The metadata records a Singleton scope, yet this factory itself creates a new
 * object on every get, so any sharing must come from the component that wraps it.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
@DaggerGenerated
public final class MainDecorationState_Factory implements Factory<MainDecorationState> {
  private final Provider<SkinThemeStateReader> skinThemeStateReaderProvider;

  private final Provider<SeasonalThemeState> seasonalThemeStateProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Keeps the three providers without calling them; values are fetched only when get runs.
   */
  public MainDecorationState_Factory(Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<SeasonalThemeState> seasonalThemeStateProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.skinThemeStateReaderProvider = skinThemeStateReaderProvider;
    this.seasonalThemeStateProvider = seasonalThemeStateProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MainDecorationState get() {
    // The providers are read in constructor-argument order on every call, and nothing is cached
    // here.
    return newInstance(skinThemeStateReaderProvider.get(), seasonalThemeStateProvider.get(), coroutineScopeProvider.get());
  }

  public static MainDecorationState_Factory create(
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<SeasonalThemeState> seasonalThemeStateProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MainDecorationState_Factory(skinThemeStateReaderProvider, seasonalThemeStateProvider, coroutineScopeProvider);
  }

  /**
   * Adapts javax providers with Providers.asDaggerProvider, so both factory methods feed the same
   * constructor.
   */
  public static MainDecorationState_Factory createFromJavaxProviders(
      javax.inject.Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      javax.inject.Provider<SeasonalThemeState> seasonalThemeStateProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new MainDecorationState_Factory(Providers.asDaggerProvider(skinThemeStateReaderProvider), Providers.asDaggerProvider(seasonalThemeStateProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Static, so the component can build MainDecorationState directly without a factory instance.
   */
  public static MainDecorationState newInstance(SkinThemeStateReader skinThemeStateReader,
      SeasonalThemeState seasonalThemeState, CoroutineScope coroutineScope) {
    return new MainDecorationState(skinThemeStateReader, seasonalThemeState, coroutineScope);
  }
}
