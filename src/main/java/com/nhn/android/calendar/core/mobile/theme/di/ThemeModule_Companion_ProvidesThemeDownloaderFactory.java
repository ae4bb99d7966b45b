/*
 * Dagger factory for the ThemeDownloader binding. The binding is produced by
 * ThemeModule.Companion.providesThemeDownloader from the default downloader and an optional
 * ThemeDownloaderProxyFactory. get() resolves both providers and delegates to that module method,
 * then rejects a null result. Because the proxy factory arrives as an Optional, the binding can be
 * built whether or not a proxy factory is bound. The Singleton scope metadata marks the
 * ThemeDownloader binding as singleton-scoped.
 */
package com.nhn.android.calendar.core.mobile.theme.di;

import com.nhn.android.calendar.core.mobile.theme.DefaultThemeDownloader;
import com.nhn.android.calendar.core.mobile.theme.ThemeDownloader;
import com.nhn.android.calendar.core.mobile.theme.ThemeDownloaderProxyFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThemeModule_Companion_ProvidesThemeDownloaderFactory implements Factory<ThemeDownloader> {
  private final Provider<DefaultThemeDownloader> downloaderProvider;

  /**
   * The Optional is empty when no ThemeDownloaderProxyFactory is present. It is passed on as is,
   * and the module method decides how to use it.
   */
  private final Provider<Optional<ThemeDownloaderProxyFactory>> proxyFactoryProvider;

  public ThemeModule_Companion_ProvidesThemeDownloaderFactory(
      Provider<DefaultThemeDownloader> downloaderProvider,
      Provider<Optional<ThemeDownloaderProxyFactory>> proxyFactoryProvider) {
    this.downloaderProvider = downloaderProvider;
    this.proxyFactoryProvider = proxyFactoryProvider;
  }

  @Override
  public ThemeDownloader get() {
    // Resolves the concrete default downloader first, then the optional proxy factory, and hands
    // both to the module method.
    return providesThemeDownloader(downloaderProvider.get(), proxyFactoryProvider.get());
  }

  public static ThemeModule_Companion_ProvidesThemeDownloaderFactory create(
      Provider<DefaultThemeDownloader> downloaderProvider,
      Provider<Optional<ThemeDownloaderProxyFactory>> proxyFactoryProvider) {
    return new ThemeModule_Companion_ProvidesThemeDownloaderFactory(downloaderProvider, proxyFactoryProvider);
  }

  public static ThemeModule_Companion_ProvidesThemeDownloaderFactory createFromJavaxProviders(
      javax.inject.Provider<DefaultThemeDownloader> downloaderProvider,
      javax.inject.Provider<Optional<ThemeDownloaderProxyFactory>> proxyFactoryProvider) {
    // Adapts both javax.inject providers with Providers.asDaggerProvider, giving the same factory
    // that create builds.
    return new ThemeModule_Companion_ProvidesThemeDownloaderFactory(Providers.asDaggerProvider(downloaderProvider), Providers.asDaggerProvider(proxyFactoryProvider));
  }

  public static ThemeDownloader providesThemeDownloader(DefaultThemeDownloader downloader,
      Optional<ThemeDownloaderProxyFactory> proxyFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null downloader never enters the graph.
    return Preconditions.checkNotNullFromProvides(ThemeModule.Companion.providesThemeDownloader(downloader, proxyFactory));
  }
}
