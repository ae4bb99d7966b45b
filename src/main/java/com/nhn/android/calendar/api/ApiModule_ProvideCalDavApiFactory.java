/*
 * Dagger Factory for CalDavApi: it takes a Retrofit from its provider and hands it to
 * ApiModule.provideCalDavApi. The instance get and the static provideInstance and
 * proxyProvideCalDavApi paths all reach that one call.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.caldav.CalDavApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCalDavApiFactory implements Factory<CalDavApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCalDavApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalDavApi get() {
    // No caching: each get fetches a Retrofit and creates the service again.
    return proxyProvideCalDavApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCalDavApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCalDavApiFactory(module, retrofitProvider);
  }

  public static CalDavApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCalDavApi(module, retrofitProvider.get());
  }

  public static CalDavApi proxyProvideCalDavApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalDavApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
