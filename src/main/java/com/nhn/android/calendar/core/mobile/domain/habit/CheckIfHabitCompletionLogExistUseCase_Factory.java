/*
 * Builds CheckIfHabitCompletionLogExistUseCase for Dagger from two providers, one for a
 * HabitRepository and one for a CoroutineDispatcher. The constructor and create() only store the
 * providers. Each get() then asks both providers for a value and hands the results to
 * newInstance(), the single place that calls the use case constructor.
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
 * Records that an injected dependency of this use case carries the IoDispatcher qualifier.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
public final class CheckIfHabitCompletionLogExistUseCase_Factory implements Factory<CheckIfHabitCompletionLogExistUseCase> {
  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CheckIfHabitCompletionLogExistUseCase_Factory(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call returns a new use case. Whether the repository and dispatcher are shared across
   * calls depends only on what their providers return.
   */
  @Override
  public CheckIfHabitCompletionLogExistUseCase get() {
    return newInstance(habitRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CheckIfHabitCompletionLogExistUseCase_Factory create(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CheckIfHabitCompletionLogExistUseCase_Factory(habitRepositoryProvider, dispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so callers that hold the
   * older provider type reach the same constructor as create().
   */
  public static CheckIfHabitCompletionLogExistUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CheckIfHabitCompletionLogExistUseCase_Factory(Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CheckIfHabitCompletionLogExistUseCase newInstance(HabitRepository habitRepository,
      CoroutineDispatcher dispatcher) {
    return new CheckIfHabitCompletionLogExistUseCase(habitRepository, dispatcher);
  }
}
