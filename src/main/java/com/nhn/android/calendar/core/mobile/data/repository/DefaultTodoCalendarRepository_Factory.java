/*
 * Builds DefaultTodoCalendarRepository instances from three providers: the to-do calendar DAO, the
 * Synchronizer and the SelectedCalendarHandler. The constructor or create stores the providers,
 * and each get() resolves all three and hands them to newInstance, which calls the repository
 * constructor. Nothing is cached here, so every get() yields a new repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks the binding as unscoped, and empty QualifierMetadata means none of the
 * three inputs needs a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTodoCalendarRepository_Factory implements Factory<DefaultTodoCalendarRepository> {
  private final Provider<TodoCalendarDAO> todoCalendarDAOProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider;

  public DefaultTodoCalendarRepository_Factory(Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider) {
    this.todoCalendarDAOProvider = todoCalendarDAOProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.selectedCalendarHandlerProvider = selectedCalendarHandlerProvider;
  }

  @Override
  public DefaultTodoCalendarRepository get() {
    // Providers are resolved in the repository constructor's argument order, each one on every
    // call, so whether the DAO, synchronizer or handler is shared depends on how their own
    // providers are bound.
    return newInstance(todoCalendarDAOProvider.get(), synchronizerProvider.get(), selectedCalendarHandlerProvider.get());
  }

  public static DefaultTodoCalendarRepository_Factory create(
      Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider) {
    return new DefaultTodoCalendarRepository_Factory(todoCalendarDAOProvider, synchronizerProvider, selectedCalendarHandlerProvider);
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider, so callers holding that
   * interface get the same factory.
   */
  public static DefaultTodoCalendarRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider) {
    return new DefaultTodoCalendarRepository_Factory(Providers.asDaggerProvider(todoCalendarDAOProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(selectedCalendarHandlerProvider));
  }

  /**
   * Static entry that skips providers and takes dependencies already in hand; get() also routes
   * through here.
   */
  public static DefaultTodoCalendarRepository newInstance(TodoCalendarDAO todoCalendarDAO,
      Synchronizer synchronizer, SelectedCalendarHandler selectedCalendarHandler) {
    return new DefaultTodoCalendarRepository(todoCalendarDAO, synchronizer, selectedCalendarHandler);
  }
}
