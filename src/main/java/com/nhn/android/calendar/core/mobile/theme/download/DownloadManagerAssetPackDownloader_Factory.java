/*
 * Dagger factory that builds DownloadManagerAssetPackDownloader from three providers: an
 * application Context, a ThemeDownloadRegistry and a StorageSpaceChecker. The scope metadata is
 * empty, so each get() call draws values from all three providers and constructs a new downloader.
 * The static create overloads accept either Dagger or javax.inject providers, and both end up in
 * the same constructor.
 */
package com.nhn.android.calendar.core.mobile.theme.download;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.theme.storage.StorageSpaceChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is the Hilt application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadManagerAssetPackDownloader_Factory implements Factory<DownloadManagerAssetPackDownloader> {
    private final Provider<StorageSpaceChecker> checkerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ThemeDownloadRegistry> registryProvider;

    /**
     * Parameters arrive in context, registry, checker order, which differs from the field
     * declaration order. Callers must keep this order.
     */
    public DownloadManagerAssetPackDownloader_Factory(Provider<Context> provider, Provider<ThemeDownloadRegistry> provider2, Provider<StorageSpaceChecker> provider3) {
        this.contextProvider = provider;
        this.registryProvider = provider2;
        this.checkerProvider = provider3;
    }

    @Override
    public DownloadManagerAssetPackDownloader get() {
        // Resolves the providers in the same context, registry, checker order that newInstance
        // expects.
        return newInstance(this.contextProvider.get(), this.registryProvider.get(), this.checkerProvider.get());
    }

    public static DownloadManagerAssetPackDownloader_Factory create(Provider<Context> provider, Provider<ThemeDownloadRegistry> provider2, Provider<StorageSpaceChecker> provider3) {
        return new DownloadManagerAssetPackDownloader_Factory(provider, provider2, provider3);
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider before delegating to the
     * constructor.
     */
    public static DownloadManagerAssetPackDownloader_Factory create(javax.inject.Provider<Context> provider, javax.inject.Provider<ThemeDownloadRegistry> provider2, javax.inject.Provider<StorageSpaceChecker> provider3) {
        return new DownloadManagerAssetPackDownloader_Factory(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3));
    }

    /**
     * Builds the downloader directly without going through any provider.
     */
    public static DownloadManagerAssetPackDownloader newInstance(Context context, ThemeDownloadRegistry themeDownloadRegistry, StorageSpaceChecker storageSpaceChecker) {
        return new DownloadManagerAssetPackDownloader(context, themeDownloadRegistry, storageSpaceChecker);
    }
}
