/*
 * Dagger Factory for CalendarApi: it takes a Retrofit from its provider and hands it to
 * ApiModule.provideCalendarApi. The instance get and the static provideInstance and
 * proxyProvideCalendarApi paths all end in that one call.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.caldav.CalendarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCalendarApiFactory implements Factory<CalendarApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCalendarApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarApi get() {
    // No caching here; each get creates the service from a freshly provided Retrofit.
    return proxyProvideCalendarApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCalendarApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCalendarApiFactory(module, retrofitProvider);
  }

  public static CalendarApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCalendarApi(module, retrofitProvider.get());
  }

  public static CalendarApi proxyProvideCalendarApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalendarApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
