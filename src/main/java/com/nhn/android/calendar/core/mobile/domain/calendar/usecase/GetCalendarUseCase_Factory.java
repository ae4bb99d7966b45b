/*
 * Makes GetCalendarUseCase objects for Dagger from a CalendarRepository provider and a
 * CoroutineDispatcher provider, and its qualifier metadata names IoDispatcher. The stored
 * providers are queried only inside get(), which forwards the two values to newInstance and from
 * there to the constructor. The factory caches nothing, so each call yields a distinct use case.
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

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetCalendarUseCase_Factory implements Factory<GetCalendarUseCase> {
  /**
   * Used as the use case's repository argument; a new value is requested on every get().
   */
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCalendarUseCase_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCalendarUseCase get() {
    // Provider calls run left to right: repository first, then dispatcher.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCalendarUseCase_Factory create(Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCalendarUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static GetCalendarUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts the javax.inject providers so this path shares the main constructor with create().
    return new GetCalendarUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Builds the use case without any provider lookup; get() relies on it.
   */
  public static GetCalendarUseCase newInstance(CalendarRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new GetCalendarUseCase(repository, ioDispatcher);
  }
}
