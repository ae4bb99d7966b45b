/*
 * Builds UpdateHabitCompleteUseCase objects that depend on both the HabitRepository declared in
 * this package and the ScheduleRepository from the schedule package. The providers are held
 * unresolved until get(), which asks each for an instance and passes them to newInstance, habit
 * repository first. Every call returns a new use case. No scope or qualifier is recorded, so both
 * repositories are looked up by type.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UpdateHabitCompleteUseCase_Factory implements Factory<UpdateHabitCompleteUseCase> {
  // GetHabitUseCase_Factory and UpdateHabitExDateToLocalDbUseCase_Factory take this same
  // unqualified HabitRepository type, so within one component all three resolve it from the same
  // binding.
  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public UpdateHabitCompleteUseCase_Factory(Provider<HabitRepository> habitRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public UpdateHabitCompleteUseCase get() {
    // The argument order must match the constructor. Because the two repository types differ, a
    // swap fails to compile rather than miswiring.
    return newInstance(habitRepositoryProvider.get(), scheduleRepositoryProvider.get());
  }

  public static UpdateHabitCompleteUseCase_Factory create(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new UpdateHabitCompleteUseCase_Factory(habitRepositoryProvider, scheduleRepositoryProvider);
  }

  public static UpdateHabitCompleteUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new UpdateHabitCompleteUseCase_Factory(Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(scheduleRepositoryProvider));
  }

  public static UpdateHabitCompleteUseCase newInstance(HabitRepository habitRepository,
      ScheduleRepository scheduleRepository) {
    return new UpdateHabitCompleteUseCase(habitRepository, scheduleRepository);
  }
}
