/*
 * Obtains a WidgetThemeApi by taking a Retrofit from its provider and passing it to
 * NetworkModule.INSTANCE.provideWidgetThemeApi, then rejecting a null result with an exception.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.widget.WidgetThemeApi;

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
public final class NetworkModule_ProvideWidgetThemeApiFactory implements Factory<WidgetThemeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWidgetThemeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetThemeApi get() {
    // No instance is kept: every get() fetches a Retrofit and calls the module anew, so whether
    // callers share one object depends on the provider passed in.
    return provideWidgetThemeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideWidgetThemeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWidgetThemeApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideWidgetThemeApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWidgetThemeApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  /**
   * Static entry point that needs no factory instance; the caller must already hold a Retrofit.
   */
  public static WidgetThemeApi provideWidgetThemeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWidgetThemeApi(retrofit));
  }
}
