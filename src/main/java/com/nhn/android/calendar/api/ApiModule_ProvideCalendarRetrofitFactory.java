/*
 * Dagger Factory for a Retrofit: it pulls an OkHttpClient from its provider and passes it to
 * ApiModule.provideCalendarRetrofit. get, provideInstance and proxyProvideCalendarRetrofit all
 * reach that method.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCalendarRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideCalendarRetrofitFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks the provider for a client and builds a new Retrofit; nothing is cached in the
    // factory.
    return proxyProvideCalendarRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideCalendarRetrofitFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideCalendarRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideCalendarRetrofit(module, okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideCalendarRetrofit(ApiModule instance,
      OkHttpClient hokHttpClient) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalendarRetrofit(hokHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
