/*
 * Produces a Retrofit from NetworkModule.provideWeatherRetrofit, using an OkHttpClient drawn from
 * the provider given to the constructor. The static provideWeatherRetrofit() can also be called
 * directly with a client, skipping the provider.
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
public final class NetworkModule_ProvideNaverWeatherRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNaverWeatherRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideWeatherRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNaverWeatherRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverWeatherRetrofitFactory(okHttpClientProvider);
  }

  public static NetworkModule_ProvideNaverWeatherRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps a javax.inject provider in Dagger's own Provider type, so both kinds of caller end up
    // at the same constructor.
    return new NetworkModule_ProvideNaverWeatherRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideWeatherRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Retrofit never reaches callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWeatherRetrofit(okHttpClient));
  }
}
