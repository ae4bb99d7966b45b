/*
 * Builds AppIconBranding objects for dependency injection from four providers: config source,
 * overrides, launcher alias reader and a Clock marked with the DeviceClock qualifier. The
 * providers are stored at construction and are only queried inside get(), which resolves all four
 * and hands them to newInstance, so each get() call yields a new AppIconBranding. The two create
 * overloads differ only in whether javax.inject providers must first be adapted.
 */
package com.nhn.android.calendar.core.mobile.appicon;

import com.nhn.android.calendar.core.mobile.appicon.launcher.LauncherAliasReader;
import com.nhn.android.calendar.core.mobile.appicon.source.AppIconConfigSource;
import com.nhn.android.calendar.core.mobile.appicon.source.AppIconOverrides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.mobile.common.DeviceClock")
@DaggerGenerated
public final class AppIconBranding_Factory implements Factory<AppIconBranding> {
  private final Provider<AppIconConfigSource> configSourceProvider;

  private final Provider<AppIconOverrides> overridesProvider;

  private final Provider<LauncherAliasReader> aliasReaderProvider;

  /**
   * Supplies the Clock bound under the DeviceClock qualifier named in the class annotation, not an
   * arbitrary unqualified Clock.
   */
  private final Provider<Clock> clockProvider;

  public AppIconBranding_Factory(Provider<AppIconConfigSource> configSourceProvider,
      Provider<AppIconOverrides> overridesProvider,
      Provider<LauncherAliasReader> aliasReaderProvider, Provider<Clock> clockProvider) {
    this.configSourceProvider = configSourceProvider;
    this.overridesProvider = overridesProvider;
    this.aliasReaderProvider = aliasReaderProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AppIconBranding get() {
    // Providers are resolved in constructor parameter order on every call, and nothing here caches
    // the result.
    return newInstance(configSourceProvider.get(), overridesProvider.get(), aliasReaderProvider.get(), clockProvider.get());
  }

  public static AppIconBranding_Factory create(
      javax.inject.Provider<AppIconConfigSource> configSourceProvider,
      javax.inject.Provider<AppIconOverrides> overridesProvider,
      javax.inject.Provider<LauncherAliasReader> aliasReaderProvider,
      javax.inject.Provider<Clock> clockProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so callers holding that
    // interface can still build this factory.
    return new AppIconBranding_Factory(Providers.asDaggerProvider(configSourceProvider), Providers.asDaggerProvider(overridesProvider), Providers.asDaggerProvider(aliasReaderProvider), Providers.asDaggerProvider(clockProvider));
  }

  public static AppIconBranding_Factory create(
      Provider<AppIconConfigSource> configSourceProvider,
      Provider<AppIconOverrides> overridesProvider, Provider<LauncherAliasReader> aliasReaderProvider,
      Provider<Clock> clockProvider) {
    return new AppIconBranding_Factory(configSourceProvider, overridesProvider, aliasReaderProvider, clockProvider);
  }

  /**
   * Argument order must match the AppIconBranding constructor, since get() and direct callers both
   * go through here.
   */
  public static AppIconBranding newInstance(AppIconConfigSource configSource,
      AppIconOverrides overrides, LauncherAliasReader aliasReader, Clock clock) {
    return new AppIconBranding(configSource, overrides, aliasReader, clock);
  }
}
