/*
 * Dagger factory that builds DefaultBannerNetworkDataSource from a CalendarApi provider; the empty
 * ScopeMetadata marks the binding unscoped, so each get() yields a new instance.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.banner;

import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultBannerNetworkDataSource_Factory implements Factory<DefaultBannerNetworkDataSource> {
    private final Provider<CalendarApi> calendarApiProvider;

    public DefaultBannerNetworkDataSource_Factory(Provider<CalendarApi> calendarApiProvider) {
        this.calendarApiProvider = calendarApiProvider;
    }

    public static DefaultBannerNetworkDataSource_Factory create(Provider<CalendarApi> calendarApiProvider) {
        return new DefaultBannerNetworkDataSource_Factory(calendarApiProvider);
    }

    /**
     * Adapts a javax.inject Provider to Dagger's Provider type, so both injection styles reach the
     * same constructor.
     */
    public static DefaultBannerNetworkDataSource_Factory createWithJavaxProvider(javax.inject.Provider<CalendarApi> calendarApiProvider) {
        return new DefaultBannerNetworkDataSource_Factory(Providers.asDaggerProvider(calendarApiProvider));
    }

    public static DefaultBannerNetworkDataSource newInstance(CalendarApi calendarApi) {
        return new DefaultBannerNetworkDataSource(calendarApi);
    }

    @Override
    public DefaultBannerNetworkDataSource get() {
        // The provider is asked for a CalendarApi on every call, so any scoping of that API is
        // decided by its own binding.
        return newInstance(this.calendarApiProvider.get());
    }
}
