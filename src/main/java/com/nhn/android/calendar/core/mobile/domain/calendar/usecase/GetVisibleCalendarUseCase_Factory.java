/*
 * Supplies GetVisibleCalendarUseCase objects to Dagger from a calendar repository provider and a
 * dispatcher provider. The static creators store both providers. Each get() reads a fresh value
 * from each provider and hands them to newInstance, so every call builds a new use case.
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
 * No scope is recorded, so nothing is cached here. The dispatcher must come from the binding
 * qualified as IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetVisibleCalendarUseCase_Factory implements Factory<GetVisibleCalendarUseCase> {
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetVisibleCalendarUseCase_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetVisibleCalendarUseCase get() {
    // The repository is passed first and the dispatcher second, matching the constructor's
    // parameter order.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetVisibleCalendarUseCase_Factory create(
      Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetVisibleCalendarUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static GetVisibleCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Providers.asDaggerProvider adapts the javax.inject providers to the dagger.internal.Provider
    // type the fields hold.
    return new GetVisibleCalendarUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetVisibleCalendarUseCase newInstance(CalendarRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new GetVisibleCalendarUseCase(repository, ioDispatcher);
  }
}
