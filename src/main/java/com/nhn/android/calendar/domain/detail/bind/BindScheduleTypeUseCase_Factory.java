/*
 * Assembles BindScheduleTypeUseCase for Dagger from a reminder-set use case, a
 * BindRepetitionUseCase and a BindAnniversaryRepeatUseCase. Two of these are other use cases from
 * this package, and BindRepetitionUseCase_Factory, for example, builds its own product from a
 * further dependency. The providers are only stored at construction. get() pulls all three in
 * constructor order and passes them to newInstance(). create() accepts either Dagger or
 * javax.inject providers and adapts the latter.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BindScheduleTypeUseCase_Factory implements Factory<BindScheduleTypeUseCase> {
  private final Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider;

  /**
   * Same dependency type that ScheduleDataBindUseCase_Factory also injects directly, so whether
   * both consumers share one instance depends on this provider's scoping.
   */
  private final Provider<BindRepetitionUseCase> repetitionUseCaseProvider;

  private final Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider;

  public BindScheduleTypeUseCase_Factory(
      Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider,
      Provider<BindRepetitionUseCase> repetitionUseCaseProvider,
      Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider) {
    this.reminderSetsUseCaseProvider = reminderSetsUseCaseProvider;
    this.repetitionUseCaseProvider = repetitionUseCaseProvider;
    this.anniversaryRepeatUseCaseProvider = anniversaryRepeatUseCaseProvider;
  }

  @Override
  public BindScheduleTypeUseCase get() {
    // The three dependency types all differ, so an argument placed in the wrong position fails to
    // compile instead of silently swapping values.
    return newInstance(reminderSetsUseCaseProvider.get(), repetitionUseCaseProvider.get(), anniversaryRepeatUseCaseProvider.get());
  }

  public static BindScheduleTypeUseCase_Factory create(
      Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider,
      Provider<BindRepetitionUseCase> repetitionUseCaseProvider,
      Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider) {
    return new BindScheduleTypeUseCase_Factory(reminderSetsUseCaseProvider, repetitionUseCaseProvider, anniversaryRepeatUseCaseProvider);
  }

  public static BindScheduleTypeUseCase_Factory create(
      javax.inject.Provider<GetCalendarReminderSetsUseCase> reminderSetsUseCaseProvider,
      javax.inject.Provider<BindRepetitionUseCase> repetitionUseCaseProvider,
      javax.inject.Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider) {
    // Each javax.inject provider is adapted separately, and the adapted providers are passed in
    // the same order as the other overload uses.
    return new BindScheduleTypeUseCase_Factory(Providers.asDaggerProvider(reminderSetsUseCaseProvider), Providers.asDaggerProvider(repetitionUseCaseProvider), Providers.asDaggerProvider(anniversaryRepeatUseCaseProvider));
  }

  public static BindScheduleTypeUseCase newInstance(
      GetCalendarReminderSetsUseCase reminderSetsUseCase, BindRepetitionUseCase repetitionUseCase,
      BindAnniversaryRepeatUseCase anniversaryRepeatUseCase) {
    return new BindScheduleTypeUseCase(reminderSetsUseCase, repetitionUseCase, anniversaryRepeatUseCase);
  }
}
