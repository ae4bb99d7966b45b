/*
 * Hilt module in the singleton component that wires the theme download and install pipeline. Each
 * @Binds maps an interface to its default implementation, and the @Singleton scope makes one
 * shared instance per application component. ThemeDownloader is not bound directly but built by a
 * provider. If any module binds a ThemeDownloaderProxyFactory, that factory wraps the default
 * downloader. Otherwise the default downloader is used as is. The module also supplies a shared,
 * lenient Json instance.
 */
package com.nhn.android.calendar.core.mobile.theme.di

import com.nhn.android.calendar.core.mobile.theme.DefaultInstalledThemeStore
import com.nhn.android.calendar.core.mobile.theme.DefaultThemeAssetInstaller
import com.nhn.android.calendar.core.mobile.theme.DefaultThemeDownloader
import com.nhn.android.calendar.core.mobile.theme.InstalledThemeStore
import com.nhn.android.calendar.core.mobile.theme.ThemeAssetInstaller
import com.nhn.android.calendar.core.mobile.theme.ThemeDownloader
import com.nhn.android.calendar.core.mobile.theme.ThemeDownloaderProxyFactory
import com.nhn.android.calendar.core.mobile.theme.download.AssetPackDownloader
import com.nhn.android.calendar.core.mobile.theme.download.DownloadManagerAssetPackDownloader
import com.nhn.android.calendar.core.mobile.theme.manifest.DefaultThemeManifestParser
import com.nhn.android.calendar.core.mobile.theme.manifest.ThemeManifestParser
import com.nhn.android.calendar.core.mobile.theme.storage.DefaultStorageSpaceChecker
import com.nhn.android.calendar.core.mobile.theme.storage.StorageSpaceChecker
import com.nhn.android.calendar.core.mobile.theme.verify.ChecksumVerifier
import com.nhn.android.calendar.core.mobile.theme.verify.Sha256ChecksumVerifier
import com.nhn.android.calendar.core.mobile.theme.zip.DefaultZipExtractor
import com.nhn.android.calendar.core.mobile.theme.zip.ZipExtractor
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
internal interface ThemeModule {

    @Binds
    @Singleton
    fun bindAssetPackDownloader(downloader: DownloadManagerAssetPackDownloader): AssetPackDownloader

    @Binds
    @Singleton
    fun bindThemeAssetInstaller(installer: DefaultThemeAssetInstaller): ThemeAssetInstaller

    @Binds
    @Singleton
    fun bindStorageSpaceChecker(checker: DefaultStorageSpaceChecker): StorageSpaceChecker

    @Binds
    @Singleton
    fun bindThemeManifestParser(parser: DefaultThemeManifestParser): ThemeManifestParser

    @Binds
    @Singleton
    fun bindChecksumVerifier(verifier: Sha256ChecksumVerifier): ChecksumVerifier

    @Binds
    @Singleton
    fun bindInstalledThemeStore(store: DefaultInstalledThemeStore): InstalledThemeStore

    /**
     * Declares the proxy factory optional. Dagger then injects an
     * Optional<ThemeDownloaderProxyFactory> that is empty unless some module in the graph binds
     * the factory.
     */
    @BindsOptionalOf
    fun bindOptionalThemeDownloaderProxyFactory(): ThemeDownloaderProxyFactory

    @Binds
    @Singleton
    fun bindZipExtractor(extractor: DefaultZipExtractor): ZipExtractor

    companion object {
        @Provides
        @Singleton
        fun providesThemeDownloader(
            defaultThemeDownloader: DefaultThemeDownloader,
            proxyFactory: Optional<ThemeDownloaderProxyFactory>,
        ): ThemeDownloader {
            // For example, a build that binds no proxy factory gets an empty Optional here, so
            // callers receive DefaultThemeDownloader itself.
            return if (proxyFactory.isPresent) {
                // Because of @Singleton, wrap runs once and its result becomes the ThemeDownloader
                // that every injection site shares.
                proxyFactory.get().wrap(defaultThemeDownloader)
            } else {
                defaultThemeDownloader
            }
        }

        @Provides
        @Singleton
        fun providesThemeManifestJson(): Json = Json {
            // Keys in the JSON that have no matching property are skipped instead of failing
            // decoding.
            ignoreUnknownKeys = true
        }
    }
}
