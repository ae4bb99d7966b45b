/*
 * Supplies the ProfileApi by handing the Retrofit from its provider to
 * NetworkModule.provideProfileApi. The static provideProfileApi() lets a caller do the same with a
 * Retrofit it already holds.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.network.api.profile.ProfileApi;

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
public final class NetworkModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  /**
   * Queried inside get(), so a failure to build the Retrofit surfaces only when the ProfileApi is
   * first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProfileApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfileApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideProfileApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfileApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileApi(retrofit));
  }
}
