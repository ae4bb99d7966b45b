/*
 * Dagger factory for SantaDailyNotiTestApi that needs nothing but the NetworkModule instance.
 * get() calls the module's no-argument provider method and rejects a null result. There are no
 * dependencies to adapt, so no javax-provider entry point exists, and no instance is cached here.
 */
package com.nhn.android.calendar.core.network.di;

import com.nhn.android.calendar.core.network.api.alarm.SantaDailyNotiTestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkModule_ProvidesSantaDailyNotiTestApiFactory implements Factory<SantaDailyNotiTestApi> {
    private final NetworkModule module;

    public NetworkModule_ProvidesSantaDailyNotiTestApiFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public SantaDailyNotiTestApi get() {
        return providesSantaDailyNotiTestApi(module);
    }

    public static NetworkModule_ProvidesSantaDailyNotiTestApiFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesSantaDailyNotiTestApiFactory(module);
    }

    // Static, so it can be called with only a module instance and no factory.
    public static SantaDailyNotiTestApi providesSantaDailyNotiTestApi(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesSantaDailyNotiTestApi());
    }
}
