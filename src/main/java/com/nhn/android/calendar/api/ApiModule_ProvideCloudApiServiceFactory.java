/*
 * Dagger Factory for CloudApi: it takes a Retrofit from its provider and hands it to
 * ApiModule.provideCloudApi. The instance get and the static provideInstance and
 * proxyProvideCloudApiService paths all end in that one call.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.cloud.CloudApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCloudApiServiceFactory implements Factory<CloudApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCloudApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApi get() {
    // No caching here; each get creates the service from a freshly provided Retrofit.
    return proxyProvideCloudApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCloudApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCloudApiServiceFactory(module, retrofitProvider);
  }

  public static CloudApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCloudApiService(module, retrofitProvider.get());
  }

  public static CloudApi proxyProvideCloudApiService(ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCloudApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
