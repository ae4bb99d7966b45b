/*
 * Builds GetDayResourceListUseCase objects for Dagger from nine dependency providers. The factory
 * keeps one Provider per constructor argument, and get() pulls a value from each in constructor
 * order and hands them to newInstance, which calls the use case constructor. create and
 * createWithJavaxProviders are the two ways to build the factory; the second first wraps
 * javax.inject providers with Providers.asDaggerProvider. Nothing is cached, so every get() yields
 * a new use case object.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO;
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitRepeatCountUseCase;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate;
import com.nhn.android.calendar.feature.anniversary.logic.DefaultAnniversaryLoader;
import com.nhn.android.calendar.legacy.annualevent.AnnualUiResourceLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDayResourceListUseCase_Factory implements Factory<GetDayResourceListUseCase> {
  /**
   * Providers are held rather than values, so no dependency is resolved until get() runs. The nine
   * fields are final and match the use case constructor parameters one for one, in the same order.
   */
  private final Provider<CalendarDAO> calendarDaoProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<EventDetailDAO> eventDetailDaoProvider;

  private final Provider<MonthResourceCache> monthResourceCacheProvider;

  private final Provider<AnnualUiResourceLoader> annualUiResourceLoaderProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<GetHabitRepeatCountUseCase> getHabitRepeatCountUseCaseProvider;

  private final Provider<DefaultAnniversaryLoader> defaultAnniversaryLoaderProvider;

  private final Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider fails only when get()
   * reaches it, with a NullPointerException.
   */
  public GetDayResourceListUseCase_Factory(Provider<CalendarDAO> calendarDaoProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<EventDetailDAO> eventDetailDaoProvider,
      Provider<MonthResourceCache> monthResourceCacheProvider,
      Provider<AnnualUiResourceLoader> annualUiResourceLoaderProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GetHabitRepeatCountUseCase> getHabitRepeatCountUseCaseProvider,
      Provider<DefaultAnniversaryLoader> defaultAnniversaryLoaderProvider,
      Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider) {
    this.calendarDaoProvider = calendarDaoProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.eventDetailDaoProvider = eventDetailDaoProvider;
    this.monthResourceCacheProvider = monthResourceCacheProvider;
    this.annualUiResourceLoaderProvider = annualUiResourceLoaderProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.getHabitRepeatCountUseCaseProvider = getHabitRepeatCountUseCaseProvider;
    this.defaultAnniversaryLoaderProvider = defaultAnniversaryLoaderProvider;
    this.monthScheduleLoaderDelegateProvider = monthScheduleLoaderDelegateProvider;
  }

  @Override
  public GetDayResourceListUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // the calendar DAO to the month schedule loader delegate. If one throws, the later providers
    // are never asked and no use case is built. Whether the same dependency object comes back on
    // each call is up to each provider, not this factory.
    return newInstance(calendarDaoProvider.get(), fileRepositoryProvider.get(), eventDetailDaoProvider.get(), monthResourceCacheProvider.get(), annualUiResourceLoaderProvider.get(), settingRepositoryProvider.get(), getHabitRepeatCountUseCaseProvider.get(), defaultAnniversaryLoaderProvider.get(), monthScheduleLoaderDelegateProvider.get());
  }

  /**
   * Static entry point for a component that already holds Dagger providers. It forwards the nine
   * arguments unchanged and in the same order to the constructor. Because every parameter type
   * differs, providers passed in the wrong position do not compile.
   */
  public static GetDayResourceListUseCase_Factory create(
      Provider<CalendarDAO> calendarDaoProvider, Provider<FileRepository> fileRepositoryProvider,
      Provider<EventDetailDAO> eventDetailDaoProvider,
      Provider<MonthResourceCache> monthResourceCacheProvider,
      Provider<AnnualUiResourceLoader> annualUiResourceLoaderProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GetHabitRepeatCountUseCase> getHabitRepeatCountUseCaseProvider,
      Provider<DefaultAnniversaryLoader> defaultAnniversaryLoaderProvider,
      Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider) {
    return new GetDayResourceListUseCase_Factory(calendarDaoProvider, fileRepositoryProvider, eventDetailDaoProvider, monthResourceCacheProvider, annualUiResourceLoaderProvider, settingRepositoryProvider, getHabitRepeatCountUseCaseProvider, defaultAnniversaryLoaderProvider, monthScheduleLoaderDelegateProvider);
  }

  /**
   * Variant for callers that hold javax.inject.Provider values. Each one is adapted with
   * Providers.asDaggerProvider before it reaches the constructor, and the resulting factory then
   * behaves exactly like one made by create.
   */
  public static GetDayResourceListUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarDAO> calendarDaoProvider,
      javax.inject.Provider<FileRepository> fileRepositoryProvider,
      javax.inject.Provider<EventDetailDAO> eventDetailDaoProvider,
      javax.inject.Provider<MonthResourceCache> monthResourceCacheProvider,
      javax.inject.Provider<AnnualUiResourceLoader> annualUiResourceLoaderProvider,
      javax.inject.Provider<SettingRepository> settingRepositoryProvider,
      javax.inject.Provider<GetHabitRepeatCountUseCase> getHabitRepeatCountUseCaseProvider,
      javax.inject.Provider<DefaultAnniversaryLoader> defaultAnniversaryLoaderProvider,
      javax.inject.Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider) {
    return new GetDayResourceListUseCase_Factory(Providers.asDaggerProvider(calendarDaoProvider), Providers.asDaggerProvider(fileRepositoryProvider), Providers.asDaggerProvider(eventDetailDaoProvider), Providers.asDaggerProvider(monthResourceCacheProvider), Providers.asDaggerProvider(annualUiResourceLoaderProvider), Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(getHabitRepeatCountUseCaseProvider), Providers.asDaggerProvider(defaultAnniversaryLoaderProvider), Providers.asDaggerProvider(monthScheduleLoaderDelegateProvider));
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, for callers that
   * have values instead of providers. get() also routes through here, so construction lives in one
   * place. A change to the use case constructor's parameters must be mirrored here, in the fields,
   * in both create methods and in get().
   */
  public static GetDayResourceListUseCase newInstance(CalendarDAO calendarDao,
      FileRepository fileRepository, EventDetailDAO eventDetailDao,
      MonthResourceCache monthResourceCache, AnnualUiResourceLoader annualUiResourceLoader,
      SettingRepository settingRepository, GetHabitRepeatCountUseCase getHabitRepeatCountUseCase,
      DefaultAnniversaryLoader defaultAnniversaryLoader,
      MonthScheduleLoaderDelegate monthScheduleLoaderDelegate) {
    return new GetDayResourceListUseCase(calendarDao, fileRepository, eventDetailDao, monthResourceCache, annualUiResourceLoader, settingRepository, getHabitRepeatCountUseCase, defaultAnniversaryLoader, monthScheduleLoaderDelegate);
  }
}
