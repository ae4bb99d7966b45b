package com.nhn.android.calendar.core.mobile.domain.todo.usecase;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Of the three dependencies, only the dispatcher is qualified, with IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateTodoUseCase_Factory implements Factory<UpdateTodoUseCase> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  public UpdateTodoUseCase_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
  }

  @Override
  public UpdateTodoUseCase get() {
    // Resolution order is repository, dispatcher, notification, matching the parameter list of
    // newInstance.
    return newInstance(todoRepositoryProvider.get(), dispatcherProvider.get(), appEventNotificationProvider.get());
  }

  public static UpdateTodoUseCase_Factory create(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    return new UpdateTodoUseCase_Factory(todoRepositoryProvider, dispatcherProvider, appEventNotificationProvider);
  }

  public static UpdateTodoUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider) {
    // The three javax providers are adapted in the same order as the dagger-provider constructor
    // expects.
    return new UpdateTodoUseCase_Factory(Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(appEventNotificationProvider));
  }

  /**
   * Plain constructor call. Keeping it static lets code outside the graph create the use case with
   * explicit dependencies.
   */
  public static UpdateTodoUseCase newInstance(TodoRepository todoRepository,
      CoroutineDispatcher dispatcher, AppEventNotification appEventNotification) {
    return new UpdateTodoUseCase(todoRepository, dispatcher, appEventNotification);
  }
}
