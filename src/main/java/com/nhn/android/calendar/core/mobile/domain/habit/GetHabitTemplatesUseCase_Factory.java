/*
 * Builds GetHabitTemplatesUseCase for Dagger from providers of a HabitTemplateRepository and a
 * CoroutineDispatcher. Construction keeps only the providers. Each get() asks both for a value and
 * passes them to newInstance(), which is the single point that calls the use case constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that an injected dependency carries the IoDispatcher qualifier.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
public final class GetHabitTemplatesUseCase_Factory implements Factory<GetHabitTemplatesUseCase> {
  private final Provider<HabitTemplateRepository> habitTemplateRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitTemplatesUseCase_Factory(
      Provider<HabitTemplateRepository> habitTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.habitTemplateRepositoryProvider = habitTemplateRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new use case is created per call, with the template repository first and the dispatcher
   * second. Sharing of either object comes from the providers.
   */
  @Override
  public GetHabitTemplatesUseCase get() {
    return newInstance(habitTemplateRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitTemplatesUseCase_Factory create(
      Provider<HabitTemplateRepository> habitTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitTemplatesUseCase_Factory(habitTemplateRepositoryProvider, dispatcherProvider);
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider and then builds the factory
   * exactly as create() does.
   */
  public static GetHabitTemplatesUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitTemplateRepository> habitTemplateRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitTemplatesUseCase_Factory(Providers.asDaggerProvider(habitTemplateRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction for callers already holding both arguments. It is also the path get()
   * uses.
   */
  public static GetHabitTemplatesUseCase newInstance(
      HabitTemplateRepository habitTemplatesRepository, CoroutineDispatcher dispatcher) {
    return new GetHabitTemplatesUseCase(habitTemplatesRepository, dispatcher);
  }
}
