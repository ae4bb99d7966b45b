/*
 * Produces the CalendarNetworkDataSource from the same CalendarApi type used for the banner
 * source. get() resolves the API and passes it to
 * NetworkModule.INSTANCE.providesCalendarNetworkDataSource, whose result must be non-null. The
 * scope metadata names Singleton and no qualifier is recorded.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi;
import com.nhn.android.calendar.core.mobile.network.datasource.calendar.CalendarNetworkDataSource;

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
public final class NetworkModule_ProvidesCalendarNetworkDataSourceFactory implements Factory<CalendarNetworkDataSource> {
  /**
   * Read on every get(), so each request resolves the CalendarApi afresh through this provider.
   */
  private final Provider<CalendarApi> calendarApiProvider;

  public NetworkModule_ProvidesCalendarNetworkDataSourceFactory(
      Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public CalendarNetworkDataSource get() {
    return provideCalendarNetworkDataSource(calendarApiProvider.get());
  }

  public static NetworkModule_ProvidesCalendarNetworkDataSourceFactory create(
      Provider<CalendarApi> calendarApiProvider) {
    return new NetworkModule_ProvidesCalendarNetworkDataSourceFactory(calendarApiProvider);
  }

  /**
   * javax.inject overload; the provider is adapted to Dagger's type so the constructor sees only
   * one provider kind.
   */
  public static NetworkModule_ProvidesCalendarNetworkDataSourceFactory create(
      javax.inject.Provider<CalendarApi> calendarApiProvider) {
    return new NetworkModule_ProvidesCalendarNetworkDataSourceFactory(Providers.asDaggerProvider(calendarApiProvider));
  }

  /**
   * A null from the module raises an exception here instead of reaching the caller.
   */
  public static CalendarNetworkDataSource provideCalendarNetworkDataSource(CalendarApi calendarApi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCalendarNetworkDataSource(calendarApi));
  }
}
