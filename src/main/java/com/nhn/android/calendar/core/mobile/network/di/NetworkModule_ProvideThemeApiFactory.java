/*
 * Creates the ThemeApi by handing the Retrofit from its provider to NetworkModule.provideThemeApi.
 * Like the other API factories, it waits until get() to read the provider, then null-checks the
 * module's result and throws a NullPointerException if it is null.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.theme.ThemeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideThemeApiFactory implements Factory<ThemeApi> {
  /**
   * Source of the Retrofit passed on at each get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideThemeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThemeApi get() {
    return provideThemeApi(retrofitProvider.get());
  }

  /**
   * Each call builds a new factory around the given provider. Unlike the no-argument OkHttpClient
   * factories, this one holds state and is not shared.
   */
  public static NetworkModule_ProvideThemeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideThemeApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideThemeApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideThemeApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ThemeApi provideThemeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideThemeApi(retrofit));
  }
}
