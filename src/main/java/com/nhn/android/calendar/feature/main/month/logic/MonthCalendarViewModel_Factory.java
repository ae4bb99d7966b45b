/*
 * Builds MonthCalendarViewModel instances for Dagger by pulling an AppDateHandler from a provider
 * and handing it to the constructor.
 */
package com.nhn.android.calendar.feature.main.month.logic;

import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthCalendarViewModel_Factory implements Factory<MonthCalendarViewModel> {
  private final Provider<AppDateHandler> appDateHandlerProvider;

  public MonthCalendarViewModel_Factory(Provider<AppDateHandler> appDateHandlerProvider) {
    this.appDateHandlerProvider = appDateHandlerProvider;
  }

  @Override
  public MonthCalendarViewModel get() {
    // Asks the provider on every call, so each get() returns a new view model built with whatever
    // handler the provider yields at that time.
    return newInstance(appDateHandlerProvider.get());
  }

  public static MonthCalendarViewModel_Factory create(
      Provider<AppDateHandler> appDateHandlerProvider) {
    return new MonthCalendarViewModel_Factory(appDateHandlerProvider);
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so both
   * provider kinds end up in the same constructor.
   */
  public static MonthCalendarViewModel_Factory create(
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider) {
    return new MonthCalendarViewModel_Factory(Providers.asDaggerProvider(appDateHandlerProvider));
  }

  public static MonthCalendarViewModel newInstance(AppDateHandler appDateHandler) {
    return new MonthCalendarViewModel(appDateHandler);
  }
}
