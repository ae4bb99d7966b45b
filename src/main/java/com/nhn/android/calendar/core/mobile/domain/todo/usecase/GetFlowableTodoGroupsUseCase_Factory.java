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
public final class GetFlowableTodoGroupsUseCase_Factory implements Factory<GetFlowableTodoGroupsUseCase> {
  private final Provider<TodoGroupRepository> todoGroupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFlowableTodoGroupsUseCase_Factory(
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.todoGroupRepositoryProvider = todoGroupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFlowableTodoGroupsUseCase get() {
    // Repository first, then dispatcher; both are fetched fresh on this call, so a provider
    // exception propagates from here.
    return newInstance(todoGroupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetFlowableTodoGroupsUseCase_Factory create(
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFlowableTodoGroupsUseCase_Factory(todoGroupRepositoryProvider, dispatcherProvider);
  }

  public static GetFlowableTodoGroupsUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts both javax.inject providers through Providers.asDaggerProvider, ending in the same
    // constructor as create.
    return new GetFlowableTodoGroupsUseCase_Factory(Providers.asDaggerProvider(todoGroupRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the use case from ready dependencies without any provider involvement.
   */
  public static GetFlowableTodoGroupsUseCase newInstance(TodoGroupRepository todoGroupRepository,
      CoroutineDispatcher dispatcher) {
    return new GetFlowableTodoGroupsUseCase(todoGroupRepository, dispatcher);
  }
}
