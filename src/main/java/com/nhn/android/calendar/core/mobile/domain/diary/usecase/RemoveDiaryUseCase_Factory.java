/*
 * Creates RemoveDiaryUseCase objects for Dagger by combining a ConvertDiaryToEventDataUseCase with
 * a RemoveScheduleUseCase from the schedule domain. The two providers are captured once in the
 * constructor and consulted on every get(). Each request therefore yields a new use case built
 * from whatever instances the providers return at that moment. create and createFromJavaxProviders
 * both end in the same constructor, and newInstance is the single construction step that get()
 * delegates to.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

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
public final class RemoveDiaryUseCase_Factory implements Factory<RemoveDiaryUseCase> {
  /**
   * Held as a provider rather than an instance, so resolution is deferred until get() runs.
   */
  private final Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider;

  private final Provider<RemoveScheduleUseCase> removeScheduleProvider;

  public RemoveDiaryUseCase_Factory(
      Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider,
      Provider<RemoveScheduleUseCase> removeScheduleProvider) {
    this.convertDiaryToEventDataProvider = convertDiaryToEventDataProvider;
    this.removeScheduleProvider = removeScheduleProvider;
  }

  @Override
  public RemoveDiaryUseCase get() {
    // The two parameter types differ, so passing the values in the wrong order would not compile.
    return newInstance(convertDiaryToEventDataProvider.get(), removeScheduleProvider.get());
  }

  public static RemoveDiaryUseCase_Factory create(
      Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider,
      Provider<RemoveScheduleUseCase> removeScheduleProvider) {
    return new RemoveDiaryUseCase_Factory(convertDiaryToEventDataProvider, removeScheduleProvider);
  }

  public static RemoveDiaryUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider,
      javax.inject.Provider<RemoveScheduleUseCase> removeScheduleProvider) {
    // Adapts both javax.inject providers before storing them, so the rest of the class only ever
    // sees Dagger Provider values.
    return new RemoveDiaryUseCase_Factory(Providers.asDaggerProvider(convertDiaryToEventDataProvider), Providers.asDaggerProvider(removeScheduleProvider));
  }

  public static RemoveDiaryUseCase newInstance(
      ConvertDiaryToEventDataUseCase convertDiaryToEventData, RemoveScheduleUseCase removeSchedule) {
    return new RemoveDiaryUseCase(convertDiaryToEventData, removeSchedule);
  }
}
