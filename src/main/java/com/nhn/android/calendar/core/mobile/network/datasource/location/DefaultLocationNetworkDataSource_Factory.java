/*
 * Dagger factory that builds DefaultLocationNetworkDataSource from a LocationAgreementApi
 * provider; the single field holds that provider, and get() combines it with newInstance.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.location;

import com.nhn.android.calendar.core.network.api.locationagreement.LocationAgreementApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata; caching to one instance happens in the
 * component, since get() constructs anew on every call.
 */
@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultLocationNetworkDataSource_Factory implements Factory<DefaultLocationNetworkDataSource> {
    private final Provider<LocationAgreementApi> locationAgreementApiProvider;

    public DefaultLocationNetworkDataSource_Factory(Provider<LocationAgreementApi> locationAgreementApiProvider) {
        this.locationAgreementApiProvider = locationAgreementApiProvider;
    }

    public static DefaultLocationNetworkDataSource_Factory create(Provider<LocationAgreementApi> locationAgreementApiProvider) {
        return new DefaultLocationNetworkDataSource_Factory(locationAgreementApiProvider);
    }

    public static DefaultLocationNetworkDataSource_Factory createWithJavaxProvider(javax.inject.Provider<LocationAgreementApi> locationAgreementApiProvider) {
        // Converts a javax.inject Provider with Providers.asDaggerProvider, letting javax-based
        // callers reuse this factory.
        return new DefaultLocationNetworkDataSource_Factory(Providers.asDaggerProvider(locationAgreementApiProvider));
    }

    public static DefaultLocationNetworkDataSource newInstance(LocationAgreementApi locationAgreementApi) {
        return new DefaultLocationNetworkDataSource(locationAgreementApi);
    }

    @Override
    public DefaultLocationNetworkDataSource get() {
        // Fetching the API inside get() defers its creation until a data source is actually
        // requested.
        return DefaultLocationNetworkDataSource_Factory.newInstance(this.locationAgreementApiProvider.get());
    }
}
