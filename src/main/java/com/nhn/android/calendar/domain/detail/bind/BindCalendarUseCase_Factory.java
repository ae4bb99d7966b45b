/*
 * Builds BindCalendarUseCase objects from three providers: reminder sets, schedule authority and
 * the calendar repository. The constructor and both create methods only store or wrap providers,
 * so no dependency is resolved until get() runs. Each get() pulls one value from every provider in
 * field order and hands them to newInstance, which forwards them unchanged to the use case
 * constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.event.GetScheduleAuthorityUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindCalendarUseCase_Factory implements Factory<BindCalendarUseCase> {
  /**
   * Feeds the first constructor argument. The three fields keep the same order as the constructor
   * and newInstance parameters.
   */
  private final Provider<GetCalendarReminderSetsUseCase> calendarReminderSetsUseCaseProvider;

  private final Provider<GetScheduleAuthorityUseCase> scheduleAuthorityUseCaseProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public BindCalendarUseCase_Factory(
      Provider<GetCalendarReminderSetsUseCase> calendarReminderSetsUseCaseProvider,
      Provider<GetScheduleAuthorityUseCase> scheduleAuthorityUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarReminderSetsUseCaseProvider = calendarReminderSetsUseCaseProvider;
    this.scheduleAuthorityUseCaseProvider = scheduleAuthorityUseCaseProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public BindCalendarUseCase get() {
    // Providers are queried on every call, so a provider that builds fresh objects yields fresh
    // dependencies for each use case.
    return newInstance(calendarReminderSetsUseCaseProvider.get(), scheduleAuthorityUseCaseProvider.get(), calendarRepositoryProvider.get());
  }

  public static BindCalendarUseCase_Factory create(
      Provider<GetCalendarReminderSetsUseCase> calendarReminderSetsUseCaseProvider,
      Provider<GetScheduleAuthorityUseCase> scheduleAuthorityUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new BindCalendarUseCase_Factory(calendarReminderSetsUseCaseProvider, scheduleAuthorityUseCaseProvider, calendarRepositoryProvider);
  }

  /**
   * Lets callers pass javax.inject providers. Each one is adapted with Providers.asDaggerProvider
   * before reaching the common constructor.
   */
  public static BindCalendarUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<GetCalendarReminderSetsUseCase> calendarReminderSetsUseCaseProvider,
      javax.inject.Provider<GetScheduleAuthorityUseCase> scheduleAuthorityUseCaseProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider) {
    return new BindCalendarUseCase_Factory(Providers.asDaggerProvider(calendarReminderSetsUseCaseProvider), Providers.asDaggerProvider(scheduleAuthorityUseCaseProvider), Providers.asDaggerProvider(calendarRepositoryProvider));
  }

  /**
   * Static entry point that skips providers, for when the three dependencies are already in hand.
   * The argument order is reminder sets, then authority, then repository.
   */
  public static BindCalendarUseCase newInstance(
      GetCalendarReminderSetsUseCase calendarReminderSetsUseCase,
      GetScheduleAuthorityUseCase scheduleAuthorityUseCase, CalendarRepository calendarRepository) {
    return new BindCalendarUseCase(calendarReminderSetsUseCase, scheduleAuthorityUseCase, calendarRepository);
  }
}
