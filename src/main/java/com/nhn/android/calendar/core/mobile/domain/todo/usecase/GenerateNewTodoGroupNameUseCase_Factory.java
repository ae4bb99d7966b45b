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
public final class GenerateNewTodoGroupNameUseCase_Factory implements Factory<GenerateNewTodoGroupNameUseCase> {
  /**
   * Returns the limit-check use case handed to each new name generator; not cached, so each get()
   * may receive a different instance.
   */
  private final Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider;

  private final Provider<TodoGroupRepository> todoGroupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GenerateNewTodoGroupNameUseCase_Factory(
      Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider,
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.checkTodoGroupLimitProvider = checkTodoGroupLimitProvider;
    this.todoGroupRepositoryProvider = todoGroupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GenerateNewTodoGroupNameUseCase get() {
    // Resolution order is checker, repository, dispatcher, matching the constructor parameters;
    // any provider failure surfaces from this call.
    return newInstance(checkTodoGroupLimitProvider.get(), todoGroupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GenerateNewTodoGroupNameUseCase_Factory create(
      Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider,
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GenerateNewTodoGroupNameUseCase_Factory(checkTodoGroupLimitProvider, todoGroupRepositoryProvider, dispatcherProvider);
  }

  public static GenerateNewTodoGroupNameUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CheckTodoGroupLimitUseCase> checkTodoGroupLimitProvider,
      javax.inject.Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps the three javax.inject providers with Providers.asDaggerProvider so they are stored
    // and resolved exactly like Dagger providers.
    return new GenerateNewTodoGroupNameUseCase_Factory(Providers.asDaggerProvider(checkTodoGroupLimitProvider), Providers.asDaggerProvider(todoGroupRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction path that get() delegates to once all three dependencies are resolved.
   */
  public static GenerateNewTodoGroupNameUseCase newInstance(
      CheckTodoGroupLimitUseCase checkTodoGroupLimit, TodoGroupRepository todoGroupRepository,
      CoroutineDispatcher dispatcher) {
    return new GenerateNewTodoGroupNameUseCase(checkTodoGroupLimit, todoGroupRepository, dispatcher);
  }
}
