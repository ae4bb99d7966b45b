/*
 * Produces the Named Retrofit for the Google account path by handing an OkHttpClient to
 * NetworkModule.INSTANCE.provideGoogleAccountRetrofit. Every get() runs in a fixed order: ask the
 * stored provider for a client, call the module with it, then null-check the result.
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
public final class NetworkModule_ProvideGoogleAccountRetrofitFactory implements Factory<Retrofit> {
  /**
   * Held for the factory's whole life and read lazily; the constructor only stores it and never
   * calls get() on it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideGoogleAccountRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideGoogleAccountRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideGoogleAccountRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideGoogleAccountRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, then builds the factory
   * exactly as create() does.
   */
  public static NetworkModule_ProvideGoogleAccountRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideGoogleAccountRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideGoogleAccountRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleAccountRetrofit(okHttpClient));
  }
}
