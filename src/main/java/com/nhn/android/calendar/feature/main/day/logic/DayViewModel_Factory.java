/*
 * Builds DayViewModel instances from six providers: day use cases, configuration repository, date
 * handler, AppEvent handler, simple event detail cache loader and place resource use case. get
 * asks every provider for a value on each call and hands the six values to newInstance, the single
 * place where the constructor runs. create keeps Dagger providers as they are, while
 * createFromJavax first adapts javax providers with Providers.asDaggerProvider. Both routes
 * therefore end in the same constructor and behave alike afterwards.
 */
package com.nhn.android.calendar.feature.main.day.logic;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase;
import com.nhn.android.calendar.domain.day.DayUseCases;
import com.nhn.android.calendar.domain.day.LoadSimpleEventDetailCacheUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayViewModel_Factory implements Factory<DayViewModel> {
  /**
   * Providers are held for the factory's lifetime and read only when get runs, so building the
   * factory does not build any dependency.
   */
  private final Provider<DayUseCases> dayUseCasesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppDateHandler> appDateHandlerProvider;

  /**
   * The handler is typed to AppEvent, so only a binding for AppEventHandler of AppEvent satisfies
   * this parameter.
   */
  private final Provider<AppEventHandler<AppEvent>> appEventHandlerProvider;

  private final Provider<LoadSimpleEventDetailCacheUseCase> loadSimpleEventDetailCacheUseCaseProvider;

  private final Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider;

  public DayViewModel_Factory(Provider<DayUseCases> dayUseCasesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<LoadSimpleEventDetailCacheUseCase> loadSimpleEventDetailCacheUseCaseProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider) {
    this.dayUseCasesProvider = dayUseCasesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.appDateHandlerProvider = appDateHandlerProvider;
    this.appEventHandlerProvider = appEventHandlerProvider;
    this.loadSimpleEventDetailCacheUseCaseProvider = loadSimpleEventDetailCacheUseCaseProvider;
    this.getPlaceResourceUseCaseProvider = getPlaceResourceUseCaseProvider;
  }

  /**
   * Providers are read in parameter order, so one that throws stops construction before the later
   * ones are read. Nothing is kept between calls, so two get calls give two view models.
   */
  @Override
  public DayViewModel get() {
    return newInstance(dayUseCasesProvider.get(), configurationRepositoryProvider.get(), appDateHandlerProvider.get(), appEventHandlerProvider.get(), loadSimpleEventDetailCacheUseCaseProvider.get(), getPlaceResourceUseCaseProvider.get());
  }

  public static DayViewModel_Factory create(Provider<DayUseCases> dayUseCasesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<LoadSimpleEventDetailCacheUseCase> loadSimpleEventDetailCacheUseCaseProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider) {
    return new DayViewModel_Factory(dayUseCasesProvider, configurationRepositoryProvider, appDateHandlerProvider, appEventHandlerProvider, loadSimpleEventDetailCacheUseCaseProvider, getPlaceResourceUseCaseProvider);
  }

  /**
   * The adaptation lets javax-based callers reach the constructor, which only takes Dagger
   * providers.
   */
  public static DayViewModel_Factory createFromJavax(
      javax.inject.Provider<DayUseCases> dayUseCasesProvider,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider,
      javax.inject.Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      javax.inject.Provider<LoadSimpleEventDetailCacheUseCase> loadSimpleEventDetailCacheUseCaseProvider,
      javax.inject.Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider) {
    return new DayViewModel_Factory(Providers.asDaggerProvider(dayUseCasesProvider), Providers.asDaggerProvider(configurationRepositoryProvider), Providers.asDaggerProvider(appDateHandlerProvider), Providers.asDaggerProvider(appEventHandlerProvider), Providers.asDaggerProvider(loadSimpleEventDetailCacheUseCaseProvider), Providers.asDaggerProvider(getPlaceResourceUseCaseProvider));
  }

  /**
   * The argument order must match DayViewModel's constructor exactly. Callers that already hold
   * all six dependencies can build the view model here without any provider.
   */
  public static DayViewModel newInstance(DayUseCases dayUseCases,
      ConfigurationRepository configurationRepository, AppDateHandler appDateHandler,
      AppEventHandler<AppEvent> appEventHandler,
      LoadSimpleEventDetailCacheUseCase loadSimpleEventDetailCacheUseCase,
      GetPlaceResourceUseCase getPlaceResourceUseCase) {
    return new DayViewModel(dayUseCases, configurationRepository, appDateHandler, appEventHandler, loadSimpleEventDetailCacheUseCase, getPlaceResourceUseCase);
  }
}
