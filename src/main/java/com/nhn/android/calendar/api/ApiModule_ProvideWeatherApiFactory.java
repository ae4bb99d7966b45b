/*
 * Supplies WeatherApi objects for Dagger injection by calling ApiModule.provideWeatherApi with a
 * Retrofit from the injected provider. The module and provider are fixed at construction, and each
 * get() asks the provider and the module afresh without keeping the result.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.weather.WeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWeatherApiFactory implements Factory<WeatherApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWeatherApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherApi get() {
    return provideWeatherApiFromProvider(module, retrofitProvider);
  }

  public static ApiModule_ProvideWeatherApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWeatherApiFactory(module, retrofitProvider);
  }

  public static WeatherApi provideWeatherApi(ApiModule instance, Retrofit retrofit) {
    // A null from provideWeatherApi becomes a NullPointerException carrying this message, so the
    // injected WeatherApi is never null.
    return Preconditions.checkNotNull(instance.provideWeatherApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WeatherApi provideWeatherApiFromProvider(ApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideWeatherApi(instance, retrofitProvider.get());
  }
}
