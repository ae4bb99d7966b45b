/*
 * Builds BindRecommendUseCase for Dagger from three dependencies: a CalendarRepository, a
 * GetCalendarReminderSetsUseCase and a CoroutineDispatcher. The providers are stored once at
 * construction, and each get() resolves all three and passes them in that fixed order to
 * newInstance(), which calls the constructor. The two create() overloads differ only in which
 * Provider type they accept, and javax.inject providers are adapted before they are stored, so
 * both end in the same constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
public final class BindRecommendUseCase_Factory implements Factory<BindRecommendUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BindRecommendUseCase_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getCalendarReminderSetsUseCaseProvider = getCalendarReminderSetsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BindRecommendUseCase get() {
    // Every get() calls get() on all three providers, so whether the repository, reminder-set use
    // case and dispatcher are shared or fresh depends on how those providers are scoped, not on
    // this factory.
    return newInstance(calendarRepositoryProvider.get(), getCalendarReminderSetsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static BindRecommendUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BindRecommendUseCase_Factory(calendarRepositoryProvider, getCalendarReminderSetsUseCaseProvider, dispatcherProvider);
  }

  public static BindRecommendUseCase_Factory create(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider so that this overload can reuse
    // the single constructor, which only takes Dagger providers.
    return new BindRecommendUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(getCalendarReminderSetsUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static path that builds the use case directly from ready-made dependencies, with the arguments
   * in the constructor's order.
   */
  public static BindRecommendUseCase newInstance(CalendarRepository calendarRepository,
      GetCalendarReminderSetsUseCase getCalendarReminderSetsUseCase,
      CoroutineDispatcher dispatcher) {
    return new BindRecommendUseCase(calendarRepository, getCalendarReminderSetsUseCase, dispatcher);
  }
}
