/*
 * Dagger Factory for a Retrofit: it pulls an OkHttpClient from its provider and passes it to
 * ApiModule.provideCalDavRetrofit. get, provideInstance and proxyProvideCaldavRetrofit all reach
 * that method.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCaldavRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideCaldavRetrofitFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks the provider for a client and builds a fresh Retrofit with a new Persister;
    // no result is cached here.
    return proxyProvideCaldavRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideCaldavRetrofitFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideCaldavRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideCaldavRetrofit(module, okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideCaldavRetrofit(ApiModule instance,
      OkHttpClient hokHttpClient) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalDavRetrofit(hokHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
