/*
 * Dagger factory that builds a DefaultThemeDownloader from a theme repository, a widget theme
 * repository and a ThemeAssetInstaller. The installer is typed by its interface, so the downloader
 * gets whatever implementation the graph binds to ThemeAssetInstaller. get() resolves the three
 * providers and passes them to newInstance, which creates a new downloader on each call. The empty
 * scope metadata marks this binding as unscoped.
 */
package com.nhn.android.calendar.core.mobile.theme;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository;
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultThemeDownloader_Factory implements Factory<DefaultThemeDownloader> {
  private final Provider<ThemeRepository> repositoryProvider;

  private final Provider<WidgetThemeRepository> widgetRepositoryProvider;

  /**
   * Typed to the installer interface, not to DefaultThemeAssetInstaller, so swapping the installer
   * binding needs no change here.
   */
  private final Provider<ThemeAssetInstaller> installerProvider;

  public DefaultThemeDownloader_Factory(Provider<ThemeRepository> repositoryProvider,
      Provider<WidgetThemeRepository> widgetRepositoryProvider,
      Provider<ThemeAssetInstaller> installerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.installerProvider = installerProvider;
  }

  @Override
  public DefaultThemeDownloader get() {
    // Resolves the providers left to right (repository, widget repository, installer) and builds a
    // new downloader on every call.
    return newInstance(repositoryProvider.get(), widgetRepositoryProvider.get(), installerProvider.get());
  }

  public static DefaultThemeDownloader_Factory create(
      Provider<ThemeRepository> repositoryProvider,
      Provider<WidgetThemeRepository> widgetRepositoryProvider,
      Provider<ThemeAssetInstaller> installerProvider) {
    return new DefaultThemeDownloader_Factory(repositoryProvider, widgetRepositoryProvider, installerProvider);
  }

  public static DefaultThemeDownloader_Factory createFromJavaxProviders(
      javax.inject.Provider<ThemeRepository> repositoryProvider,
      javax.inject.Provider<WidgetThemeRepository> widgetRepositoryProvider,
      javax.inject.Provider<ThemeAssetInstaller> installerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, giving the same
    // factory that create would build.
    return new DefaultThemeDownloader_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(widgetRepositoryProvider), Providers.asDaggerProvider(installerProvider));
  }

  /**
   * Direct construction from dependencies that are already resolved. get() goes through here, so
   * the argument order must match the downloader's constructor.
   */
  public static DefaultThemeDownloader newInstance(ThemeRepository repository,
      WidgetThemeRepository widgetRepository, ThemeAssetInstaller installer) {
    return new DefaultThemeDownloader(repository, widgetRepository, installer);
  }
}
