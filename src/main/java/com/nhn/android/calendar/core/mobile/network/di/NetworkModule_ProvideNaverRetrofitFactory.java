/*
 * Creates the Named Retrofit by handing NetworkModule.INSTANCE.provideNaverRetrofit the
 * OkHttpClient taken from the injected provider. Each get() repeats the lookup and the module
 * call, because nothing is cached here, and a null result is turned into a NullPointerException.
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
public final class NetworkModule_ProvideNaverRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNaverRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNaverRetrofit(okHttpClientProvider.get());
  }

  /**
   * Returns a fresh factory around the given provider on every call.
   */
  public static NetworkModule_ProvideNaverRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Adapts a javax.inject.Provider via Providers.asDaggerProvider before building the factory.
   */
  public static NetworkModule_ProvideNaverRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideNaverRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverRetrofit(okHttpClient));
  }
}
