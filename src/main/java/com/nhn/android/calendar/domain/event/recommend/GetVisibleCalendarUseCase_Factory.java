/*
 * Supplies GetVisibleCalendarUseCase objects to Dagger, built from a CalendarRepository and a
 * CoroutineDispatcher taken from two providers. The injection graph calls create once to wrap the
 * providers, and then calls get whenever a use case is needed. The static newInstance accepts
 * values that are already resolved, so callers that hold the dependencies can build the use case
 * without providers. The qualifier metadata shows that the dispatcher binding is the one marked
 * IoDispatcher.
 */
package com.nhn.android.calendar.domain.event.recommend;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetVisibleCalendarUseCase_Factory implements Factory<GetVisibleCalendarUseCase> {
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVisibleCalendarUseCase_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVisibleCalendarUseCase get() {
    // Both providers are resolved on every call, so each get returns a new use case unless a
    // provider caches its value.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetVisibleCalendarUseCase_Factory create(
      Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVisibleCalendarUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetVisibleCalendarUseCase newInstance(CalendarRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetVisibleCalendarUseCase(repository, dispatcher);
  }
}
