/*
 * Provides the calendar Retrofit by passing an OkHttpClient from the stored provider to
 * NetworkModule.provideCalendarRetrofit. Each get() resolves the client first and then builds
 * through the module. The client binding, chosen by the @Named qualifier, must therefore exist
 * before this one can be built.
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
public final class NetworkModule_ProvideCalendarRetrofitFactory implements Factory<Retrofit> {
  /**
   * Resolved on each get(), not at construction, so creating the factory does not build an HTTP
   * client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCalendarRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideCalendarRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCalendarRetrofitFactory(okHttpClientProvider);
  }

  public static NetworkModule_ProvideCalendarRetrofitFactory createWithJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCalendarRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit newInstance(OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarRetrofit(okHttpClient));
  }
}
