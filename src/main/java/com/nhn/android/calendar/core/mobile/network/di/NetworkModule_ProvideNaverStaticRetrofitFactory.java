/*
 * Builds a Retrofit from NetworkModule.provideNaverStaticRetrofit, using the OkHttpClient taken
 * from the injected provider. Dagger calls get(), which fetches the client and hands it to the
 * static provideStaticRetrofit(), so the client binding must resolve first.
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
public final class NetworkModule_ProvideNaverStaticRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNaverStaticRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideStaticRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNaverStaticRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverStaticRetrofitFactory(okHttpClientProvider);
  }

  public static NetworkModule_ProvideNaverStaticRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverStaticRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideStaticRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverStaticRetrofit(okHttpClient));
  }
}
