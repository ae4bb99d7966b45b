/*
 * Builds the Named Retrofit by passing an OkHttpClient to
 * NetworkModule.INSTANCE.provideNaverNidRetrofit. The client is pulled from the stored provider
 * only when get() runs. Which client that is depends entirely on the provider supplied at
 * construction.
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
public final class NetworkModule_ProvideNaverNidRetrofitFactory implements Factory<Retrofit> {
  /**
   * Kept for the factory's life and queried once per get() call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNaverNidRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNaverNidRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNaverNidRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverNidRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider so it can be stored like a
   * Dagger Provider.
   */
  public static NetworkModule_ProvideNaverNidRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverNidRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideNaverNidRetrofit(OkHttpClient okHttpClient) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverNidRetrofit(okHttpClient));
  }
}
