package com.nhn.android.calendar.core.mobile.domain.todo.usecase;

import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository;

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
public final class CreateTodoGroupWithSyncUseCase_Factory implements Factory<CreateTodoGroupWithSyncUseCase> {
  /**
   * Yields the limit-check use case this one is built with; it is resolved anew on each get()
   * rather than cached here.
   */
  private final Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider;

  private final Provider<TodoGroupRepository> todoGroupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateTodoGroupWithSyncUseCase_Factory(
      Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider,
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.checkTodoGroupLimitProvider = checkTodoGroupLimitProvider;
    this.todoGroupRepositoryProvider = todoGroupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateTodoGroupWithSyncUseCase get() {
    // Resolves the limit checker, then the repository, then the dispatcher; the checker's own
    // dependencies are built during its provider call, before the repository is requested.
    return newInstance(checkTodoGroupLimitProvider.get(), todoGroupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CreateTodoGroupWithSyncUseCase_Factory create(
      Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider,
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateTodoGroupWithSyncUseCase_Factory(checkTodoGroupLimitProvider, todoGroupRepositoryProvider, dispatcherProvider);
  }

  public static CreateTodoGroupWithSyncUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider,
      javax.inject.Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts the three javax.inject providers to Dagger's Provider type, preserving the checker,
    // repository, dispatcher argument order.
    return new CreateTodoGroupWithSyncUseCase_Factory(Providers.asDaggerProvider(checkTodoGroupLimitProvider), Providers.asDaggerProvider(todoGroupRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Constructs the use case straight from its dependencies; get() delegates here after resolving
   * providers.
   */
  public static CreateTodoGroupWithSyncUseCase newInstance(
      CheckTodoGroupLimitUseCase checkTodoGroupLimit, TodoGroupRepository todoGroupRepository,
      CoroutineDispatcher dispatcher) {
    return new CreateTodoGroupWithSyncUseCase(checkTodoGroupLimit, todoGroupRepository, dispatcher);
  }
}
