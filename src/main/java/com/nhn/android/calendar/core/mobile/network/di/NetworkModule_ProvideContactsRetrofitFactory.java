/*
 * Builds the Retrofit bound under a Named qualifier by passing an OkHttpClient to
 * NetworkModule.INSTANCE.provideContactsRetrofit. The client is taken from the injected provider
 * at each get() call. Which client arrives depends on the provider passed to create() or the
 * constructor.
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
public final class NetworkModule_ProvideContactsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideContactsRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideContactsRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideContactsRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideContactsRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Wraps a javax.inject.Provider as a Dagger Provider so that callers holding the javax interface
   * can build the same factory as create().
   */
  public static NetworkModule_ProvideContactsRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideContactsRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideContactsRetrofit(OkHttpClient okHttpClient) {
    // A null result from the module fails here with a NullPointerException instead of reaching
    // code that uses the Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContactsRetrofit(okHttpClient));
  }
}
