/*
 * Supplies StaticMapApi objects for Dagger injection by handing a Retrofit taken from the injected
 * provider to ApiModule.provideStaticMapApi. get(), create() and the static helpers all funnel
 * into provideStaticMapApi, and no result is kept between calls.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.staticmap.StaticMapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStaticMapApiFactory implements Factory<StaticMapApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStaticMapApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticMapApi get() {
    return provideStaticMapApiFromProvider(module, retrofitProvider);
  }

  public static ApiModule_ProvideStaticMapApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStaticMapApiFactory(module, retrofitProvider);
  }

  public static StaticMapApi provideStaticMapApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message here, so
    // callers of get() can rely on a non-null StaticMapApi.
    return Preconditions.checkNotNull(instance.provideStaticMapApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaticMapApi provideStaticMapApiFromProvider(ApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideStaticMapApi(instance, retrofitProvider.get());
  }
}
