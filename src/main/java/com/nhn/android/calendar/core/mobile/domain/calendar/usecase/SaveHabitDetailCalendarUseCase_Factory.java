/*
 * Builds SaveHabitDetailCalendarUseCase objects for Dagger from a calendar repository provider and
 * a dispatcher provider. A factory made by create or createFromJavaxProviders holds both
 * providers. Each get() reads them afresh and calls newInstance, so every request gets a new use
 * case.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped. The dispatcher dependency is qualified with IoDispatcher, even though
 * its field is called dispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SaveHabitDetailCalendarUseCase_Factory implements Factory<SaveHabitDetailCalendarUseCase> {
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveHabitDetailCalendarUseCase_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveHabitDetailCalendarUseCase get() {
    // The repository comes first and the dispatcher second, as the constructor expects.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveHabitDetailCalendarUseCase_Factory create(
      Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveHabitDetailCalendarUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SaveHabitDetailCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider.
    return new SaveHabitDetailCalendarUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SaveHabitDetailCalendarUseCase newInstance(CalendarRepository repository,
      CoroutineDispatcher dispatcher) {
    return new SaveHabitDetailCalendarUseCase(repository, dispatcher);
  }
}
