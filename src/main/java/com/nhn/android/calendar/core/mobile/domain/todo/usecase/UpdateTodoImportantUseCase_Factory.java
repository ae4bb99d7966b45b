package com.nhn.android.calendar.core.mobile.domain.todo.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata ties the dispatcher parameter to the IoDispatcher qualifier. The repository binding
 * is unqualified.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateTodoImportantUseCase_Factory implements Factory<UpdateTodoImportantUseCase> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateTodoImportantUseCase_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateTodoImportantUseCase get() {
    // Nothing is cached, so repeated get() calls yield distinct use case objects even when the
    // providers return the same dependencies.
    return newInstance(todoRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateTodoImportantUseCase_Factory create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateTodoImportantUseCase_Factory(todoRepositoryProvider, dispatcherProvider);
  }

  public static UpdateTodoImportantUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // The javax providers are wrapped so the stored fields stay dagger Provider types.
    return new UpdateTodoImportantUseCase_Factory(Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct constructor call with the repository first and the dispatcher second, matching the
   * order used by get().
   */
  public static UpdateTodoImportantUseCase newInstance(TodoRepository todoRepository,
      CoroutineDispatcher dispatcher) {
    return new UpdateTodoImportantUseCase(todoRepository, dispatcher);
  }
}
