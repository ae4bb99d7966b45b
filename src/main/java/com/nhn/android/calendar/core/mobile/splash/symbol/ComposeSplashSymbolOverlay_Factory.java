/*
 * Dagger factory that creates a ComposeSplashSymbolOverlay around a SplashSymbolPlayback. Each get
 * asks the playback provider for an instance and passes it to newInstance, so whether overlays
 * share one playback depends on that provider's scope. The scope metadata of this factory is
 * empty, so each get builds a new overlay.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ComposeSplashSymbolOverlay_Factory implements Factory<ComposeSplashSymbolOverlay> {
  private final Provider<SplashSymbolPlayback> playbackProvider;

  public ComposeSplashSymbolOverlay_Factory(Provider<SplashSymbolPlayback> playbackProvider) {
    this.playbackProvider = playbackProvider;
  }

  @Override
  public ComposeSplashSymbolOverlay get() {
    return newInstance(playbackProvider.get());
  }

  public static ComposeSplashSymbolOverlay_Factory create(
      Provider<SplashSymbolPlayback> playbackProvider) {
    return new ComposeSplashSymbolOverlay_Factory(playbackProvider);
  }

  /**
   * Wraps the javax.inject provider as a Dagger provider before passing it to the same
   * constructor.
   */
  public static ComposeSplashSymbolOverlay_Factory createFromJavaxProvider(
      javax.inject.Provider<SplashSymbolPlayback> playbackProvider) {
    return new ComposeSplashSymbolOverlay_Factory(Providers.asDaggerProvider(playbackProvider));
  }

  /**
   * Constructs an overlay directly from a playback that is already resolved, without going through
   * any provider.
   */
  public static ComposeSplashSymbolOverlay newInstance(SplashSymbolPlayback playback) {
    return new ComposeSplashSymbolOverlay(playback);
  }
}
