package com.nhn.android.calendar.core.mobile.domain.todo.usecase;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher carries a qualifier (IoDispatcher). The repository and event handler are
 * matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class ToggleTodoCompleteUseCase_Factory implements Factory<ToggleTodoCompleteUseCase> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  /**
   * The generic argument is part of the binding type, so the graph must supply exactly
   * AppEventHandler<AppEvent> here.
   */
  private final Provider<AppEventHandler<AppEvent>> appEventHandlerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ToggleTodoCompleteUseCase_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.appEventHandlerProvider = appEventHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ToggleTodoCompleteUseCase get() {
    // Argument order is repository, event handler, dispatcher. Swapping the last two would not
    // compile, because their types differ, but the order must still track the constructor if it
    // changes.
    return newInstance(todoRepositoryProvider.get(), appEventHandlerProvider.get(), dispatcherProvider.get());
  }

  public static ToggleTodoCompleteUseCase_Factory create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ToggleTodoCompleteUseCase_Factory(todoRepositoryProvider, appEventHandlerProvider, dispatcherProvider);
  }

  public static ToggleTodoCompleteUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each of the three javax providers is adapted separately before reaching the shared
    // constructor.
    return new ToggleTodoCompleteUseCase_Factory(Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(appEventHandlerProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Mirrors the use case constructor one-for-one and adds no logic, so a change to that
   * constructor must be mirrored here and in get().
   */
  public static ToggleTodoCompleteUseCase newInstance(TodoRepository todoRepository,
      AppEventHandler<AppEvent> appEventHandler, CoroutineDispatcher dispatcher) {
    return new ToggleTodoCompleteUseCase(todoRepository, appEventHandler, dispatcher);
  }
}
