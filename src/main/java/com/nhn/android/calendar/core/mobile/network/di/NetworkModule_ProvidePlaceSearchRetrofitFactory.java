/*
 * Builds the place-search Retrofit by passing the OkHttpClient from its provider to
 * NetworkModule.providePlaceSearchRetrofit. The client is fetched inside get(), not at
 * construction, so creating this factory does not force the client to be built.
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
public final class NetworkModule_ProvidePlaceSearchRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePlaceSearchRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePlaceSearchRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePlaceSearchRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePlaceSearchRetrofitFactory(okHttpClientProvider);
  }

  public static NetworkModule_ProvidePlaceSearchRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePlaceSearchRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit providePlaceSearchRetrofit(OkHttpClient okHttpClient) {
    // The module's result passes a null check that throws a NullPointerException before anything
    // is returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlaceSearchRetrofit(okHttpClient));
  }
}
