/*
 * Supplies GetAlbumCalendarsUseCase to Dagger by resolving a GetAllCalendarListUseCase provider
 * and a CoroutineDispatcher provider, then passing both values to newInstance. The dependency is
 * another use case rather than a repository, so building this one also runs whatever construction
 * that provider performs. The qualifier metadata names IoDispatcher, and each get() returns a new
 * object.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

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
public final class GetAlbumCalendarsUseCase_Factory implements Factory<GetAlbumCalendarsUseCase> {
  /**
   * Queried on every get(), so the album use case receives whatever instance this provider hands
   * out at that moment.
   */
  private final Provider<GetAllCalendarListUseCase> getAllCalendarListProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAlbumCalendarsUseCase_Factory(
      Provider<GetAllCalendarListUseCase> getAllCalendarListProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getAllCalendarListProvider = getAllCalendarListProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAlbumCalendarsUseCase get() {
    // Argument order matches newInstance: the list use case first, then the dispatcher.
    return newInstance(getAllCalendarListProvider.get(), dispatcherProvider.get());
  }

  public static GetAlbumCalendarsUseCase_Factory create(
      Provider<GetAllCalendarListUseCase> getAllCalendarListProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAlbumCalendarsUseCase_Factory(getAllCalendarListProvider, dispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static GetAlbumCalendarsUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<GetAllCalendarListUseCase> getAllCalendarListProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAlbumCalendarsUseCase_Factory(Providers.asDaggerProvider(getAllCalendarListProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct constructor call that skips the providers; get() funnels through here too.
   */
  public static GetAlbumCalendarsUseCase newInstance(GetAllCalendarListUseCase getAllCalendarList,
      CoroutineDispatcher dispatcher) {
    return new GetAlbumCalendarsUseCase(getAllCalendarList, dispatcher);
  }
}
