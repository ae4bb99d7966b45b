/*
 * Produces the Named Retrofit through NetworkModule.INSTANCE.provideNaverNidStaticRetrofit,
 * feeding it the OkHttpClient that the stored provider returns at each get(). The steps run in
 * order: provider lookup, module call, null check. Constructing the factory triggers none of them.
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
public final class NetworkModule_ProvideNaverNidStaticRetrofitFactory implements Factory<Retrofit> {
  /**
   * Only stored by the constructor; its get() is called once per call to this factory's get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNaverNidStaticRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNaverNidStaticRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNaverNidStaticRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverNidStaticRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Same result as create() once the javax.inject.Provider is adapted by
   * Providers.asDaggerProvider.
   */
  public static NetworkModule_ProvideNaverNidStaticRetrofitFactory createFromJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNaverNidStaticRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideNaverNidStaticRetrofit(OkHttpClient okHttpClient) {
    // Callable directly with a ready OkHttpClient; a null module result still throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverNidStaticRetrofit(okHttpClient));
  }
}
