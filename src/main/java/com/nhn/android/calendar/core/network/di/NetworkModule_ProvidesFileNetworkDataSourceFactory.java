/*
 * Dagger factory that gets the FileNetworkDataSource from
 * NetworkModule.providesFileNetworkDataSource, handing it the FileApi taken from its provider. The
 * FileApi is the same type that NetworkModule.providesFileApi yields, so this binding sits after
 * it in the download chain. Like that factory, it caches nothing: each get() asks for a FileApi
 * and runs the module method, and the recorded singleton scope is applied outside.
 */
package com.nhn.android.calendar.core.network.di;

import com.nhn.android.calendar.core.network.api.file.FileApi;
import com.nhn.android.calendar.core.network.api.file.FileNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkModule_ProvidesFileNetworkDataSourceFactory implements Factory<FileNetworkDataSource> {
    private final NetworkModule module;

    private final Provider<FileApi> fileApiProvider;

    public NetworkModule_ProvidesFileNetworkDataSourceFactory(NetworkModule module,
            Provider<FileApi> fileApiProvider) {
        this.module = module;
        this.fileApiProvider = fileApiProvider;
    }

    @Override
    public FileNetworkDataSource get() {
        // The FileApi is fetched at each call, not at construction, so building this factory never
        // triggers FileApi creation.
        return providesFileNetworkDataSource(module, fileApiProvider.get());
    }

    public static NetworkModule_ProvidesFileNetworkDataSourceFactory create(NetworkModule module,
            Provider<FileApi> fileApiProvider) {
        return new NetworkModule_ProvidesFileNetworkDataSourceFactory(module, fileApiProvider);
    }

    @SuppressWarnings("nullness")
    public static NetworkModule_ProvidesFileNetworkDataSourceFactory createFromJavaxProvider(
            NetworkModule module, javax.inject.Provider<FileApi> fileApiProvider) {
        return new NetworkModule_ProvidesFileNetworkDataSourceFactory(module, Providers.asDaggerProvider(fileApiProvider));
    }

    public static FileNetworkDataSource providesFileNetworkDataSource(NetworkModule instance,
            FileApi fileApi) {
        // A null result from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFileNetworkDataSource(fileApi));
    }
}
