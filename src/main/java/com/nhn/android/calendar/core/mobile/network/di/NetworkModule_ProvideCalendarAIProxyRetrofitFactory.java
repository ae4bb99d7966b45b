/*
 * Provides a Retrofit for the AI proxy binding by passing an OkHttpClient from the stored provider
 * to NetworkModule.provideCalendarAIProxyRetrofit. The client is fetched on each get() call, so
 * the HTTP client binding must be resolvable before this one. The @Named qualifier picks which
 * OkHttpClient binding feeds in.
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
public final class NetworkModule_ProvideCalendarAIProxyRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCalendarAIProxyRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideCalendarAIProxyRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCalendarAIProxyRetrofitFactory(okHttpClientProvider);
  }

  public static NetworkModule_ProvideCalendarAIProxyRetrofitFactory createWithJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type.
    return new NetworkModule_ProvideCalendarAIProxyRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit newInstance(OkHttpClient okHttpClient) {
    // A null from the module method fails here with a NullPointerException, instead of reaching
    // the Retrofit's consumers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarAIProxyRetrofit(okHttpClient));
  }
}
