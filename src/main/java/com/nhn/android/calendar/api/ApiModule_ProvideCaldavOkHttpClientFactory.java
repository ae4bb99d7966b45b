/*
 * Dagger Factory whose only dependency is the module; every path ends in
 * ApiModule.provideCalDavOkHttpClient.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCaldavOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideCaldavOkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Builds a new client on each call; the factory keeps nothing but the module.
    return proxyProvideCaldavOkHttpClient(module);
  }

  public static ApiModule_ProvideCaldavOkHttpClientFactory create(ApiModule module) {
    return new ApiModule_ProvideCaldavOkHttpClientFactory(module);
  }

  public static OkHttpClient provideInstance(ApiModule module) {
    return proxyProvideCaldavOkHttpClient(module);
  }

  public static OkHttpClient proxyProvideCaldavOkHttpClient(ApiModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCalDavOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
