/*
 * Dagger factory that builds a SplashSymbolPlayback from a SplashSymbolLoader. Its scope metadata
 * names javax.inject.Singleton, so the component keeps one playback and shares it. Called alone,
 * this factory still builds a new playback on each get.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SplashSymbolPlayback_Factory implements Factory<SplashSymbolPlayback> {
  private final Provider<SplashSymbolLoader> loaderProvider;

  public SplashSymbolPlayback_Factory(Provider<SplashSymbolLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public SplashSymbolPlayback get() {
    // The loader is resolved only at this point, when a playback is actually being built.
    return newInstance(loaderProvider.get());
  }

  public static SplashSymbolPlayback_Factory create(
      Provider<SplashSymbolLoader> loaderProvider) {
    return new SplashSymbolPlayback_Factory(loaderProvider);
  }

  public static SplashSymbolPlayback_Factory createFromJavaxProvider(
      javax.inject.Provider<SplashSymbolLoader> loaderProvider) {
    return new SplashSymbolPlayback_Factory(Providers.asDaggerProvider(loaderProvider));
  }

  public static SplashSymbolPlayback newInstance(SplashSymbolLoader loader) {
    return new SplashSymbolPlayback(loader);
  }
}
