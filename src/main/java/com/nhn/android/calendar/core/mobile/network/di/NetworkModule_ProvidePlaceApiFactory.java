/*
 * Creates the PlaceApi through NetworkModule.providePlaceApi, from the Retrofit that its provider
 * returns at the moment get() runs.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.place.PlaceApi;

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
public final class NetworkModule_ProvidePlaceApiFactory implements Factory<PlaceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePlaceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaceApi get() {
    return providePlaceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePlaceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlaceApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvidePlaceApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // A javax.inject provider is adapted to Dagger's Provider before reaching the constructor.
    return new NetworkModule_ProvidePlaceApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static PlaceApi providePlaceApi(Retrofit retrofit) {
    // Null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlaceApi(retrofit));
  }
}
