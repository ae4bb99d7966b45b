/*
 * Builds GetHabitCompletePercentUseCase for Dagger from providers of a HabitRepository and a
 * CoroutineDispatcher. Construction only stores the providers. Resolution happens in get(), which
 * fetches both values and forwards them to newInstance(), the one place that calls the use case
 * constructor.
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
 * Notes that an injected dependency carries the IoDispatcher qualifier.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
public final class GetHabitCompletePercentUseCase_Factory implements Factory<GetHabitCompletePercentUseCase> {
  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitCompletePercentUseCase_Factory(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each invocation creates a separate use case. Whether the repository and dispatcher instances
   * are reused depends only on their providers.
   */
  @Override
  public GetHabitCompletePercentUseCase get() {
    return newInstance(habitRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitCompletePercentUseCase_Factory create(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitCompletePercentUseCase_Factory(habitRepositoryProvider, dispatcherProvider);
  }

  /**
   * Wraps the javax.inject providers via Providers.asDaggerProvider, then defers to the same
   * constructor that create() uses.
   */
  public static GetHabitCompletePercentUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitCompletePercentUseCase_Factory(Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Constructs the use case directly from already-resolved arguments, and is shared by get() and
   * outside callers.
   */
  public static GetHabitCompletePercentUseCase newInstance(HabitRepository habitRepository,
      CoroutineDispatcher dispatcher) {
    return new GetHabitCompletePercentUseCase(habitRepository, dispatcher);
  }
}
