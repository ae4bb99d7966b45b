/*
 * Provides the CloudApi binding by handing a Retrofit from the stored provider to
 * NetworkModule.provideCloudApiService. The interface comes from the core.network package tree
 * rather than core.mobile.network, but its binding is made here. Each get() calls the module
 * again, and nothing is cached.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.network.api.cloud.CloudApi;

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
public final class NetworkModule_ProvideCloudApiServiceFactory implements Factory<CloudApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCloudApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCloudApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCloudApiServiceFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideCloudApiServiceFactory createWithJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject provider into Dagger's Provider type.
    return new NetworkModule_ProvideCloudApiServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static CloudApi newInstance(Retrofit retrofit) {
    // A null CloudApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCloudApiService(retrofit));
  }
}
