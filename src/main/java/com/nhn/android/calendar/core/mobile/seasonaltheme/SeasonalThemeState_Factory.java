/*
 * Builds SeasonalThemeState instances from seven dependencies held as providers. Each get() pulls
 * one value from every provider, in constructor order, and passes them to newInstance, which calls
 * the SeasonalThemeState constructor. The static create methods build the factory from Dagger or
 * javax.inject providers, and newInstance can also be called directly with ready objects. The
 * factory keeps no instance of its own, so any single-instance behaviour must come from whatever
 * holds it.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme;

import com.nhn.android.calendar.core.common.app.active.AppForegroundEvents;
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeConfigSource;
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOption;
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOverrides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

/**
 * These annotations only record metadata: the Singleton scope of the built type and the two
 * qualifier annotations its dependencies carry. They change nothing in how this class behaves.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.nhn.android.calendar.core.mobile.common.DeviceClock",
    "com.nhn.android.calendar.core.common.di.ApplicationScope"
})
@DaggerGenerated
public final class SeasonalThemeState_Factory implements Factory<SeasonalThemeState> {
  // Providers are stored unresolved, and nothing is obtained until get() runs.
  private final Provider<SeasonalThemeConfigSource> configSourceProvider;

  private final Provider<SeasonalThemeOverrides> overridesProvider;

  private final Provider<SeasonalThemeOption> optionProvider;

  private final Provider<AppForegroundEvents> foregroundEventsProvider;

  private final Provider<SkinThemeStateReader> skinThemeStateReaderProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SeasonalThemeState_Factory(Provider<SeasonalThemeConfigSource> configSourceProvider,
      Provider<SeasonalThemeOverrides> overridesProvider,
      Provider<SeasonalThemeOption> optionProvider,
      Provider<AppForegroundEvents> foregroundEventsProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.configSourceProvider = configSourceProvider;
    this.overridesProvider = overridesProvider;
    this.optionProvider = optionProvider;
    this.foregroundEventsProvider = foregroundEventsProvider;
    this.skinThemeStateReaderProvider = skinThemeStateReaderProvider;
    this.clockProvider = clockProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SeasonalThemeState get() {
    // Every call asks each provider again, so a provider that returns fresh objects gives a
    // SeasonalThemeState with fresh dependencies each time.
    return newInstance(configSourceProvider.get(), overridesProvider.get(), optionProvider.get(), foregroundEventsProvider.get(), skinThemeStateReaderProvider.get(), clockProvider.get(), coroutineScopeProvider.get());
  }

  public static SeasonalThemeState_Factory create(
      Provider<SeasonalThemeConfigSource> configSourceProvider,
      Provider<SeasonalThemeOverrides> overridesProvider,
      Provider<SeasonalThemeOption> optionProvider,
      Provider<AppForegroundEvents> foregroundEventsProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Equivalent to the constructor, offered as a static entry point.
    return new SeasonalThemeState_Factory(configSourceProvider, overridesProvider, optionProvider, foregroundEventsProvider, skinThemeStateReaderProvider, clockProvider, coroutineScopeProvider);
  }

  public static SeasonalThemeState_Factory createFromJavaxProviders(
      javax.inject.Provider<SeasonalThemeConfigSource> configSourceProvider,
      javax.inject.Provider<SeasonalThemeOverrides> overridesProvider,
      javax.inject.Provider<SeasonalThemeOption> optionProvider,
      javax.inject.Provider<AppForegroundEvents> foregroundEventsProvider,
      javax.inject.Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Providers.asDaggerProvider wraps each javax.inject.Provider so the fields keep the Dagger
    // Provider type.
    return new SeasonalThemeState_Factory(Providers.asDaggerProvider(configSourceProvider), Providers.asDaggerProvider(overridesProvider), Providers.asDaggerProvider(optionProvider), Providers.asDaggerProvider(foregroundEventsProvider), Providers.asDaggerProvider(skinThemeStateReaderProvider), Providers.asDaggerProvider(clockProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static SeasonalThemeState newInstance(SeasonalThemeConfigSource configSource,
      SeasonalThemeOverrides overrides, SeasonalThemeOption option,
      AppForegroundEvents foregroundEvents, SkinThemeStateReader skinThemeStateReader, Clock clock,
      CoroutineScope coroutineScope) {
    // Passes the arguments straight through, with no null checks here.
    return new SeasonalThemeState(configSource, overrides, option, foregroundEvents, skinThemeStateReader, clock, coroutineScope);
  }
}
