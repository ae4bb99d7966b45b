/*
 * Builds BindDateTimeUseCase objects from providers of GetRepeatEndDateOfNonRepeatEventUseCase,
 * GetModifiedRepetitionWithNewStartDatetimeUseCase, GetSortedReminderDataListUseCase and
 * GetCalendarReminderSetsUseCase. Construction and both create methods only keep the providers,
 * and values are pulled only when get() runs. Each get() takes one value from every provider, in
 * field order, and passes all four through newInstance to the use case constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetRepeatEndDateOfNonRepeatEventUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase;
import com.nhn.android.calendar.domain.repeat.GetModifiedRepetitionWithNewStartDatetimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindDateTimeUseCase_Factory implements Factory<BindDateTimeUseCase> {
  /**
   * The four provider fields follow the constructor parameter order. Keeping that order lines the
   * values up with the BindDateTimeUseCase constructor in newInstance.
   */
  private final Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider;

  private final Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider;

  private final Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider;

  private final Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider;

  public BindDateTimeUseCase_Factory(
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider,
      Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider,
      Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider,
      Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider) {
    this.repeatEndDateUseCaseProvider = repeatEndDateUseCaseProvider;
    this.modifiedRepetitionUseCaseProvider = modifiedRepetitionUseCaseProvider;
    this.sortedReminderDataListUseCaseProvider = sortedReminderDataListUseCaseProvider;
    this.reminderSetsUseCaseProvider = reminderSetsUseCaseProvider;
  }

  @Override
  public BindDateTimeUseCase get() {
    // All four providers are queried on each call, so a provider that builds fresh objects gives
    // each new BindDateTimeUseCase its own dependencies.
    return newInstance(repeatEndDateUseCaseProvider.get(), modifiedRepetitionUseCaseProvider.get(), sortedReminderDataListUseCaseProvider.get(), reminderSetsUseCaseProvider.get());
  }

  /**
   * Takes Dagger providers directly and only stores them, so nothing is resolved here.
   */
  public static BindDateTimeUseCase_Factory create(
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider,
      Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider,
      Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider,
      Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider) {
    return new BindDateTimeUseCase_Factory(repeatEndDateUseCaseProvider, modifiedRepetitionUseCaseProvider, sortedReminderDataListUseCaseProvider, reminderSetsUseCaseProvider);
  }

  /**
   * Wraps every javax.inject provider with Providers.asDaggerProvider before handing all four to
   * the shared constructor.
   */
  public static BindDateTimeUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider,
      javax.inject.Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider,
      javax.inject.Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider,
      javax.inject.Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider) {
    return new BindDateTimeUseCase_Factory(Providers.asDaggerProvider(repeatEndDateUseCaseProvider), Providers.asDaggerProvider(modifiedRepetitionUseCaseProvider), Providers.asDaggerProvider(sortedReminderDataListUseCaseProvider), Providers.asDaggerProvider(reminderSetsUseCaseProvider));
  }

  /**
   * Constructs the use case from values already in hand, with no provider lookup. Parameters must
   * follow the order: repeat end date, modified repetition, sorted reminders, reminder sets.
   */
  public static BindDateTimeUseCase newInstance(
      GetRepeatEndDateOfNonRepeatEventUseCase repeatEndDateUseCase,
      GetModifiedRepetitionWithNewStartDatetimeUseCase modifiedRepetitionUseCase,
      GetSortedReminderDataListUseCase sortedReminderDataListUseCase,
      GetCalendarReminderSetsUseCase reminderSetsUseCase) {
    return new BindDateTimeUseCase(repeatEndDateUseCase, modifiedRepetitionUseCase, sortedReminderDataListUseCase, reminderSetsUseCase);
  }
}
