/*
 * Dagger Factory whose only dependency is the module; every path ends in
 * ApiModule.provideCloudOkHttpClient.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCloudOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideCloudOkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client; the factory stores nothing but the module.
    return proxyProvideCloudOkHttpClient(module);
  }

  public static ApiModule_ProvideCloudOkHttpClientFactory create(ApiModule module) {
    return new ApiModule_ProvideCloudOkHttpClientFactory(module);
  }

  public static OkHttpClient provideInstance(ApiModule module) {
    return proxyProvideCloudOkHttpClient(module);
  }

  public static OkHttpClient proxyProvideCloudOkHttpClient(ApiModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCloudOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
