/*
 * Dagger factory that builds StaticMapApiClient from a provider of StaticMapApi.
 */
package com.nhn.android.calendar.core.mobile.network.api.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StaticMapApiClient_Factory implements Factory<StaticMapApiClient> {
    private final Provider<StaticMapApi> provider;

    public StaticMapApiClient_Factory(Provider<StaticMapApi> provider) {
        this.provider = provider;
    }

    @Override
    public StaticMapApiClient get() {
        return newInstance(provider.get());
    }

    public static StaticMapApiClient_Factory create(Provider<StaticMapApi> provider) {
        return new StaticMapApiClient_Factory(provider);
    }

    /**
     * Adapts a javax.inject Provider into Dagger's Provider type so both injection styles reach
     * the same constructor.
     */
    public static StaticMapApiClient_Factory createFromJavaxProvider(javax.inject.Provider<StaticMapApi> provider) {
        return new StaticMapApiClient_Factory(Providers.asDaggerProvider(provider));
    }

    /**
     * Static entry that bypasses the provider for callers that already hold a StaticMapApi.
     */
    public static StaticMapApiClient newInstance(StaticMapApi staticMapApi) {
        return new StaticMapApiClient(staticMapApi);
    }
}
