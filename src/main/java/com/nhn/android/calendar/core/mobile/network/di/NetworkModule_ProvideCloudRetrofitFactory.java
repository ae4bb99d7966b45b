/*
 * Provides the cloud Retrofit by passing an OkHttpClient and the legacy Settings object to
 * NetworkModule.provideCloudRetrofit. Each get() resolves both providers, client first, so both
 * bindings must exist. The @Named qualifier chooses which OkHttpClient binding arrives. The
 * factory stores only the providers and caches no Retrofit.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.legacy.database.bo.Settings;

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
public final class NetworkModule_ProvideCloudRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Resolved on every get(), so each call to the module receives whatever Settings instance the
   * provider returns at that moment.
   */
  private final Provider<Settings> settingsProvider;

  public NetworkModule_ProvideCloudRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Settings> settingsProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Retrofit get() {
    return newInstance(okHttpClientProvider.get(), settingsProvider.get());
  }

  public static NetworkModule_ProvideCloudRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Settings> settingsProvider) {
    return new NetworkModule_ProvideCloudRetrofitFactory(okHttpClientProvider, settingsProvider);
  }

  public static NetworkModule_ProvideCloudRetrofitFactory createWithJavaxProvider(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<Settings> settingsProvider) {
    // Both javax providers are wrapped separately, in the same order as the constructor's
    // parameters.
    return new NetworkModule_ProvideCloudRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static Retrofit newInstance(OkHttpClient okHttpClient, Settings settings) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCloudRetrofit(okHttpClient, settings));
  }
}
