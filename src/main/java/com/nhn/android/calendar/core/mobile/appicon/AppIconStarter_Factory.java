/*
 * Supplies AppIconStarter instances by combining a branding object, a launcher alias switcher and
 * switch metrics, each fetched from its own provider. Nothing is resolved at construction: get()
 * queries all three providers and passes the results to newInstance, so every call returns a fresh
 * AppIconStarter. No qualifier or scope is attached.
 */
package com.nhn.android.calendar.core.mobile.appicon;

import com.nhn.android.calendar.core.mobile.appicon.launcher.LauncherAliasSwitcher;
import com.nhn.android.calendar.core.mobile.appicon.metrics.AppIconSwitchMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppIconStarter_Factory implements Factory<AppIconStarter> {
  private final Provider<AppIconBranding> brandingProvider;

  private final Provider<LauncherAliasSwitcher> switcherProvider;

  private final Provider<AppIconSwitchMetrics> metricsProvider;

  public AppIconStarter_Factory(Provider<AppIconBranding> brandingProvider,
      Provider<LauncherAliasSwitcher> switcherProvider,
      Provider<AppIconSwitchMetrics> metricsProvider) {
    this.brandingProvider = brandingProvider;
    this.switcherProvider = switcherProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public AppIconStarter get() {
    // All three providers are queried again on every call, so any of them that is unscoped hands
    // over a new object each time.
    return newInstance(brandingProvider.get(), switcherProvider.get(), metricsProvider.get());
  }

  public static AppIconStarter_Factory create(
      javax.inject.Provider<AppIconBranding> brandingProvider,
      javax.inject.Provider<LauncherAliasSwitcher> switcherProvider,
      javax.inject.Provider<AppIconSwitchMetrics> metricsProvider) {
    // Adapts each javax.inject.Provider to Dagger's own Provider type before delegating to the
    // constructor.
    return new AppIconStarter_Factory(Providers.asDaggerProvider(brandingProvider), Providers.asDaggerProvider(switcherProvider), Providers.asDaggerProvider(metricsProvider));
  }

  public static AppIconStarter_Factory create(Provider<AppIconBranding> brandingProvider,
      Provider<LauncherAliasSwitcher> switcherProvider,
      Provider<AppIconSwitchMetrics> metricsProvider) {
    return new AppIconStarter_Factory(brandingProvider, switcherProvider, metricsProvider);
  }

  /**
   * Lets callers build an AppIconStarter directly from ready instances, bypassing providers.
   */
  public static AppIconStarter newInstance(AppIconBranding branding,
      LauncherAliasSwitcher switcher, AppIconSwitchMetrics metrics) {
    return new AppIconStarter(branding, switcher, metrics);
  }
}
