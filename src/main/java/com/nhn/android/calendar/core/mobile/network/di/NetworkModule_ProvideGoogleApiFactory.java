/*
 * Supplies GoogleAuthApi to the graph. get() pulls a Retrofit from the stored provider, hands it
 * to NetworkModule.INSTANCE.provideGoogleApi, and then rejects a null result. The Retrofit is
 * requested only when get() runs.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.network.api.google.GoogleAuthApi;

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
public final class NetworkModule_ProvideGoogleApiFactory implements Factory<GoogleAuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGoogleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleAuthApi get() {
    return provideGoogleAuthApi(retrofitProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the factories without inputs, no instance is
   * shared.
   */
  public static NetworkModule_ProvideGoogleApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGoogleApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideGoogleApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGoogleApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static GoogleAuthApi provideGoogleAuthApi(Retrofit retrofit) {
    // Can be called directly with a Retrofit already in hand, bypassing the provider, and the null
    // check still applies.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleApi(retrofit));
  }
}
