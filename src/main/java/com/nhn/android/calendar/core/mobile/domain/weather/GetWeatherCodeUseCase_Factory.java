/*
 * Provides GetWeatherCodeUseCase objects by pairing a weather repository provider with an
 * IoDispatcher-qualified dispatcher provider. The factory reads neither provider until get(). It
 * then passes both values through newInstance to the constructor, producing a new use case each
 * time. Callers with javax providers use createFromJavaxProviders, which wraps them before
 * reaching the same constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier recorded here applies to the ioDispatcher argument and selects the IoDispatcher
 * binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetWeatherCodeUseCase_Factory implements Factory<GetWeatherCodeUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetWeatherCodeUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetWeatherCodeUseCase get() {
    // The repository is read first, then the dispatcher, matching the use case constructor's
    // parameter order.
    return newInstance(weatherRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetWeatherCodeUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetWeatherCodeUseCase_Factory(weatherRepositoryProvider, ioDispatcherProvider);
  }

  public static GetWeatherCodeUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<WeatherRepository> weatherRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax provider is converted so the factory always holds dagger Provider fields.
    return new GetWeatherCodeUseCase_Factory(Providers.asDaggerProvider(weatherRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetWeatherCodeUseCase newInstance(WeatherRepository weatherRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetWeatherCodeUseCase(weatherRepository, ioDispatcher);
  }
}
