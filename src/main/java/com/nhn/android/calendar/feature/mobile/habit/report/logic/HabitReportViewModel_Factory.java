/*
 * Builds HabitReportViewModel instances for Dagger by holding one provider per constructor
 * dependency and resolving all of them on each request. The eight providers are fixed when the
 * factory is built, either passed straight through create or adapted from javax.inject providers,
 * and get pulls a value from each before handing them to newInstance. Argument order is the same
 * in the fields, both factory methods, get and newInstance, and it matches the
 * HabitReportViewModel constructor. Adding, removing or reordering a dependency therefore means
 * changing all of them together.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic;

import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitCompletePercentUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.RemoveHabitUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitCompleteUseCase;
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetHabitMonthScheduleUseCase;
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.ReminderOptionValueManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitReportViewModel_Factory implements Factory<HabitReportViewModel> {
  /**
   * Providers are stored rather than resolved values, so each get call asks the graph at that
   * moment, and the graph decides whether a dependency is shared or new.
   */
  private final Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider;

  private final Provider<GetHabitCalendarUseCase> getHabitCalendarUseCaseProvider;

  private final Provider<GetHabitUseCase> getHabitUseCaseProvider;

  private final Provider<GetHabitCompletePercentUseCase> getHabitCompletePercentUseCaseProvider;

  private final Provider<GetHabitMonthScheduleUseCase> getHabitMonthScheduleUseCaseProvider;

  private final Provider<RemoveHabitUseCase> removeHabitUseCaseProvider;

  private final Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider;

  private final Provider<MediaStoreRepository> mediaStoreRepositoryProvider;

  /**
   * Stores the providers as given without checking for null; a null provider only fails, with a
   * NullPointerException, when get calls it.
   */
  public HabitReportViewModel_Factory(
      Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider,
      Provider<GetHabitCalendarUseCase> getHabitCalendarUseCaseProvider,
      Provider<GetHabitUseCase> getHabitUseCaseProvider,
      Provider<GetHabitCompletePercentUseCase> getHabitCompletePercentUseCaseProvider,
      Provider<GetHabitMonthScheduleUseCase> getHabitMonthScheduleUseCaseProvider,
      Provider<RemoveHabitUseCase> removeHabitUseCaseProvider,
      Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider,
      Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    this.updateHabitCompleteUseCaseProvider = updateHabitCompleteUseCaseProvider;
    this.getHabitCalendarUseCaseProvider = getHabitCalendarUseCaseProvider;
    this.getHabitUseCaseProvider = getHabitUseCaseProvider;
    this.getHabitCompletePercentUseCaseProvider = getHabitCompletePercentUseCaseProvider;
    this.getHabitMonthScheduleUseCaseProvider = getHabitMonthScheduleUseCaseProvider;
    this.removeHabitUseCaseProvider = removeHabitUseCaseProvider;
    this.reminderOptionValueManagerProvider = reminderOptionValueManagerProvider;
    this.mediaStoreRepositoryProvider = mediaStoreRepositoryProvider;
  }

  @Override
  public HabitReportViewModel get() {
    return newInstance(updateHabitCompleteUseCaseProvider.get(), getHabitCalendarUseCaseProvider.get(), getHabitUseCaseProvider.get(), getHabitCompletePercentUseCaseProvider.get(), getHabitMonthScheduleUseCaseProvider.get(), removeHabitUseCaseProvider.get(), reminderOptionValueManagerProvider.get(), mediaStoreRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on every call, not a shared one.
   */
  public static HabitReportViewModel_Factory create(
      Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider,
      Provider<GetHabitCalendarUseCase> getHabitCalendarUseCaseProvider,
      Provider<GetHabitUseCase> getHabitUseCaseProvider,
      Provider<GetHabitCompletePercentUseCase> getHabitCompletePercentUseCaseProvider,
      Provider<GetHabitMonthScheduleUseCase> getHabitMonthScheduleUseCaseProvider,
      Provider<RemoveHabitUseCase> removeHabitUseCaseProvider,
      Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider,
      Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    return new HabitReportViewModel_Factory(updateHabitCompleteUseCaseProvider, getHabitCalendarUseCaseProvider, getHabitUseCaseProvider, getHabitCompletePercentUseCaseProvider, getHabitMonthScheduleUseCaseProvider, removeHabitUseCaseProvider, reminderOptionValueManagerProvider, mediaStoreRepositoryProvider);
  }

  /**
   * Accepts the standard javax.inject.Provider type and wraps each argument with
   * Providers.asDaggerProvider, so the result behaves like a factory from create.
   */
  public static HabitReportViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider,
      javax.inject.Provider<GetHabitCalendarUseCase> getHabitCalendarUseCaseProvider,
      javax.inject.Provider<GetHabitUseCase> getHabitUseCaseProvider,
      javax.inject.Provider<GetHabitCompletePercentUseCase> getHabitCompletePercentUseCaseProvider,
      javax.inject.Provider<GetHabitMonthScheduleUseCase> getHabitMonthScheduleUseCaseProvider,
      javax.inject.Provider<RemoveHabitUseCase> removeHabitUseCaseProvider,
      javax.inject.Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider,
      javax.inject.Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    return new HabitReportViewModel_Factory(Providers.asDaggerProvider(updateHabitCompleteUseCaseProvider), Providers.asDaggerProvider(getHabitCalendarUseCaseProvider), Providers.asDaggerProvider(getHabitUseCaseProvider), Providers.asDaggerProvider(getHabitCompletePercentUseCaseProvider), Providers.asDaggerProvider(getHabitMonthScheduleUseCaseProvider), Providers.asDaggerProvider(removeHabitUseCaseProvider), Providers.asDaggerProvider(reminderOptionValueManagerProvider), Providers.asDaggerProvider(mediaStoreRepositoryProvider));
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers;
   * get also routes through here, so the constructor call lives in one place.
   */
  public static HabitReportViewModel newInstance(UpdateHabitCompleteUseCase updateHabitCompleteUseCase,
      GetHabitCalendarUseCase getHabitCalendarUseCase, GetHabitUseCase getHabitUseCase,
      GetHabitCompletePercentUseCase getHabitCompletePercentUseCase,
      GetHabitMonthScheduleUseCase getHabitMonthScheduleUseCase,
      RemoveHabitUseCase removeHabitUseCase, ReminderOptionValueManager reminderOptionValueManager,
      MediaStoreRepository mediaStoreRepository) {
    return new HabitReportViewModel(updateHabitCompleteUseCase, getHabitCalendarUseCase, getHabitUseCase, getHabitCompletePercentUseCase, getHabitMonthScheduleUseCase, removeHabitUseCase, reminderOptionValueManager, mediaStoreRepository);
  }
}
