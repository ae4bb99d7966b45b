/*
 * Provides the NaverNetworkDataSource interface binding by handing a CalendarApi to
 * NetworkModule.provideCalendarNetworkDataSource. DefaultNaverNetworkDataSource_Factory builds the
 * concrete class directly; this binding instead goes through the module method and is marked
 * Singleton in its scope metadata. Neither factory caches instances itself.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi;
import com.nhn.android.calendar.core.mobile.network.datasource.navernoti.NaverNetworkDataSource;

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
public final class NetworkModule_ProvideCalendarNetworkDataSourceFactory implements Factory<NaverNetworkDataSource> {
  /**
   * Read on each get(); it carries no qualifier, since this class's QualifierMetadata is empty.
   */
  private final Provider<CalendarApi> calendarApiProvider;

  public NetworkModule_ProvideCalendarNetworkDataSourceFactory(
      Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public NaverNetworkDataSource get() {
    return newInstance(calendarApiProvider.get());
  }

  public static NetworkModule_ProvideCalendarNetworkDataSourceFactory create(
      Provider<CalendarApi> calendarApiProvider) {
    return new NetworkModule_ProvideCalendarNetworkDataSourceFactory(calendarApiProvider);
  }

  public static NetworkModule_ProvideCalendarNetworkDataSourceFactory createWithJavaxProvider(
      javax.inject.Provider<CalendarApi> calendarApiProvider) {
    return new NetworkModule_ProvideCalendarNetworkDataSourceFactory(Providers.asDaggerProvider(calendarApiProvider));
  }

  public static NaverNetworkDataSource newInstance(CalendarApi calendarApi) {
    // A null data source from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarNetworkDataSource(calendarApi));
  }
}
