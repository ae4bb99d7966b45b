/*
 * Dagger factory that supplies SplashBranding from three dependencies: the splash config source,
 * the splash overrides and a Clock. The factory holds one provider per dependency; get() resolves
 * all three and newInstance passes them to the constructor in that order. Unscoped, so each
 * injection gets a new SplashBranding.
 */
package com.nhn.android.calendar.core.mobile.splash;

import com.nhn.android.calendar.core.mobile.splash.source.SplashConfigSource;
import com.nhn.android.calendar.core.mobile.splash.source.SplashOverrides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

/**
 * The qualifier metadata applies to the Clock: it must be the one bound under DeviceClock, not any
 * other Clock binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.mobile.common.DeviceClock")
@DaggerGenerated
public final class SplashBranding_Factory implements Factory<SplashBranding> {
  private final Provider<SplashConfigSource> sourceProvider;

  private final Provider<SplashOverrides> overridesProvider;

  private final Provider<Clock> clockProvider;

  public SplashBranding_Factory(Provider<SplashConfigSource> sourceProvider,
      Provider<SplashOverrides> overridesProvider, Provider<Clock> clockProvider) {
    this.sourceProvider = sourceProvider;
    this.overridesProvider = overridesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SplashBranding get() {
    // Each provider is resolved freshly per call, and the argument order source, overrides, clock
    // must match the constructor; swapping would not compile, since the types differ.
    return newInstance(sourceProvider.get(), overridesProvider.get(), clockProvider.get());
  }

  public static SplashBranding_Factory create(Provider<SplashConfigSource> sourceProvider,
      Provider<SplashOverrides> overridesProvider, Provider<Clock> clockProvider) {
    return new SplashBranding_Factory(sourceProvider, overridesProvider, clockProvider);
  }

  public static SplashBranding_Factory createFromInjectProvider(
      final javax.inject.Provider<SplashConfigSource> sourceProvider,
      final javax.inject.Provider<SplashOverrides> overridesProvider,
      final javax.inject.Provider<Clock> clockProvider
  ) {
    // Wraps each javax.inject.Provider into Dagger's Provider type one by one, keeping the same
    // order as the main constructor.
    return new SplashBranding_Factory(Providers.asDaggerProvider(sourceProvider), Providers.asDaggerProvider(overridesProvider), Providers.asDaggerProvider(clockProvider));
  }

  public static SplashBranding newInstance(SplashConfigSource source, SplashOverrides overrides,
      Clock clock) {
    return new SplashBranding(source, overrides, clock);
  }
}
