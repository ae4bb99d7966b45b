package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;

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
public final class GetAllCalendarListUseCase_Factory implements Factory<GetAllCalendarListUseCase> {
  /**
   * Providers are stored as given, with no check; a null one fails only later, when get() calls
   * it.
   */
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAllCalendarListUseCase_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAllCalendarListUseCase get() {
    return newInstance(calendarRepositoryProvider.get(), todoRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAllCalendarListUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAllCalendarListUseCase_Factory(calendarRepositoryProvider, todoRepositoryProvider, dispatcherProvider);
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, so the constructor only
   * ever receives Dagger providers.
   */
  public static GetAllCalendarListUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAllCalendarListUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static entry point that needs no providers, for use wherever the three dependencies are
   * already available.
   */
  public static GetAllCalendarListUseCase newInstance(CalendarRepository calendarRepository,
      TodoRepository todoRepository, CoroutineDispatcher dispatcher) {
    return new GetAllCalendarListUseCase(calendarRepository, todoRepository, dispatcher);
  }
}
