/*
 * Supplies a Retrofit for Dagger injection from ApiModule.provideStaticMapRetrofit, feeding it an
 * OkHttpClient taken from the injected provider. The client is fetched first, then passed into the
 * module, then the result is null-checked; the factory keeps no Retrofit itself, so each get()
 * runs the chain again from the provider.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStaticMapRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideStaticMapRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideStaticMapRetrofitFromProvider(module, okHttpClientProvider);
  }

  public static ApiModule_ProvideStaticMapRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideStaticMapRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideStaticMapRetrofit(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideStaticMapRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit provideStaticMapRetrofitFromProvider(ApiModule instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    // okHttpClientProvider.get() runs before the module call, so any failure building the client
    // surfaces here before a Retrofit exists.
    return provideStaticMapRetrofit(instance, okHttpClientProvider.get());
  }
}
