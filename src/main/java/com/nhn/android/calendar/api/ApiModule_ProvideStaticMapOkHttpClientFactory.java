/*
 * Supplies an OkHttpClient for Dagger injection by calling ApiModule.provideStaticMapOkHttpClient,
 * which takes no dependencies, so the factory holds only the module. Each get() calls the module
 * again and a null result is rejected with a NullPointerException.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideStaticMapOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideStaticMapOkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No caching here: two get() calls mean two module calls.
    return provideOkHttpClientFromModule(module);
  }

  public static ApiModule_ProvideStaticMapOkHttpClientFactory create(ApiModule module) {
    return new ApiModule_ProvideStaticMapOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideStaticMapOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClient provideOkHttpClientFromModule(ApiModule instance) {
    return provideOkHttpClient(instance);
  }
}
