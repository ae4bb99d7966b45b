/*
 * Produces RemoveHabitUseCase objects by combining a RemoveScheduleUseCase from the schedule
 * package with a ConvertHabitToEventDataUseCase from this package. The providers are stored at
 * construction and resolved only inside get(), which hands both results to newInstance, so each
 * request yields a new RemoveHabitUseCase. createFromJavaxProviders adapts javax providers onto
 * the same path, and no scope or qualifier is recorded.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.RemoveScheduleUseCase;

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
public final class RemoveHabitUseCase_Factory implements Factory<RemoveHabitUseCase> {
  // This is resolved on each get() and passed first to the RemoveHabitUseCase constructor.
  private final Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider;

  private final Provider<ConvertHabitToEventDataUseCase> convertHabitToEventDataUseCaseProvider;

  public RemoveHabitUseCase_Factory(
      Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider,
      Provider<ConvertHabitToEventDataUseCase> convertHabitToEventDataUseCaseProvider) {
    this.removeScheduleUseCaseProvider = removeScheduleUseCaseProvider;
    this.convertHabitToEventDataUseCaseProvider = convertHabitToEventDataUseCaseProvider;
  }

  @Override
  public RemoveHabitUseCase get() {
    // The schedule removal use case comes first and the conversion use case second. Java evaluates
    // the two provider calls left to right, so a throw from the first means the second is never
    // asked.
    return newInstance(removeScheduleUseCaseProvider.get(), convertHabitToEventDataUseCaseProvider.get());
  }

  public static RemoveHabitUseCase_Factory create(
      Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider,
      Provider<ConvertHabitToEventDataUseCase> convertHabitToEventDataUseCaseProvider) {
    return new RemoveHabitUseCase_Factory(removeScheduleUseCaseProvider, convertHabitToEventDataUseCaseProvider);
  }

  public static RemoveHabitUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider,
      javax.inject.Provider<ConvertHabitToEventDataUseCase> convertHabitToEventDataUseCaseProvider) {
    return new RemoveHabitUseCase_Factory(Providers.asDaggerProvider(removeScheduleUseCaseProvider), Providers.asDaggerProvider(convertHabitToEventDataUseCaseProvider));
  }

  public static RemoveHabitUseCase newInstance(RemoveScheduleUseCase removeScheduleUseCase,
      ConvertHabitToEventDataUseCase convertHabitToEventDataUseCase) {
    return new RemoveHabitUseCase(removeScheduleUseCase, convertHabitToEventDataUseCase);
  }
}
