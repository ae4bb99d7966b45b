/*
 * Dagger factory producing DefaultCalendarNetworkDataSource from a CalendarApi provider; with no
 * scope recorded, every get() constructs a fresh data source.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.calendar;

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
public final class DefaultCalendarNetworkDataSource_Factory implements Factory<DefaultCalendarNetworkDataSource> {
    private final Provider<CalendarApi> calendarApiProvider;

    public DefaultCalendarNetworkDataSource_Factory(Provider<CalendarApi> calendarApiProvider) {
        this.calendarApiProvider = calendarApiProvider;
    }

    public static DefaultCalendarNetworkDataSource_Factory create(Provider<CalendarApi> calendarApiProvider) {
        return new DefaultCalendarNetworkDataSource_Factory(calendarApiProvider);
    }

    /**
     * Wraps a javax.inject Provider with Providers.asDaggerProvider, so callers using either
     * provider type share one construction path.
     */
    public static DefaultCalendarNetworkDataSource_Factory createWithJavaxProvider(javax.inject.Provider<CalendarApi> calendarApiProvider) {
        return new DefaultCalendarNetworkDataSource_Factory(Providers.asDaggerProvider(calendarApiProvider));
    }

    /**
     * Static entry used by get(), and usable directly when a CalendarApi is already at hand,
     * bypassing the provider.
     */
    public static DefaultCalendarNetworkDataSource newInstance(CalendarApi calendarApi) {
        return new DefaultCalendarNetworkDataSource(calendarApi);
    }

    @Override
    public DefaultCalendarNetworkDataSource get() {
        // Resolves the API at call time, not when the factory is built.
        return newInstance(this.calendarApiProvider.get());
    }
}
