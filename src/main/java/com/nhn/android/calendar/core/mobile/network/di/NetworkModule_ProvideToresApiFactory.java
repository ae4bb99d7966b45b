/*
 * Builds the ToresApi by pulling a Retrofit from the stored provider and handing it to
 * NetworkModule.INSTANCE.provideToresApi. The module's result is checked for null before it is
 * returned.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.network.api.weather.ToresApi;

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
public final class NetworkModule_ProvideToresApiFactory implements Factory<ToresApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideToresApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ToresApi get() {
    // Each call resolves a Retrofit first, so a failure in building that Retrofit appears here
    // before the module is reached.
    return provideToresApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideToresApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideToresApiFactory(retrofitProvider);
  }

  /**
   * Overload for javax.inject providers; the argument is adapted with Providers.asDaggerProvider
   * before construction.
   */
  public static NetworkModule_ProvideToresApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideToresApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ToresApi provideToresApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideToresApi(retrofit));
  }
}
