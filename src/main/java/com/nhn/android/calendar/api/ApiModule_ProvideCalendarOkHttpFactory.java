/*
 * Dagger Factory whose only dependency is the module; every path ends in
 * ApiModule.provideCalendarOkHttpClient.
 */
package com.nhn.android.calendar.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCalendarOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideCalendarOkHttpFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client; the factory stores nothing but the module.
    return proxyProvideCalendarOkHttp(module);
  }

  public static ApiModule_ProvideCalendarOkHttpFactory create(ApiModule module) {
    return new ApiModule_ProvideCalendarOkHttpFactory(module);
  }

  public static OkHttpClient provideInstance(ApiModule module) {
    return proxyProvideCalendarOkHttp(module);
  }

  public static OkHttpClient proxyProvideCalendarOkHttp(ApiModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCalendarOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
