/*
 * Dagger factory that builds a HabitCalendarDetailViewModel from three providers: one each for the
 * saved state handle, the calendar repository and the save use case. get takes a value from each
 * provider, in that order, and passes them to newInstance, which calls the constructor. create and
 * createFromJavaxProviders are the two ways to build the factory, and the latter adapts javax
 * providers first.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveHabitDetailCalendarUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitCalendarDetailViewModel_Factory implements Factory<HabitCalendarDetailViewModel> {

    private final Provider<CalendarRepository> calendarRepositoryProvider;

    private final Provider<SaveHabitDetailCalendarUseCase> saveUseCaseProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The parameter order is state handle, repository, use case, which differs from the order the
     * fields are declared in, so callers must follow the parameter order.
     */
    public HabitCalendarDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<CalendarRepository> calendarRepositoryProvider, Provider<SaveHabitDetailCalendarUseCase> saveUseCaseProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.saveUseCaseProvider = saveUseCaseProvider;
    }

    public static HabitCalendarDetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<CalendarRepository> calendarRepositoryProvider, Provider<SaveHabitDetailCalendarUseCase> saveUseCaseProvider) {
        return new HabitCalendarDetailViewModel_Factory(savedStateHandleProvider, calendarRepositoryProvider, saveUseCaseProvider);
    }

    /**
     * Each javax.inject.Provider is wrapped through Providers.asDaggerProvider, so the factory
     * keeps a single provider type internally.
     */
    public static HabitCalendarDetailViewModel_Factory createFromJavaxProviders(javax.inject.Provider<SavedStateHandle> provider, javax.inject.Provider<CalendarRepository> provider2, javax.inject.Provider<SaveHabitDetailCalendarUseCase> provider3) {
        return new HabitCalendarDetailViewModel_Factory(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3));
    }

    /**
     * Static, so code that already holds the three values can build the view model directly
     * without any providers.
     */
    public static HabitCalendarDetailViewModel newInstance(SavedStateHandle savedStateHandle, CalendarRepository calendarRepository, SaveHabitDetailCalendarUseCase saveHabitDetailCalendarUseCase) {
        return new HabitCalendarDetailViewModel(savedStateHandle, calendarRepository, saveHabitDetailCalendarUseCase);
    }

    @Override
    public HabitCalendarDetailViewModel get() {
        // Nothing is cached here; each get asks every provider again, so whether the dependencies
        // are shared depends on how each provider is scoped.
        return newInstance(this.savedStateHandleProvider.get(), this.calendarRepositoryProvider.get(), this.saveUseCaseProvider.get());
    }
}
