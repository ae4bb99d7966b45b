package com.nhn.android.calendar.feature.mobile.todo.home.logic;

import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.CreateTodoGroupWithSyncUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.DeleteTodoUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GenerateNewTodoGroupNameUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GetFlowableTodoGroupsUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.ToggleTodoCompleteUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.UpdateTodoImportantUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier as used by this factory's dependencies. The scope metadata is
 * empty, so nothing here caches the view model between get calls.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class TodoHomeViewModel_Factory implements Factory<TodoHomeViewModel> {
  /**
   * The fields hold providers rather than their values, so each dependency is resolved on demand
   * when get runs, not when the factory is built.
   */
  private final Provider<SettingRepository> settingRepository;

  private final Provider<TodoRepository> todoRepository;

  private final Provider<GetFlowableTodoGroupsUseCase> getFlowableTodoGroupsUseCase;

  private final Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCase;

  private final Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCase;

  private final Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCase;

  private final Provider<UpdateTodoImportantUseCase> updateTodoImportantUseCase;

  private final Provider<DeleteTodoUseCase> deleteTodoUseCase;

  private final Provider<CoachMarkPreferences> coachMarkPreferences;

  private final Provider<CoroutineDispatcher> coroutineDispatcher;

  /**
   * Stores each provider without a null check. A null provider only shows up as a
   * NullPointerException on the first get.
   */
  public TodoHomeViewModel_Factory(Provider<SettingRepository> settingRepository,
      Provider<TodoRepository> todoRepository,
      Provider<GetFlowableTodoGroupsUseCase> getFlowableTodoGroupsUseCase,
      Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCase,
      Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCase,
      Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCase,
      Provider<UpdateTodoImportantUseCase> updateTodoImportantUseCase,
      Provider<DeleteTodoUseCase> deleteTodoUseCase,
      Provider<CoachMarkPreferences> coachMarkPreferences,
      Provider<CoroutineDispatcher> coroutineDispatcher) {
    // The order of these assignments does not matter. Only the order of arguments in get and
    // newInstance decides which provider feeds which parameter.
    this.settingRepository = settingRepository;
    this.todoRepository = todoRepository;
    this.getFlowableTodoGroupsUseCase = getFlowableTodoGroupsUseCase;
    this.generateNewTodoGroupNameUseCase = generateNewTodoGroupNameUseCase;
    this.createTodoGroupWithSyncUseCase = createTodoGroupWithSyncUseCase;
    this.toggleTodoCompleteUseCase = toggleTodoCompleteUseCase;
    this.updateTodoImportantUseCase = updateTodoImportantUseCase;
    this.deleteTodoUseCase = deleteTodoUseCase;
    this.coachMarkPreferences = coachMarkPreferences;
    this.coroutineDispatcher = coroutineDispatcher;
  }

  @Override
  public TodoHomeViewModel get() {
    // Every call creates a new view model and calls get on all ten providers in parameter order.
    // Whether the dependencies themselves are shared between view models depends on how each
    // provider is bound.
    return newInstance(settingRepository.get(), todoRepository.get(), getFlowableTodoGroupsUseCase.get(), generateNewTodoGroupNameUseCase.get(), createTodoGroupWithSyncUseCase.get(), toggleTodoCompleteUseCase.get(), updateTodoImportantUseCase.get(), deleteTodoUseCase.get(), coachMarkPreferences.get(), coroutineDispatcher.get());
  }

  /**
   * Static creation point that takes Dagger providers and does the same as calling the
   * constructor.
   */
  public static TodoHomeViewModel_Factory create(
      Provider<SettingRepository> settingRepository,
      Provider<TodoRepository> todoRepository,
      Provider<GetFlowableTodoGroupsUseCase> getFlowableTodoGroupsUseCase,
      Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCase,
      Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCase,
      Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCase,
      Provider<UpdateTodoImportantUseCase> updateTodoImportantUseCase,
      Provider<DeleteTodoUseCase> deleteTodoUseCase,
      Provider<CoachMarkPreferences> coachMarkPreferences,
      Provider<CoroutineDispatcher> coroutineDispatcher) {
    return new TodoHomeViewModel_Factory(settingRepository, todoRepository, getFlowableTodoGroupsUseCase, generateNewTodoGroupNameUseCase, createTodoGroupWithSyncUseCase, toggleTodoCompleteUseCase, updateTodoImportantUseCase, deleteTodoUseCase, coachMarkPreferences, coroutineDispatcher);
  }

  /**
   * Variant for callers that hold javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider and handed to the constructor in the same order as create.
   */
  public static TodoHomeViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SettingRepository> settingRepository,
      javax.inject.Provider<TodoRepository> todoRepository,
      javax.inject.Provider<GetFlowableTodoGroupsUseCase> getFlowableTodoGroupsUseCase,
      javax.inject.Provider<GenerateNewTodoGroupNameUseCase> generateNewTodoGroupNameUseCase,
      javax.inject.Provider<CreateTodoGroupWithSyncUseCase> createTodoGroupWithSyncUseCase,
      javax.inject.Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCase,
      javax.inject.Provider<UpdateTodoImportantUseCase> updateTodoImportantUseCase,
      javax.inject.Provider<DeleteTodoUseCase> deleteTodoUseCase,
      javax.inject.Provider<CoachMarkPreferences> coachMarkPreferences,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcher) {
    // Each wrapper adapts exactly one javax provider. Its position in this argument list decides
    // which view-model parameter it feeds.
    return new TodoHomeViewModel_Factory(Providers.asDaggerProvider(settingRepository), Providers.asDaggerProvider(todoRepository), Providers.asDaggerProvider(getFlowableTodoGroupsUseCase), Providers.asDaggerProvider(generateNewTodoGroupNameUseCase), Providers.asDaggerProvider(createTodoGroupWithSyncUseCase), Providers.asDaggerProvider(toggleTodoCompleteUseCase), Providers.asDaggerProvider(updateTodoImportantUseCase), Providers.asDaggerProvider(deleteTodoUseCase), Providers.asDaggerProvider(coachMarkPreferences), Providers.asDaggerProvider(coroutineDispatcher));
  }

  /**
   * Builds the view model from already resolved instances, so any caller can construct it
   * directly. The arguments must follow the view model's constructor order; all ten types differ,
   * so a swapped pair fails to compile.
   */
  public static TodoHomeViewModel newInstance(SettingRepository settingRepository,
      TodoRepository todoRepository, GetFlowableTodoGroupsUseCase getFlowableTodoGroupsUseCase,
      GenerateNewTodoGroupNameUseCase generateNewTodoGroupNameUseCase,
      CreateTodoGroupWithSyncUseCase createTodoGroupWithSyncUseCase,
      ToggleTodoCompleteUseCase toggleTodoCompleteUseCase,
      UpdateTodoImportantUseCase updateTodoImportantUseCase, DeleteTodoUseCase deleteTodoUseCase,
      CoachMarkPreferences coachMarkPreferences, CoroutineDispatcher coroutineDispatcher) {
    return new TodoHomeViewModel(settingRepository, todoRepository, getFlowableTodoGroupsUseCase, generateNewTodoGroupNameUseCase, createTodoGroupWithSyncUseCase, toggleTodoCompleteUseCase, updateTodoImportantUseCase, deleteTodoUseCase, coachMarkPreferences, coroutineDispatcher);
  }
}
