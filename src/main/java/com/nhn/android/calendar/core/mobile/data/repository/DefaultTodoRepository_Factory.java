/*
 * Provides DefaultTodoRepository instances from six providers: the to-do item, group, calendar,
 * repetition and notification DAOs, plus the Synchronizer. The providers are stored at
 * construction and read only in get(). get() resolves each one and forwards the values to
 * newInstance for a direct constructor call. Since no result is kept, each get() creates a new
 * repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding with no qualified inputs, as the empty metadata annotations record.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTodoRepository_Factory implements Factory<DefaultTodoRepository> {
  /**
   * Unlike the group repository factory, the item DAO comes first here. The parameter order in
   * every method must match DefaultTodoRepository's constructor, not the neighbouring factories.
   */
  private final Provider<TodoDAO> todoDAOProvider;

  private final Provider<TodoGroupDAO> todoGroupDAOProvider;

  private final Provider<TodoCalendarDAO> todoCalendarDAOProvider;

  private final Provider<TodoRepetitionDAO> todoRepetitionDAOProvider;

  private final Provider<TodoNotiDAO> todoNotiDAOProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  public DefaultTodoRepository_Factory(Provider<TodoDAO> todoDAOProvider,
      Provider<TodoGroupDAO> todoGroupDAOProvider,
      Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<TodoRepetitionDAO> todoRepetitionDAOProvider,
      Provider<TodoNotiDAO> todoNotiDAOProvider, Provider<Synchronizer> synchronizerProvider) {
    this.todoDAOProvider = todoDAOProvider;
    this.todoGroupDAOProvider = todoGroupDAOProvider;
    this.todoCalendarDAOProvider = todoCalendarDAOProvider;
    this.todoRepetitionDAOProvider = todoRepetitionDAOProvider;
    this.todoNotiDAOProvider = todoNotiDAOProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public DefaultTodoRepository get() {
    // Every call resolves all six providers again, so whether the DAOs are shared instances
    // depends on how those providers are bound.
    return newInstance(todoDAOProvider.get(), todoGroupDAOProvider.get(), todoCalendarDAOProvider.get(), todoRepetitionDAOProvider.get(), todoNotiDAOProvider.get(), synchronizerProvider.get());
  }

  public static DefaultTodoRepository_Factory create(Provider<TodoDAO> todoDAOProvider,
      Provider<TodoGroupDAO> todoGroupDAOProvider,
      Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<TodoRepetitionDAO> todoRepetitionDAOProvider,
      Provider<TodoNotiDAO> todoNotiDAOProvider, Provider<Synchronizer> synchronizerProvider) {
    return new DefaultTodoRepository_Factory(todoDAOProvider, todoGroupDAOProvider, todoCalendarDAOProvider, todoRepetitionDAOProvider, todoNotiDAOProvider, synchronizerProvider);
  }

  /**
   * Accepts javax.inject providers and converts each with Providers.asDaggerProvider before
   * storing it.
   */
  public static DefaultTodoRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoDAO> todoDAOProvider,
      javax.inject.Provider<TodoGroupDAO> todoGroupDAOProvider,
      javax.inject.Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      javax.inject.Provider<TodoRepetitionDAO> todoRepetitionDAOProvider,
      javax.inject.Provider<TodoNotiDAO> todoNotiDAOProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider) {
    return new DefaultTodoRepository_Factory(Providers.asDaggerProvider(todoDAOProvider), Providers.asDaggerProvider(todoGroupDAOProvider), Providers.asDaggerProvider(todoCalendarDAOProvider), Providers.asDaggerProvider(todoRepetitionDAOProvider), Providers.asDaggerProvider(todoNotiDAOProvider), Providers.asDaggerProvider(synchronizerProvider));
  }

  /**
   * Constructs the repository from already-resolved dependencies; get() delegates here.
   */
  public static DefaultTodoRepository newInstance(TodoDAO todoDAO, TodoGroupDAO todoGroupDAO,
      TodoCalendarDAO todoCalendarDAO, TodoRepetitionDAO todoRepetitionDAO,
      TodoNotiDAO todoNotiDAO, Synchronizer synchronizer) {
    return new DefaultTodoRepository(todoDAO, todoGroupDAO, todoCalendarDAO, todoRepetitionDAO, todoNotiDAO, synchronizer);
  }
}
