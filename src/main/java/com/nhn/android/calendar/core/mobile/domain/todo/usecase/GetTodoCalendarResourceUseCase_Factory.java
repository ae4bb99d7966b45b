/*
 * Supplies GetTodoCalendarResourceUseCase objects to the dependency graph by keeping one provider
 * per constructor argument and resolving them only when get() runs. Callers build the factory
 * through create, or through createFromJavaxProviders, which wraps javax providers first. get()
 * then reads the repository and the dispatcher and passes them to newInstance, which calls the
 * constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.todo.usecase;

import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher provider wired in must be the
 * binding with that qualifier, not just any CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetTodoCalendarResourceUseCase_Factory implements Factory<GetTodoCalendarResourceUseCase> {
  private final Provider<TodoCalendarRepository> todoCalendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTodoCalendarResourceUseCase_Factory(
      Provider<TodoCalendarRepository> todoCalendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.todoCalendarRepositoryProvider = todoCalendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTodoCalendarResourceUseCase get() {
    // Providers are read here rather than in the constructor. Each get() therefore resolves its
    // dependencies at call time, and newInstance always returns a new use case object.
    return newInstance(todoCalendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTodoCalendarResourceUseCase_Factory create(
      Provider<TodoCalendarRepository> todoCalendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTodoCalendarResourceUseCase_Factory(todoCalendarRepositoryProvider, dispatcherProvider);
  }

  public static GetTodoCalendarResourceUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoCalendarRepository> todoCalendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both javax providers are wrapped so the one constructor, which takes only dagger providers,
    // can serve both creation paths.
    return new GetTodoCalendarResourceUseCase_Factory(Providers.asDaggerProvider(todoCalendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetTodoCalendarResourceUseCase newInstance(
      TodoCalendarRepository todoCalendarRepository, CoroutineDispatcher dispatcher) {
    return new GetTodoCalendarResourceUseCase(todoCalendarRepository, dispatcher);
  }
}
