/*
 * Dagger factory that produces the FileApi by calling NetworkModule.providesFileApi with a
 * ServiceFactory and an optional CookieHostGuard. Both are pulled from providers at each get().
 * The optional guard comes from the BindsOptionalOf declaration, so it is empty when no guard is
 * bound. The factory keeps no instance: every get() runs the module method again, and the
 * singleton scope it records is applied outside this class.
 */
package com.nhn.android.calendar.core.network.di;

import com.nhn.android.calendar.core.network.ServiceFactory;
import com.nhn.android.calendar.core.network.api.file.FileApi;
import com.nhn.android.calendar.core.network.interceptor.CookieHostGuard;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkModule_ProvidesFileApiFactory implements Factory<FileApi> {
    private final NetworkModule module;

    private final Provider<ServiceFactory> serviceFactoryProvider;

    private final Provider<Optional<CookieHostGuard>> cookieHostGuardProvider;

    public NetworkModule_ProvidesFileApiFactory(NetworkModule module,
            Provider<ServiceFactory> serviceFactoryProvider,
            Provider<Optional<CookieHostGuard>> cookieHostGuardProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
        this.cookieHostGuardProvider = cookieHostGuardProvider;
    }

    @Override
    public FileApi get() {
        // Both dependencies are resolved on every call, in argument order, before the module
        // method runs.
        return providesFileApi(module, serviceFactoryProvider.get(), cookieHostGuardProvider.get());
    }

    public static NetworkModule_ProvidesFileApiFactory create(NetworkModule module,
            Provider<ServiceFactory> serviceFactoryProvider,
            Provider<Optional<CookieHostGuard>> cookieHostGuardProvider) {
        return new NetworkModule_ProvidesFileApiFactory(module, serviceFactoryProvider, cookieHostGuardProvider);
    }

    @SuppressWarnings("nullness")
    public static NetworkModule_ProvidesFileApiFactory createFromJavaxProvider(NetworkModule module,
            javax.inject.Provider<ServiceFactory> serviceFactoryProvider,
            javax.inject.Provider<Optional<CookieHostGuard>> cookieHostGuardProvider) {
        // Adapts each javax.inject provider so the stored fields keep the dagger.internal.Provider
        // type.
        return new NetworkModule_ProvidesFileApiFactory(module, Providers.asDaggerProvider(serviceFactoryProvider), Providers.asDaggerProvider(cookieHostGuardProvider));
    }

    public static FileApi providesFileApi(NetworkModule instance, ServiceFactory serviceFactory,
            Optional<CookieHostGuard> cookieHostGuard) {
        // A null from the module method raises a NullPointerException here instead of passing into
        // the graph.
        return Preconditions.checkNotNullFromProvides(instance.providesFileApi(serviceFactory, cookieHostGuard));
    }
}
