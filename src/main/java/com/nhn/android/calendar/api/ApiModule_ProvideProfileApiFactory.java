/*
 * Supplies ProfileApi objects for Dagger injection by running ApiModule.provideProfileApi on a
 * Retrofit pulled from the injected provider. The instance get() and the two static helpers share
 * one path, and no result is cached, so each call asks the provider again.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.profile.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideProfileApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApiFromProvider(module, retrofitProvider);
  }

  public static ApiModule_ProvideProfileApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProfileApiFactory(module, retrofitProvider);
  }

  public static ProfileApi provideProfileApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileApi provideProfileApiFromProvider(ApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    // The provider is read on every call, so whether the same Retrofit is reused depends on how
    // that provider is scoped.
    return provideProfileApi(instance, retrofitProvider.get());
  }
}
