/*
 * Supplies a Retrofit for a named binding. It takes an OkHttpClient from the stored provider and
 * passes it to NetworkModule.INSTANCE.provideThemeRetrofit. The result is checked before it is
 * returned, so a null from the module surfaces as an exception here.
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
public final class NetworkModule_ProvideThemeRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideThemeRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: each get() asks the client provider again and builds through the
    // module again.
    return provideThemeRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideThemeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideThemeRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Accepts a javax.inject provider and wraps it as a Dagger provider, so both provider types
   * reach the same constructor.
   */
  public static NetworkModule_ProvideThemeRetrofitFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideThemeRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideThemeRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideThemeRetrofit(okHttpClient));
  }
}
