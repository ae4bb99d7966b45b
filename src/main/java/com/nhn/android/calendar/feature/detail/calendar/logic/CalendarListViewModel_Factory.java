/*
 * Builds CalendarListViewModel instances for Dagger. The two providers are stored at construction,
 * and each get() pulls a CalendarBO and a SetRemembersLastUsedCalendarUseCase from them and passes
 * both to newInstance. The static create and createFromJavaxProviders methods produce the factory,
 * and the second first adapts javax.inject providers to Dagger's Provider type.
 */
package com.nhn.android.calendar.feature.detail.calendar.logic;

import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SetRemembersLastUsedCalendarUseCase;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarListViewModel_Factory implements Factory<CalendarListViewModel> {
  private final Provider<CalendarBO> calendarBoProvider;

  private final Provider<SetRemembersLastUsedCalendarUseCase> setRemembersUseCaseProvider;

  public CalendarListViewModel_Factory(Provider<CalendarBO> calendarBoProvider,
      Provider<SetRemembersLastUsedCalendarUseCase> setRemembersUseCaseProvider) {
    this.calendarBoProvider = calendarBoProvider;
    this.setRemembersUseCaseProvider = setRemembersUseCaseProvider;
  }

  @Override
  public CalendarListViewModel get() {
    // Both providers are queried on every call, so the view model is always a new object. Whether
    // the two dependencies are shared or fresh depends on how they are scoped.
    return newInstance(calendarBoProvider.get(), setRemembersUseCaseProvider.get());
  }

  public static CalendarListViewModel_Factory create(Provider<CalendarBO> calendarBoProvider,
      Provider<SetRemembersLastUsedCalendarUseCase> setRemembersUseCaseProvider) {
    return new CalendarListViewModel_Factory(calendarBoProvider, setRemembersUseCaseProvider);
  }

  public static CalendarListViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarBO> calendarBoProvider,
      javax.inject.Provider<SetRemembersLastUsedCalendarUseCase> setRemembersUseCaseProvider) {
    return new CalendarListViewModel_Factory(Providers.asDaggerProvider(calendarBoProvider), Providers.asDaggerProvider(setRemembersUseCaseProvider));
  }

  /**
   * Calls the constructor directly with arguments already in hand and bypasses the providers
   * entirely.
   */
  public static CalendarListViewModel newInstance(CalendarBO calendarBo,
      SetRemembersLastUsedCalendarUseCase setRemembersUseCase) {
    return new CalendarListViewModel(calendarBo, setRemembersUseCase);
  }
}
