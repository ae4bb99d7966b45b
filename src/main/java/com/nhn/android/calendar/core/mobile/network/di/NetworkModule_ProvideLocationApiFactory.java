/*
 * Provides LocationApi by giving NetworkModule.INSTANCE.provideLocationApi the Retrofit that its
 * provider returns at get() time. A null result from the module raises a NullPointerException
 * through checkNotNullFromProvides.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.place.LocationApi;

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
public final class NetworkModule_ProvideLocationApiFactory implements Factory<LocationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLocationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    return provideLocationApi(retrofitProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider; factories that take inputs have no
   * shared instance.
   */
  public static NetworkModule_ProvideLocationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLocationApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideLocationApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLocationApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  /**
   * Usable directly with an existing Retrofit, which skips the provider but keeps the null check.
   */
  public static LocationApi provideLocationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationApi(retrofit));
  }
}
