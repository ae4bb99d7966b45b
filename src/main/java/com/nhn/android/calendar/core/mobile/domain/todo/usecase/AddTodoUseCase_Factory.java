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
public final class AddTodoUseCase_Factory implements Factory<AddTodoUseCase> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  public AddTodoUseCase_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
  }

  @Override
  public AddTodoUseCase get() {
    // Dependencies are resolved at request time rather than at factory creation, so an exception
    // thrown by any provider appears from this call.
    return newInstance(todoRepositoryProvider.get(), dispatcherProvider.get(), appEventNotificationProvider.get());
  }

  public static AddTodoUseCase_Factory create(Provider<TodoRepository> todoRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    return new AddTodoUseCase_Factory(todoRepositoryProvider, dispatcherProvider, appEventNotificationProvider);
  }

  public static AddTodoUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider) {
    // All three javax.inject providers are adapted with Providers.asDaggerProvider, keeping
    // argument order identical to the Dagger-provider constructor.
    return new AddTodoUseCase_Factory(Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(appEventNotificationProvider));
  }

  /**
   * Skips the providers entirely; get() routes through here, and it can be called directly when
   * the repository, dispatcher and notifier are already available.
   */
  public static AddTodoUseCase newInstance(TodoRepository todoRepository,
      CoroutineDispatcher dispatcher, AppEventNotification appEventNotification) {
    return new AddTodoUseCase(todoRepository, dispatcher, appEventNotification);
  }
}
