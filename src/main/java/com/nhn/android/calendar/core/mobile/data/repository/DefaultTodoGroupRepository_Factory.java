/*
 * Supplies DefaultTodoGroupRepository from seven providers: the to-do calendar, group, item,
 * repetition and notification DAOs, the AccountDataStore and the Synchronizer. The providers are
 * captured once, through the constructor, create or createFromJavaxProviders, and stay final. Each
 * get() pulls one value from every provider and passes them to newInstance, which calls the
 * repository constructor directly. Nothing is cached, so repeated calls build separate
 * repositories.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO;
import com.nhn.android.calendar.core.mobile.datastore.AccountDataStore;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata: the binding is unscoped, and every input is matched by type
 * alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTodoGroupRepository_Factory implements Factory<DefaultTodoGroupRepository> {
  /**
   * Field order mirrors the constructor parameters. create, createFromJavaxProviders, get and
   * newInstance all rely on that same order, so adding a dependency means updating each of them in
   * step.
   */
  private final Provider<TodoCalendarDAO> todoCalendarDAOProvider;

  private final Provider<TodoGroupDAO> todoGroupDAOProvider;

  private final Provider<TodoDAO> todoDAOProvider;

  private final Provider<TodoRepetitionDAO> todoRepetitionDAOProvider;

  private final Provider<TodoNotiDAO> todoNotiDAOProvider;

  private final Provider<AccountDataStore> accountDataStoreProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  public DefaultTodoGroupRepository_Factory(Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<TodoGroupDAO> todoGroupDAOProvider, Provider<TodoDAO> todoDAOProvider,
      Provider<TodoRepetitionDAO> todoRepetitionDAOProvider,
      Provider<TodoNotiDAO> todoNotiDAOProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.todoCalendarDAOProvider = todoCalendarDAOProvider;
    this.todoGroupDAOProvider = todoGroupDAOProvider;
    this.todoDAOProvider = todoDAOProvider;
    this.todoRepetitionDAOProvider = todoRepetitionDAOProvider;
    this.todoNotiDAOProvider = todoNotiDAOProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public DefaultTodoGroupRepository get() {
    // All seven providers are queried on every call, in the order the repository constructor
    // expects. If any provider throws, no repository is built.
    return newInstance(todoCalendarDAOProvider.get(), todoGroupDAOProvider.get(), todoDAOProvider.get(), todoRepetitionDAOProvider.get(), todoNotiDAOProvider.get(), accountDataStoreProvider.get(), synchronizerProvider.get());
  }

  public static DefaultTodoGroupRepository_Factory create(
      Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<TodoGroupDAO> todoGroupDAOProvider, Provider<TodoDAO> todoDAOProvider,
      Provider<TodoRepetitionDAO> todoRepetitionDAOProvider,
      Provider<TodoNotiDAO> todoNotiDAOProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<Synchronizer> synchronizerProvider) {
    return new DefaultTodoGroupRepository_Factory(todoCalendarDAOProvider, todoGroupDAOProvider, todoDAOProvider, todoRepetitionDAOProvider, todoNotiDAOProvider, accountDataStoreProvider, synchronizerProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the seven inputs fit the
   * dagger.internal.Provider fields.
   */
  public static DefaultTodoGroupRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      javax.inject.Provider<TodoGroupDAO> todoGroupDAOProvider,
      javax.inject.Provider<TodoDAO> todoDAOProvider,
      javax.inject.Provider<TodoRepetitionDAO> todoRepetitionDAOProvider,
      javax.inject.Provider<TodoNotiDAO> todoNotiDAOProvider,
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider) {
    return new DefaultTodoGroupRepository_Factory(Providers.asDaggerProvider(todoCalendarDAOProvider), Providers.asDaggerProvider(todoGroupDAOProvider), Providers.asDaggerProvider(todoDAOProvider), Providers.asDaggerProvider(todoRepetitionDAOProvider), Providers.asDaggerProvider(todoNotiDAOProvider), Providers.asDaggerProvider(accountDataStoreProvider), Providers.asDaggerProvider(synchronizerProvider));
  }

  /**
   * Builds the repository straight from resolved dependencies without going through providers.
   * get() funnels through here, so construction lives in one place.
   */
  public static DefaultTodoGroupRepository newInstance(TodoCalendarDAO todoCalendarDAO,
      TodoGroupDAO todoGroupDAO, TodoDAO todoDAO, TodoRepetitionDAO todoRepetitionDAO,
      TodoNotiDAO todoNotiDAO, AccountDataStore accountDataStore, Synchronizer synchronizer) {
    return new DefaultTodoGroupRepository(todoCalendarDAO, todoGroupDAO, todoDAO, todoRepetitionDAO, todoNotiDAO, accountDataStore, synchronizer);
  }
}
