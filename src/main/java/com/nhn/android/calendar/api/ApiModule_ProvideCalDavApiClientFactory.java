/*
 * Dagger Factory for the CalDavApiClient binding: it resolves a Context and a CalDavApi from its
 * providers and passes them to ApiModule.provideCalDavApiClient. get, provideInstance and
 * proxyProvideCalDavApiClient all end in that module call.
 */
package com.nhn.android.calendar.api;

import android.content.Context;

import com.nhn.android.calendar.api.caldav.CalDavApi;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCalDavApiClientFactory implements Factory<CalDavApiClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CalDavApi> apiProvider;

  public ApiModule_ProvideCalDavApiClientFactory(
      ApiModule module, Provider<Context> contextProvider, Provider<CalDavApi> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CalDavApiClient get() {
    // Nothing is cached here, so each get calls the module again; Java evaluates arguments left to
    // right, so the Context is resolved before the CalDavApi.
    return proxyProvideCalDavApiClient(module, contextProvider.get(), apiProvider.get());
  }

  public static ApiModule_ProvideCalDavApiClientFactory create(
      ApiModule module, Provider<Context> contextProvider, Provider<CalDavApi> apiProvider) {
    return new ApiModule_ProvideCalDavApiClientFactory(module, contextProvider, apiProvider);
  }

  public static CalDavApiClient provideInstance(
      ApiModule module, Provider<Context> contextProvider, Provider<CalDavApi> apiProvider) {
    return proxyProvideCalDavApiClient(module, contextProvider.get(), apiProvider.get());
  }

  public static CalDavApiClient proxyProvideCalDavApiClient(
      ApiModule instance, Context context, CalDavApi api) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalDavApiClient(context, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
