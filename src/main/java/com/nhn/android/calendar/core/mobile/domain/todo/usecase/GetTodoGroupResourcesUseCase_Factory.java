/*
 * Produces GetTodoGroupResourcesUseCase objects from a group repository provider and a dispatcher
 * provider. Neither provider is read until get() is called. Both static creators end in the same
 * constructor, and get() delegates to newInstance, so direct construction and provider-driven
 * construction share one code path.
 */
package com.nhn.android.calendar.core.mobile.domain.todo.usecase;

import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The recorded qualifier marks the dispatcher argument as the IoDispatcher binding. Supplying a
 * differently qualified dispatcher would not match this factory's expected wiring.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetTodoGroupResourcesUseCase_Factory implements Factory<GetTodoGroupResourcesUseCase> {
  private final Provider<TodoGroupRepository> todoGroupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTodoGroupResourcesUseCase_Factory(
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.todoGroupRepositoryProvider = todoGroupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTodoGroupResourcesUseCase get() {
    // The repository is resolved before the dispatcher, in the same order as the parameters of
    // newInstance and the use case constructor.
    return newInstance(todoGroupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTodoGroupResourcesUseCase_Factory create(
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTodoGroupResourcesUseCase_Factory(todoGroupRepositoryProvider, dispatcherProvider);
  }

  public static GetTodoGroupResourcesUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // The javax providers are converted with Providers.asDaggerProvider so they fit the dagger
    // Provider fields.
    return new GetTodoGroupResourcesUseCase_Factory(Providers.asDaggerProvider(todoGroupRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static, so callers holding ready-made dependencies can build the use case without a factory or
   * providers.
   */
  public static GetTodoGroupResourcesUseCase newInstance(TodoGroupRepository todoGroupRepository,
      CoroutineDispatcher dispatcher) {
    return new GetTodoGroupResourcesUseCase(todoGroupRepository, dispatcher);
  }
}
