/*
 * Supplies MapApi objects for Dagger injection: get() pulls a Retrofit from its provider, passes
 * it to ApiModule.provideMapApi and returns the result. Nothing is cached here, so each get()
 * repeats the whole chain.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.map.MapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePlaceApiFactory implements Factory<MapApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePlaceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapApi get() {
    return providePlaceApiFromProvider(module, retrofitProvider);
  }

  public static ApiModule_ProvidePlaceApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePlaceApiFactory(module, retrofitProvider);
  }

  public static MapApi providePlaceApi(ApiModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing MapApi fails at injection rather than at first use.
    return Preconditions.checkNotNull(instance.provideMapApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapApi providePlaceApiFromProvider(ApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    return providePlaceApi(instance, retrofitProvider.get());
  }
}
