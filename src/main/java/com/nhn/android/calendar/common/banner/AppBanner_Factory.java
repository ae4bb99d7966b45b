/*
 * Dagger factory that builds AppBanner objects from a CalendarApi provider. get() goes through
 * provideInstance, which asks the provider for a CalendarApi on every call, so each get() returns
 * a new AppBanner. newInstance skips the provider for callers that already hold a CalendarApi.
 */
package com.nhn.android.calendar.common.banner;

import com.nhn.android.calendar.api.caldav.CalendarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBanner_Factory implements Factory<AppBanner> {
    private final Provider<CalendarApi> calendarApiProvider;

    public AppBanner_Factory(Provider<CalendarApi> calendarApiProvider) {
        this.calendarApiProvider = calendarApiProvider;
    }

    @Override
    public AppBanner get() {
        return provideInstance(calendarApiProvider);
    }

    public static AppBanner_Factory create(Provider<CalendarApi> calendarApiProvider) {
        return new AppBanner_Factory(calendarApiProvider);
    }

    public static AppBanner newInstance(CalendarApi calendarApi) {
        return new AppBanner(calendarApi);
    }

    public static AppBanner provideInstance(
            Provider<CalendarApi> calendarApiProvider) {
        return new AppBanner(calendarApiProvider.get());
    }
}
