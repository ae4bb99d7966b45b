/*
 * Provides CalendarApi for Dagger: each get() takes a Retrofit from the stored provider and hands
 * it to NetworkModule.provideCalendarApi. The @Named qualifier selects which Retrofit binding
 * arrives. The factory caches nothing despite its Singleton scope metadata.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideCalendarApiFactory implements Factory<CalendarApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCalendarApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCalendarApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCalendarApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideCalendarApiFactory createWithJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject provider into Dagger's Provider type.
    return new NetworkModule_ProvideCalendarApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static CalendarApi newInstance(Retrofit retrofit) {
    // Rejects a null result from the module method with a NullPointerException, which keeps the
    // CalendarApi binding non-null for the data source factories that take it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarApi(retrofit));
  }
}
