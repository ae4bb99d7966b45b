/*
 * Dagger factory that assembles a DefaultThemeAssetInstaller from nine dependencies: an asset pack
 * downloader, a checksum verifier, a zip extractor, a manifest parser, a storage layout, a storage
 * space checker, the theme and widget theme repositories, and a coroutine dispatcher. The
 * constructor and the static create methods only capture providers. get() resolves every provider
 * and hands the values to newInstance, which calls the installer's constructor. Because
 * newInstance always uses new, each get() yields a distinct installer, while whether the
 * dependencies are shared depends on how each one is bound.
 */
package com.nhn.android.calendar.core.mobile.theme;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository;
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository;
import com.nhn.android.calendar.core.mobile.theme.download.AssetPackDownloader;
import com.nhn.android.calendar.core.mobile.theme.manifest.ThemeManifestParser;
import com.nhn.android.calendar.core.mobile.theme.storage.StorageSpaceChecker;
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageLayout;
import com.nhn.android.calendar.core.mobile.theme.verify.ChecksumVerifier;
import com.nhn.android.calendar.core.mobile.theme.zip.ZipExtractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher comes from the binding under that
 * qualifier, not from an unqualified CoroutineDispatcher. The empty scope metadata leaves the
 * installer unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultThemeAssetInstaller_Factory implements Factory<DefaultThemeAssetInstaller> {
  private final Provider<AssetPackDownloader> downloaderProvider;

  private final Provider<ChecksumVerifier> checksumVerifierProvider;

  private final Provider<ZipExtractor> zipExtractorProvider;

  private final Provider<ThemeManifestParser> manifestParserProvider;

  private final Provider<ThemeStorageLayout> storageLayoutProvider;

  private final Provider<StorageSpaceChecker> storageSpaceCheckerProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<WidgetThemeRepository> widgetThemeRepositoryProvider;

  /**
   * Supplies the IoDispatcher-qualified dispatcher, which the installer receives as its last
   * constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * This constructor only stores the nine providers. None of them is queried here, so building the
   * factory creates no dependencies.
   */
  public DefaultThemeAssetInstaller_Factory(Provider<AssetPackDownloader> downloaderProvider,
      Provider<ChecksumVerifier> checksumVerifierProvider,
      Provider<ZipExtractor> zipExtractorProvider,
      Provider<ThemeManifestParser> manifestParserProvider,
      Provider<ThemeStorageLayout> storageLayoutProvider,
      Provider<StorageSpaceChecker> storageSpaceCheckerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.downloaderProvider = downloaderProvider;
    this.checksumVerifierProvider = checksumVerifierProvider;
    this.zipExtractorProvider = zipExtractorProvider;
    this.manifestParserProvider = manifestParserProvider;
    this.storageLayoutProvider = storageLayoutProvider;
    this.storageSpaceCheckerProvider = storageSpaceCheckerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.widgetThemeRepositoryProvider = widgetThemeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultThemeAssetInstaller get() {
    // Every call queries all nine providers in parameter order, from the downloader to the
    // dispatcher, then constructs a fresh installer. A provider that throws stops the call before
    // the installer exists.
    return newInstance(downloaderProvider.get(), checksumVerifierProvider.get(), zipExtractorProvider.get(), manifestParserProvider.get(), storageLayoutProvider.get(), storageSpaceCheckerProvider.get(), themeRepositoryProvider.get(), widgetThemeRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static creation path that mirrors the constructor. Its parameter order matches both the
   * constructor and newInstance.
   */
  public static DefaultThemeAssetInstaller_Factory create(
      Provider<AssetPackDownloader> downloaderProvider,
      Provider<ChecksumVerifier> checksumVerifierProvider,
      Provider<ZipExtractor> zipExtractorProvider,
      Provider<ThemeManifestParser> manifestParserProvider,
      Provider<ThemeStorageLayout> storageLayoutProvider,
      Provider<StorageSpaceChecker> storageSpaceCheckerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultThemeAssetInstaller_Factory(downloaderProvider, checksumVerifierProvider, zipExtractorProvider, manifestParserProvider, storageLayoutProvider, storageSpaceCheckerProvider, themeRepositoryProvider, widgetThemeRepositoryProvider, dispatcherProvider);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before storing it, so this
   * path behaves like create.
   */
  public static DefaultThemeAssetInstaller_Factory createFromJavaxProviders(
      javax.inject.Provider<AssetPackDownloader> downloaderProvider,
      javax.inject.Provider<ChecksumVerifier> checksumVerifierProvider,
      javax.inject.Provider<ZipExtractor> zipExtractorProvider,
      javax.inject.Provider<ThemeManifestParser> manifestParserProvider,
      javax.inject.Provider<ThemeStorageLayout> storageLayoutProvider,
      javax.inject.Provider<StorageSpaceChecker> storageSpaceCheckerProvider,
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider,
      javax.inject.Provider<WidgetThemeRepository> widgetThemeRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultThemeAssetInstaller_Factory(Providers.asDaggerProvider(downloaderProvider), Providers.asDaggerProvider(checksumVerifierProvider), Providers.asDaggerProvider(zipExtractorProvider), Providers.asDaggerProvider(manifestParserProvider), Providers.asDaggerProvider(storageLayoutProvider), Providers.asDaggerProvider(storageSpaceCheckerProvider), Providers.asDaggerProvider(themeRepositoryProvider), Providers.asDaggerProvider(widgetThemeRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the installer from dependencies that are already resolved. get() goes through here, so
   * any change to the installer's constructor signature must be matched in this call and in the
   * provider lists above.
   */
  public static DefaultThemeAssetInstaller newInstance(AssetPackDownloader downloader,
      ChecksumVerifier checksumVerifier, ZipExtractor zipExtractor,
      ThemeManifestParser manifestParser, ThemeStorageLayout storageLayout,
      StorageSpaceChecker storageSpaceChecker, ThemeRepository themeRepository,
      WidgetThemeRepository widgetThemeRepository, CoroutineDispatcher dispatcher) {
    return new DefaultThemeAssetInstaller(downloader, checksumVerifier, zipExtractor, manifestParser, storageLayout, storageSpaceChecker, themeRepository, widgetThemeRepository, dispatcher);
  }
}
