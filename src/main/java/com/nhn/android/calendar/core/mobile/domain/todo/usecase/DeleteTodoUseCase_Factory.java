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

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DeleteTodoUseCase_Factory implements Factory<DeleteTodoUseCase> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  public DeleteTodoUseCase_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
  }

  @Override
  public DeleteTodoUseCase get() {
    // Lookup happens per request in repository, dispatcher, notification order, so an exception
    // from any provider escapes from here.
    return newInstance(todoRepositoryProvider.get(), dispatcherProvider.get(), appEventNotificationProvider.get());
  }

  public static DeleteTodoUseCase_Factory create(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    return new DeleteTodoUseCase_Factory(todoRepositoryProvider, dispatcherProvider, appEventNotificationProvider);
  }

  public static DeleteTodoUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider) {
    // Each javax.inject provider passes through Providers.asDaggerProvider, so this path builds
    // the same factory as create.
    return new DeleteTodoUseCase_Factory(Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(appEventNotificationProvider));
  }

  /**
   * Builds the use case from ready dependencies without touching providers; this is also the last
   * step of get().
   */
  public static DeleteTodoUseCase newInstance(TodoRepository todoRepository,
      CoroutineDispatcher dispatcher, AppEventNotification appEventNotification) {
    return new DeleteTodoUseCase(todoRepository, dispatcher, appEventNotification);
  }
}
