/*
 * Creates DefaultWeatherRepository from a ToresApi and a CoroutineDispatcher. get() resolves both
 * providers and passes them to newInstance, producing a new repository on each call.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.network.api.weather.ToresApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher input is the one bound under that
 * qualifier rather than any CoroutineDispatcher. The empty scope metadata leaves the binding
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultWeatherRepository_Factory implements Factory<DefaultWeatherRepository> {
  private final Provider<ToresApi> toresApiProvider;

  /**
   * Holds the provider of the IoDispatcher-qualified dispatcher; it is read on every get().
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultWeatherRepository_Factory(Provider<ToresApi> toresApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.toresApiProvider = toresApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultWeatherRepository get() {
    return newInstance(toresApiProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultWeatherRepository_Factory create(Provider<ToresApi> toresApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultWeatherRepository_Factory(toresApiProvider, ioDispatcherProvider);
  }

  /**
   * Adapts both javax.inject providers with Providers.asDaggerProvider, keeping the argument order
   * of the main constructor.
   */
  public static DefaultWeatherRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<ToresApi> toresApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultWeatherRepository_Factory(Providers.asDaggerProvider(toresApiProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Direct construction from a resolved API and dispatcher; get() delegates here.
   */
  public static DefaultWeatherRepository newInstance(ToresApi toresApi,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultWeatherRepository(toresApi, ioDispatcher);
  }
}
