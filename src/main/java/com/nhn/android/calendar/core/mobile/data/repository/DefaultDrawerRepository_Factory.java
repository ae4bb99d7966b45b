package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultDrawerRepository_Factory implements Factory<DefaultDrawerRepository> {
  private final Provider<CalendarBO> calendarBoProvider;

  private final Provider<TodoCalendarBO> todoCalendarBoProvider;

  /**
   * Bound to whichever CalendarRepository implementation the graph provides; the factory depends
   * only on the interface type.
   */
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public DefaultDrawerRepository_Factory(
      Provider<CalendarBO> calendarBoProvider,
      Provider<TodoCalendarBO> todoCalendarBoProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.calendarBoProvider = calendarBoProvider;
    this.todoCalendarBoProvider = todoCalendarBoProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  /**
   * Resolves all four providers on each call, left to right, and builds a fresh repository.
   * Nothing is cached here.
   */
  @Override
  public DefaultDrawerRepository get() {
    return newInstance(
        calendarBoProvider.get(),
        todoCalendarBoProvider.get(),
        calendarRepositoryProvider.get(),
        todoRepositoryProvider.get());
  }

  public static DefaultDrawerRepository_Factory create(
      Provider<CalendarBO> calendarBoProvider,
      Provider<TodoCalendarBO> todoCalendarBoProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new DefaultDrawerRepository_Factory(
        calendarBoProvider,
        todoCalendarBoProvider,
        calendarRepositoryProvider,
        todoRepositoryProvider);
  }

  /**
   * Adapts each of the four javax.inject providers with Providers.asDaggerProvider, in the same
   * order as create.
   */
  public static DefaultDrawerRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarBO> calendarBoProvider,
      javax.inject.Provider<TodoCalendarBO> todoCalendarBoProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<TodoRepository> todoRepositoryProvider) {
    return new DefaultDrawerRepository_Factory(
        Providers.asDaggerProvider(calendarBoProvider),
        Providers.asDaggerProvider(todoCalendarBoProvider),
        Providers.asDaggerProvider(calendarRepositoryProvider),
        Providers.asDaggerProvider(todoRepositoryProvider));
  }

  /**
   * Construction path shared by get and any caller that holds resolved objects. The parameter
   * order must stay in step with the repository constructor.
   */
  public static DefaultDrawerRepository newInstance(
      CalendarBO calendarBo,
      TodoCalendarBO todoCalendarBo,
      CalendarRepository calendarRepository,
      TodoRepository todoRepository) {
    return new DefaultDrawerRepository(
        calendarBo,
        todoCalendarBo,
        calendarRepository,
        todoRepository);
  }
}
