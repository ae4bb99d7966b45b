package com.nhn.android.calendar.feature.mobile.todo.write.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.core.mobile.domain.color.GetCategoryColorsFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.AddTodoUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.DeleteTodoUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GetTodoCalendarResourceUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GetTodoGroupResourcesUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.UpdateTodoUseCase;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodoWriteViewModel_Factory implements Factory<TodoWriteViewModel> {
    /**
     * Providers are held instead of values, so each get call asks them afresh; whether it receives
     * a shared or a new object depends on the binding behind each provider, not on this class.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<GetTodoCalendarResourceUseCase> getTodoCalendarResourceUseCaseProvider;

    private final Provider<GetTodoGroupResourcesUseCase> getTodoGroupResourcesUseCaseProvider;

    private final Provider<TodoRepository> todoRepositoryProvider;

    private final Provider<AddTodoUseCase> addTodoUseCaseProvider;

    private final Provider<UpdateTodoUseCase> updateTodoUseCaseProvider;

    private final Provider<DeleteTodoUseCase> deleteTodoUseCaseProvider;

    private final Provider<SettingRepository> settingRepositoryProvider;

    private final Provider<GetCategoryColorsFlowUseCase> getCategoryColorsFlowUseCaseProvider;

    private final Provider<NetworkMonitor> networkMonitorProvider;

    /**
     * Only stores the ten providers and calls none of them, so no dependency is created until get.
     */
    public TodoWriteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<GetTodoCalendarResourceUseCase> getTodoCalendarResourceUseCaseProvider,
            Provider<GetTodoGroupResourcesUseCase> getTodoGroupResourcesUseCaseProvider,
            Provider<TodoRepository> todoRepositoryProvider,
            Provider<AddTodoUseCase> addTodoUseCaseProvider,
            Provider<UpdateTodoUseCase> updateTodoUseCaseProvider,
            Provider<DeleteTodoUseCase> deleteTodoUseCaseProvider,
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<GetCategoryColorsFlowUseCase> getCategoryColorsFlowUseCaseProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {
        // Every field is final and set once here, so a factory keeps the same providers for its
        // whole life.
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.getTodoCalendarResourceUseCaseProvider = getTodoCalendarResourceUseCaseProvider;
        this.getTodoGroupResourcesUseCaseProvider = getTodoGroupResourcesUseCaseProvider;
        this.todoRepositoryProvider = todoRepositoryProvider;
        this.addTodoUseCaseProvider = addTodoUseCaseProvider;
        this.updateTodoUseCaseProvider = updateTodoUseCaseProvider;
        this.deleteTodoUseCaseProvider = deleteTodoUseCaseProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.getCategoryColorsFlowUseCaseProvider = getCategoryColorsFlowUseCaseProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public TodoWriteViewModel get() {
        // Calls each provider exactly once per get, in parameter order, and returns a new view
        // model every time; nothing is cached in the factory, so two calls give two distinct view
        // models.
        return newInstance(savedStateHandleProvider.get(), getTodoCalendarResourceUseCaseProvider.get(), getTodoGroupResourcesUseCaseProvider.get(), todoRepositoryProvider.get(), addTodoUseCaseProvider.get(), updateTodoUseCaseProvider.get(), deleteTodoUseCaseProvider.get(), settingRepositoryProvider.get(), getCategoryColorsFlowUseCaseProvider.get(), networkMonitorProvider.get());
    }

    /**
     * Takes Dagger's own Provider type and passes the ten providers straight to the constructor;
     * unlike the parameterless factories, each call returns a new factory instead of a shared one.
     */
    public static TodoWriteViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<GetTodoCalendarResourceUseCase> getTodoCalendarResourceUseCaseProvider,
            Provider<GetTodoGroupResourcesUseCase> getTodoGroupResourcesUseCaseProvider,
            Provider<TodoRepository> todoRepositoryProvider,
            Provider<AddTodoUseCase> addTodoUseCaseProvider,
            Provider<UpdateTodoUseCase> updateTodoUseCaseProvider,
            Provider<DeleteTodoUseCase> deleteTodoUseCaseProvider,
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<GetCategoryColorsFlowUseCase> getCategoryColorsFlowUseCaseProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {
        return new TodoWriteViewModel_Factory(savedStateHandleProvider, getTodoCalendarResourceUseCaseProvider, getTodoGroupResourcesUseCaseProvider, todoRepositoryProvider, addTodoUseCaseProvider, updateTodoUseCaseProvider, deleteTodoUseCaseProvider, settingRepositoryProvider, getCategoryColorsFlowUseCaseProvider, networkMonitorProvider);
    }

    /**
     * Accepts javax.inject providers instead and wraps each one with Providers.asDaggerProvider
     * before constructing, so callers holding either Provider type end up with the same kind of
     * factory.
     */
    public static TodoWriteViewModel_Factory create(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
            javax.inject.Provider<GetTodoCalendarResourceUseCase> getTodoCalendarResourceUseCaseProvider,
            javax.inject.Provider<GetTodoGroupResourcesUseCase> getTodoGroupResourcesUseCaseProvider,
            javax.inject.Provider<TodoRepository> todoRepositoryProvider,
            javax.inject.Provider<AddTodoUseCase> addTodoUseCaseProvider,
            javax.inject.Provider<UpdateTodoUseCase> updateTodoUseCaseProvider,
            javax.inject.Provider<DeleteTodoUseCase> deleteTodoUseCaseProvider,
            javax.inject.Provider<SettingRepository> settingRepositoryProvider,
            javax.inject.Provider<GetCategoryColorsFlowUseCase> getCategoryColorsFlowUseCaseProvider,
            javax.inject.Provider<NetworkMonitor> networkMonitorProvider) {
        return new TodoWriteViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getTodoCalendarResourceUseCaseProvider), Providers.asDaggerProvider(getTodoGroupResourcesUseCaseProvider), Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(addTodoUseCaseProvider), Providers.asDaggerProvider(updateTodoUseCaseProvider), Providers.asDaggerProvider(deleteTodoUseCaseProvider), Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(getCategoryColorsFlowUseCaseProvider), Providers.asDaggerProvider(networkMonitorProvider));
    }

    /**
     * Forwards the arguments to the view model constructor in the same order. get depends on this
     * method, so any change to the constructor's parameters must be mirrored here, in get, in both
     * create overloads, in the constructor and in the fields.
     */
    public static TodoWriteViewModel newInstance(SavedStateHandle savedStateHandle,
            GetTodoCalendarResourceUseCase getTodoCalendarResourceUseCase,
            GetTodoGroupResourcesUseCase getTodoGroupResourcesUseCase,
            TodoRepository todoRepository, AddTodoUseCase addTodoUseCase,
            UpdateTodoUseCase updateTodoUseCase, DeleteTodoUseCase deleteTodoUseCase,
            SettingRepository settingRepository,
            GetCategoryColorsFlowUseCase getCategoryColorsFlowUseCase,
            NetworkMonitor networkMonitor) {
        return new TodoWriteViewModel(savedStateHandle, getTodoCalendarResourceUseCase, getTodoGroupResourcesUseCase, todoRepository, addTodoUseCase, updateTodoUseCase, deleteTodoUseCase, settingRepository, getCategoryColorsFlowUseCase, networkMonitor);
    }
}
