/*
 * Dagger factory that assembles a SplashSymbolCoordinator from its branding, symbol playback,
 * symbol overlay and system splash exit. Each get resolves all four providers again and passes the
 * results to newInstance in constructor order, which yields a new coordinator because this factory
 * has no scope. Any sharing of these dependencies comes from the scopes of their own providers.
 * The two create methods differ only in whether they take Dagger or javax.inject providers.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol;

import com.nhn.android.calendar.core.mobile.splash.SplashBranding;
import com.nhn.android.calendar.core.mobile.splash.SystemSplashExit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashSymbolCoordinator_Factory implements Factory<SplashSymbolCoordinator> {
  /**
   * The factory stores providers instead of resolved values, so it looks up dependencies on each
   * get and not when the factory is built.
   */
  private final Provider<SplashBranding> brandingProvider;

  private final Provider<SplashSymbolPlayback> playbackProvider;

  private final Provider<SplashSymbolOverlay> overlayProvider;

  private final Provider<SystemSplashExit> exitProvider;

  public SplashSymbolCoordinator_Factory(Provider<SplashBranding> brandingProvider,
      Provider<SplashSymbolPlayback> playbackProvider,
      Provider<SplashSymbolOverlay> overlayProvider, Provider<SystemSplashExit> exitProvider) {
    this.brandingProvider = brandingProvider;
    this.playbackProvider = playbackProvider;
    this.overlayProvider = overlayProvider;
    this.exitProvider = exitProvider;
  }

  @Override
  public SplashSymbolCoordinator get() {
    // Resolves the providers in parameter order: branding, playback, overlay, exit. If a provider
    // throws, construction stops before any coordinator exists.
    return newInstance(brandingProvider.get(), playbackProvider.get(), overlayProvider.get(), exitProvider.get());
  }

  public static SplashSymbolCoordinator_Factory create(
      Provider<SplashBranding> brandingProvider, Provider<SplashSymbolPlayback> playbackProvider,
      Provider<SplashSymbolOverlay> overlayProvider, Provider<SystemSplashExit> exitProvider) {
    return new SplashSymbolCoordinator_Factory(brandingProvider, playbackProvider, overlayProvider, exitProvider);
  }

  public static SplashSymbolCoordinator_Factory createFromJavaxProvider(
      javax.inject.Provider<SplashBranding> brandingProvider,
      javax.inject.Provider<SplashSymbolPlayback> playbackProvider,
      javax.inject.Provider<SplashSymbolOverlay> overlayProvider,
      javax.inject.Provider<SystemSplashExit> exitProvider) {
    // Wraps each javax provider on its own, so one constructor serves both provider kinds.
    return new SplashSymbolCoordinator_Factory(Providers.asDaggerProvider(brandingProvider), Providers.asDaggerProvider(playbackProvider), Providers.asDaggerProvider(overlayProvider), Providers.asDaggerProvider(exitProvider));
  }

  public static SplashSymbolCoordinator newInstance(SplashBranding branding,
      SplashSymbolPlayback playback, SplashSymbolOverlay overlay, SystemSplashExit exit) {
    return new SplashSymbolCoordinator(branding, playback, overlay, exit);
  }
}
