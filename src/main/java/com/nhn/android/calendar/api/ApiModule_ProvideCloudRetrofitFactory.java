/*
 * Dagger Factory for a Retrofit: it pulls an OkHttpClient from its provider and passes it to
 * ApiModule.provideCloudRetrofit. get, provideInstance and proxyProvideCloudRetrofit all reach
 * that method.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCloudRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideCloudRetrofitFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reaches provideCloudRetrofit again, which reads the server URL from Settings anew;
    // nothing is cached in the factory.
    return proxyProvideCloudRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideCloudRetrofitFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideCloudRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideCloudRetrofit(module, okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideCloudRetrofit(ApiModule instance, OkHttpClient hokHttpClient) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCloudRetrofit(hokHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
