/*
 * Creates CreateDefaultEventDataUseCase objects for Dagger from two providers: an
 * AdjustedMinuteOrDefaultUseCase and a GetCalendarReminderSetsUseCase. The providers are stored
 * untouched at construction. get() resolves the minute use case first and the reminder use case
 * second, then hands both to newInstance, so nothing is looked up until a use case is requested.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.date.AdjustedMinuteOrDefaultUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means both dependencies are bound without a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateDefaultEventDataUseCase_Factory implements Factory<CreateDefaultEventDataUseCase> {
  private final Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider;

  private final Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider;

  public CreateDefaultEventDataUseCase_Factory(
      Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider) {
    this.adjustedMinuteOrDefaultUseCaseProvider = adjustedMinuteOrDefaultUseCaseProvider;
    this.getCalendarReminderSetsUseCaseProvider = getCalendarReminderSetsUseCaseProvider;
  }

  @Override
  public CreateDefaultEventDataUseCase get() {
    // No instance is cached, so two get() calls give two use cases. A null provider supplied at
    // construction surfaces here as a NullPointerException.
    return newInstance(adjustedMinuteOrDefaultUseCaseProvider.get(), getCalendarReminderSetsUseCaseProvider.get());
  }

  public static CreateDefaultEventDataUseCase_Factory create(
      Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider) {
    return new CreateDefaultEventDataUseCase_Factory(adjustedMinuteOrDefaultUseCaseProvider, getCalendarReminderSetsUseCaseProvider);
  }

  public static CreateDefaultEventDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider,
      javax.inject.Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider) {
    // The javax variant only adapts both providers through Providers.asDaggerProvider and then
    // reuses the constructor.
    return new CreateDefaultEventDataUseCase_Factory(Providers.asDaggerProvider(adjustedMinuteOrDefaultUseCaseProvider), Providers.asDaggerProvider(getCalendarReminderSetsUseCaseProvider));
  }

  public static CreateDefaultEventDataUseCase newInstance(
      AdjustedMinuteOrDefaultUseCase adjustedMinuteOrDefaultUseCase,
      GetCalendarReminderSetsUseCase getCalendarReminderSetsUseCase) {
    // The argument order matches the use case constructor: minute adjustment first, reminder sets
    // second.
    return new CreateDefaultEventDataUseCase(adjustedMinuteOrDefaultUseCase, getCalendarReminderSetsUseCase);
  }
}
