/*
 * Supplies GetCopiedScheduleDataByMenuUseCase to Dagger from eleven dependencies. These are the
 * schedule, external account, category color, calendar and login repositories; use cases for
 * sorted reminders, schedule authority, adjusted selected date time and place resources; a
 * StickerManager; and an IO dispatcher. The constructor only stores the providers. get() resolves
 * all eleven in field order and passes them positionally to newInstance, which calls the use case
 * constructor. create and createWithJavaxProviders build the factory from either kind of provider.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.account.ExternalAccountRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.color.CategoryColorRepository;
import com.nhn.android.calendar.core.mobile.domain.event.GetScheduleAuthorityUseCase;
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.domain.date.AdjustedSelectedDateTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that one dependency is requested under the IoDispatcher
 * qualifier, not as a plain CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetCopiedScheduleDataByMenuUseCase_Factory implements Factory<GetCopiedScheduleDataByMenuUseCase> {
  /**
   * The fields hold providers, not resolved objects. Each dependency is therefore looked up only
   * when get() runs, and may be a different object on each call if its binding is unscoped.
   */
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<ExternalAccountRepository> externalAccountRepositoryProvider;

  private final Provider<CategoryColorRepository> categoryColorRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider;

  private final Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider;

  private final Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider;

  private final Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider;

  private final Provider<StickerManager> stickerManagerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * The dispatcher is the last dependency in every parameter list here, matching its place in the
   * use case constructor call.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The constructor performs no null checks, so a missing provider is only detected when get()
   * dereferences it.
   */
  public GetCopiedScheduleDataByMenuUseCase_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<ExternalAccountRepository> externalAccountRepositoryProvider,
      Provider<CategoryColorRepository> categoryColorRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider,
      Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider,
      Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      Provider<StickerManager> stickerManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The assignments mirror the parameter order. Because the fields are final, the set of
    // providers cannot change after construction.
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.externalAccountRepositoryProvider = externalAccountRepositoryProvider;
    this.categoryColorRepositoryProvider = categoryColorRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getSortedReminderDataListUseCaseProvider = getSortedReminderDataListUseCaseProvider;
    this.getScheduleAuthorityUseCaseProvider = getScheduleAuthorityUseCaseProvider;
    this.adjustedSelectedDateTimeUseCaseProvider = adjustedSelectedDateTimeUseCaseProvider;
    this.getPlaceResourceUseCaseProvider = getPlaceResourceUseCaseProvider;
    this.stickerManagerProvider = stickerManagerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCopiedScheduleDataByMenuUseCase get() {
    // Arguments are evaluated left to right, from the schedule repository first to the dispatcher
    // last. For example, if the fourth provider (the calendar repository) throws, the remaining
    // seven are never asked and no use case is built. Each successful call returns a new use case.
    return newInstance(scheduleRepositoryProvider.get(), externalAccountRepositoryProvider.get(), categoryColorRepositoryProvider.get(), calendarRepositoryProvider.get(), getSortedReminderDataListUseCaseProvider.get(), getScheduleAuthorityUseCaseProvider.get(), adjustedSelectedDateTimeUseCaseProvider.get(), getPlaceResourceUseCaseProvider.get(), stickerManagerProvider.get(), loginRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCopiedScheduleDataByMenuUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<ExternalAccountRepository> externalAccountRepositoryProvider,
      Provider<CategoryColorRepository> categoryColorRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider,
      Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider,
      Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      Provider<StickerManager> stickerManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // create is the plain static entry point. It adds nothing beyond the constructor.
    return new GetCopiedScheduleDataByMenuUseCase_Factory(scheduleRepositoryProvider, externalAccountRepositoryProvider, categoryColorRepositoryProvider, calendarRepositoryProvider, getSortedReminderDataListUseCaseProvider, getScheduleAuthorityUseCaseProvider, adjustedSelectedDateTimeUseCaseProvider, getPlaceResourceUseCaseProvider, stickerManagerProvider, loginRepositoryProvider, ioDispatcherProvider);
  }

  public static GetCopiedScheduleDataByMenuUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<ExternalAccountRepository> externalAccountRepositoryProvider,
      javax.inject.Provider<CategoryColorRepository> categoryColorRepositoryProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider,
      javax.inject.Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider,
      javax.inject.Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider,
      javax.inject.Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      javax.inject.Provider<StickerManager> stickerManagerProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Every javax.inject.Provider is wrapped with Providers.asDaggerProvider before reaching the
    // constructor, so the eleven wrapped providers behave as they do with create. Keeping the
    // argument order identical here is what lines each wrapper up with its field.
    return new GetCopiedScheduleDataByMenuUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(externalAccountRepositoryProvider), Providers.asDaggerProvider(categoryColorRepositoryProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(getSortedReminderDataListUseCaseProvider), Providers.asDaggerProvider(getScheduleAuthorityUseCaseProvider), Providers.asDaggerProvider(adjustedSelectedDateTimeUseCaseProvider), Providers.asDaggerProvider(getPlaceResourceUseCaseProvider), Providers.asDaggerProvider(stickerManagerProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * The parameter order follows the use case constructor exactly. Because all eleven types are
   * distinct, a reordering mistake fails to compile rather than silently swapping dependencies.
   */
  public static GetCopiedScheduleDataByMenuUseCase newInstance(ScheduleRepository scheduleRepository,
      ExternalAccountRepository externalAccountRepository,
      CategoryColorRepository categoryColorRepository, CalendarRepository calendarRepository,
      GetSortedReminderDataListUseCase getSortedReminderDataListUseCase,
      GetScheduleAuthorityUseCase getScheduleAuthorityUseCase,
      AdjustedSelectedDateTimeUseCase adjustedSelectedDateTimeUseCase,
      GetPlaceResourceUseCase getPlaceResourceUseCase, StickerManager stickerManager,
      LoginRepository loginRepository, CoroutineDispatcher ioDispatcher) {
    return new GetCopiedScheduleDataByMenuUseCase(scheduleRepository, externalAccountRepository, categoryColorRepository, calendarRepository, getSortedReminderDataListUseCase, getScheduleAuthorityUseCase, adjustedSelectedDateTimeUseCase, getPlaceResourceUseCase, stickerManager, loginRepository, ioDispatcher);
  }
}
