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
public final class CheckTodoGroupLimitUseCase_Factory implements Factory<CheckTodoGroupLimitUseCase> {
  private final Provider<TodoGroupRepository> todoGroupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CheckTodoGroupLimitUseCase_Factory(
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.todoGroupRepositoryProvider = todoGroupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CheckTodoGroupLimitUseCase get() {
    // Repository first, then dispatcher, matching the newInstance parameter order; a provider
    // failure propagates out of this call.
    return newInstance(todoGroupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CheckTodoGroupLimitUseCase_Factory create(
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CheckTodoGroupLimitUseCase_Factory(todoGroupRepositoryProvider, dispatcherProvider);
  }

  public static CheckTodoGroupLimitUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both javax.inject providers are wrapped by Providers.asDaggerProvider so the factory keeps
    // storing only Dagger Provider fields.
    return new CheckTodoGroupLimitUseCase_Factory(Providers.asDaggerProvider(todoGroupRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction path shared with get(), usable without any provider when the repository
   * and dispatcher are in hand.
   */
  public static CheckTodoGroupLimitUseCase newInstance(TodoGroupRepository todoGroupRepository,
      CoroutineDispatcher dispatcher) {
    return new CheckTodoGroupLimitUseCase(todoGroupRepository, dispatcher);
  }
}
