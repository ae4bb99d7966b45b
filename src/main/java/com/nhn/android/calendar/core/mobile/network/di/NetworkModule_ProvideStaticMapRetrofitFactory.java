/*
 * Turns the OkHttpClient from its provider into the static-map Retrofit through
 * NetworkModule.provideStaticMapRetrofit. Dagger calls get(); a caller that already holds a client
 * can use the static provideStaticMapRetrofit() instead and skip the provider.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideStaticMapRetrofitFactory implements Factory<Retrofit> {
  /**
   * Resolved lazily in get(), so the client binding is not touched until a Retrofit is actually
   * needed.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideStaticMapRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideStaticMapRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideStaticMapRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideStaticMapRetrofitFactory(okHttpClientProvider);
  }

  public static NetworkModule_ProvideStaticMapRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideStaticMapRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideStaticMapRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStaticMapRetrofit(okHttpClient));
  }
}
