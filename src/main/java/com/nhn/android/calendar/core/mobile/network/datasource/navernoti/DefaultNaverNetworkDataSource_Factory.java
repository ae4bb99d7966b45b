/*
 * Builds DefaultNaverNetworkDataSource instances for Dagger. It takes a CalendarApi from the
 * stored provider and passes it to the constructor. The class declares no scope, so every get()
 * call asks the provider again and makes a new data source. Any reuse depends on the provider it
 * was given.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.navernoti;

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
public final class DefaultNaverNetworkDataSource_Factory implements Factory<DefaultNaverNetworkDataSource> {
  /**
   * Despite its name, this supplies a CalendarApi, not a Retrofit object.
   */
  private final Provider<CalendarApi> retrofitProvider;

  public DefaultNaverNetworkDataSource_Factory(Provider<CalendarApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DefaultNaverNetworkDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static DefaultNaverNetworkDataSource_Factory create(
      Provider<CalendarApi> retrofitProvider) {
    return new DefaultNaverNetworkDataSource_Factory(retrofitProvider);
  }

  public static DefaultNaverNetworkDataSource_Factory createWithJavaxProvider(
      javax.inject.Provider<CalendarApi> retrofitProvider) {
    // Wraps the javax.inject provider so that both entry points store the same Dagger Provider
    // type.
    return new DefaultNaverNetworkDataSource_Factory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static DefaultNaverNetworkDataSource newInstance(CalendarApi retrofit) {
    return new DefaultNaverNetworkDataSource(retrofit);
  }
}
