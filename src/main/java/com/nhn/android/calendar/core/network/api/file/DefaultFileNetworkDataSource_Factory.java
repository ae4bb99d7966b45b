/*
 * Dagger factory that builds a DefaultFileNetworkDataSource around a FileApi taken from an
 * injected provider. The FileApi is pulled from the provider on every get(), not at construction.
 * The empty ScopeMetadata marks the data source as unscoped, so each get() yields a new instance.
 */
package com.nhn.android.calendar.core.network.api.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DefaultFileNetworkDataSource_Factory implements Factory<DefaultFileNetworkDataSource> {
    private final Provider<FileApi> fileApiProvider;

    public DefaultFileNetworkDataSource_Factory(Provider<FileApi> fileApiProvider) {
        this.fileApiProvider = fileApiProvider;
    }

    @Override
    public DefaultFileNetworkDataSource get() {
        return newInstance(fileApiProvider.get());
    }

    public static DefaultFileNetworkDataSource_Factory create(Provider<FileApi> fileApiProvider) {
        return new DefaultFileNetworkDataSource_Factory(fileApiProvider);
    }

    @SuppressWarnings("nullness")
    public static DefaultFileNetworkDataSource_Factory createFromJavaxProvider(
            javax.inject.Provider<FileApi> fileApiProvider) {
        // Wraps the javax.inject provider so that both creation routes store the same
        // dagger.internal.Provider type.
        return new DefaultFileNetworkDataSource_Factory(Providers.asDaggerProvider(fileApiProvider));
    }

    public static DefaultFileNetworkDataSource newInstance(FileApi fileApi) {
        return new DefaultFileNetworkDataSource(fileApi);
    }
}
