package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.CreateTodoGroupWithSyncUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GenerateNewTodoGroupNameUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodoDetailViewModel_Factory implements Factory<TodoDetailViewModel> {
  /**
   * Drawn on each get, so every ViewModel built receives the handle the provider returns at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TodoCalendarRepository> todoCalendarRepositoryProvider;

  private final Provider<TodoGroupRepository> todoGroupRepositoryProvider;

  private final Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCaseProvider;

  private final Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCaseProvider;

  public TodoDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TodoCalendarRepository> todoCalendarRepositoryProvider,
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCaseProvider,
      Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.todoCalendarRepositoryProvider = todoCalendarRepositoryProvider;
    this.todoGroupRepositoryProvider = todoGroupRepositoryProvider;
    this.generateNewTodoGroupNameUseCaseProvider = generateNewTodoGroupNameUseCaseProvider;
    this.createTodoGroupWithSyncUseCaseProvider = createTodoGroupWithSyncUseCaseProvider;
  }

  @Override
  public TodoDetailViewModel get() {
    // Argument order must match newInstance's parameters one for one. Providers are called left to
    // right, so a failing provider stops the later ones from being asked.
    return newInstance(savedStateHandleProvider.get(), todoCalendarRepositoryProvider.get(), todoGroupRepositoryProvider.get(), generateNewTodoGroupNameUseCaseProvider.get(), createTodoGroupWithSyncUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached across calls.
   */
  public static TodoDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TodoCalendarRepository> todoCalendarRepositoryProvider,
      Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCaseProvider,
      Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCaseProvider) {
    return new TodoDetailViewModel_Factory(savedStateHandleProvider, todoCalendarRepositoryProvider, todoGroupRepositoryProvider, generateNewTodoGroupNameUseCaseProvider, createTodoGroupWithSyncUseCaseProvider);
  }

  public static TodoDetailViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<TodoCalendarRepository> todoCalendarRepositoryProvider,
      javax.inject.Provider<TodoGroupRepository> todoGroupRepositoryProvider,
      javax.inject.Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCaseProvider,
      javax.inject.Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCaseProvider) {
    // Wraps each javax provider individually via Providers.asDaggerProvider, keeping the same
    // five-in-order signature as create.
    return new TodoDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(todoCalendarRepositoryProvider), Providers.asDaggerProvider(todoGroupRepositoryProvider), Providers.asDaggerProvider(generateNewTodoGroupNameUseCaseProvider), Providers.asDaggerProvider(createTodoGroupWithSyncUseCaseProvider));
  }

  /**
   * Static constructor path that skips providers, usable when all five dependencies are already at
   * hand.
   */
  public static TodoDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      TodoCalendarRepository todoCalendarRepository, TodoGroupRepository todoGroupRepository,
      GenerateNewTodoGroupNameUseCase generateNewTodoGroupNameUseCase,
      CreateTodoGroupWithSyncUseCase createTodoGroupWithSyncUseCase) {
    return new TodoDetailViewModel(savedStateHandle, todoCalendarRepository, todoGroupRepository, generateNewTodoGroupNameUseCase, createTodoGroupWithSyncUseCase);
  }
}
