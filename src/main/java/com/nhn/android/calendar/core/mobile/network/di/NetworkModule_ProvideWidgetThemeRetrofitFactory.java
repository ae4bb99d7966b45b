/*
 * Creates the Retrofit for a named widget-theme binding. An OkHttpClient is fetched from the
 * stored provider and passed to NetworkModule.INSTANCE.provideWidgetThemeRetrofit, and a null
 * result is rejected with an exception instead of being returned.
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
public final class NetworkModule_ProvideWidgetThemeRetrofitFactory implements Factory<Retrofit> {
  /**
   * Client supplier; it is read only inside get(), so no client is resolved until a Retrofit is
   * requested.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideWidgetThemeRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideWidgetThemeRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideWidgetThemeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideWidgetThemeRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before construction.
   */
  public static NetworkModule_ProvideWidgetThemeRetrofitFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideWidgetThemeRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideWidgetThemeRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWidgetThemeRetrofit(okHttpClient));
  }
}
