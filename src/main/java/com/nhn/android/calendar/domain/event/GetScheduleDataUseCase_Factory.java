/*
 * Builds GetScheduleDataUseCase objects for Dagger from seventeen dependency providers, covering
 * repositories, other use cases, a write preference, a latch and a CoroutineDispatcher. The
 * factory keeps one final Provider per constructor parameter. get() reads all seventeen in
 * constructor order and passes the values to newInstance, the single place that calls the use case
 * constructor. create takes Dagger providers directly, while createWithJavaxProviders first adapts
 * javax.inject providers with Providers.asDaggerProvider. No instance is cached, so every get()
 * returns a new use case. The parameter order in all four members must match the constructor.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.common.urlscheme.ScheduleWriteSchemeEntryLatch;
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.color.CategoryColorRepository;
import com.nhn.android.calendar.core.mobile.domain.event.GetScheduleAuthorityUseCase;
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.CorrectRepeatEndDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetReservationEventTemplateUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetSportsEventTemplateUseCase;
import com.nhn.android.calendar.domain.date.AdjustedSelectedDateTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetScheduleDataUseCase_Factory implements Factory<GetScheduleDataUseCase> {
  /**
   * Seventeen final provider fields follow, one per use case constructor parameter and in the same
   * order. None is read until get() runs, so building the factory resolves nothing and cannot fail
   * on a dependency.
   */
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<CategoryColorRepository> categoryColorRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GetCalendarUseCase> getCalendarUseCaseProvider;

  private final Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider;

  private final Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider;

  private final Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider;

  private final Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider;

  private final Provider<CorrectRepeatEndDateUseCase> correctRepeatEndDateUseCaseProvider;

  private final Provider<CreateEventDataFromUrlSchemeDataUseCase> createEventDataFromUrlSchemeDataUseCaseProvider;

  private final Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider;

  private final Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarUseCaseProvider;

  private final Provider<GetReservationEventTemplateUseCase> getReservationEventTemplateUseCaseProvider;

  private final Provider<GetSportsEventTemplateUseCase> getSportsEventTemplateUseCaseProvider;

  /**
   * The preference and latch providers are stored the same way as the use case providers. Any
   * state they hold lives in the objects their providers return, not in this factory.
   */
  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  private final Provider<ScheduleWriteSchemeEntryLatch> scheduleWriteSchemeEntryLatchProvider;

  /**
   * This is the last constructor argument, so in get() it is read after the sixteen other
   * providers.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Assigns the seventeen providers as given, with no null checks; a null provider surfaces only
   * as a NullPointerException when get() reaches it. Because all seventeen parameter types differ,
   * passing providers in the wrong positions does not compile.
   */
  public GetScheduleDataUseCase_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CategoryColorRepository> categoryColorRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetCalendarUseCase> getCalendarUseCaseProvider,
      Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider,
      Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider,
      Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider,
      Provider<CorrectRepeatEndDateUseCase> correctRepeatEndDateUseCaseProvider,
      Provider<CreateEventDataFromUrlSchemeDataUseCase> createEventDataFromUrlSchemeDataUseCaseProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarUseCaseProvider,
      Provider<GetReservationEventTemplateUseCase> getReservationEventTemplateUseCaseProvider,
      Provider<GetSportsEventTemplateUseCase> getSportsEventTemplateUseCaseProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<ScheduleWriteSchemeEntryLatch> scheduleWriteSchemeEntryLatchProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // The assignments follow parameter order. The fields are final, so a factory instance keeps
    // the same providers for its whole life.
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.categoryColorRepositoryProvider = categoryColorRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getCalendarUseCaseProvider = getCalendarUseCaseProvider;
    this.getSortedReminderDataListUseCaseProvider = getSortedReminderDataListUseCaseProvider;
    this.getScheduleAuthorityUseCaseProvider = getScheduleAuthorityUseCaseProvider;
    this.getCalendarReminderSetsUseCaseProvider = getCalendarReminderSetsUseCaseProvider;
    this.adjustedSelectedDateTimeUseCaseProvider = adjustedSelectedDateTimeUseCaseProvider;
    this.correctRepeatEndDateUseCaseProvider = correctRepeatEndDateUseCaseProvider;
    this.createEventDataFromUrlSchemeDataUseCaseProvider = createEventDataFromUrlSchemeDataUseCaseProvider;
    this.getPlaceResourceUseCaseProvider = getPlaceResourceUseCaseProvider;
    this.getDefaultScheduleCalendarUseCaseProvider = getDefaultScheduleCalendarUseCaseProvider;
    this.getReservationEventTemplateUseCaseProvider = getReservationEventTemplateUseCaseProvider;
    this.getSportsEventTemplateUseCaseProvider = getSportsEventTemplateUseCaseProvider;
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
    this.scheduleWriteSchemeEntryLatchProvider = scheduleWriteSchemeEntryLatchProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetScheduleDataUseCase get() {
    // Java evaluates arguments left to right, so providers are queried from the schedule
    // repository down to the dispatcher. If, for example, the tenth provider
    // (CreateEventDataFromUrlSchemeDataUseCase) throws, the first nine values have already been
    // obtained, the remaining seven are never asked, and no use case is created. Each call repeats
    // all seventeen lookups, so calling get() twice makes thirty-four provider calls and returns
    // two distinct objects.
    return newInstance(scheduleRepositoryProvider.get(), categoryColorRepositoryProvider.get(), calendarRepositoryProvider.get(), getCalendarUseCaseProvider.get(), getSortedReminderDataListUseCaseProvider.get(), getScheduleAuthorityUseCaseProvider.get(), getCalendarReminderSetsUseCaseProvider.get(), adjustedSelectedDateTimeUseCaseProvider.get(), correctRepeatEndDateUseCaseProvider.get(), createEventDataFromUrlSchemeDataUseCaseProvider.get(), getPlaceResourceUseCaseProvider.get(), getDefaultScheduleCalendarUseCaseProvider.get(), getReservationEventTemplateUseCaseProvider.get(), getSportsEventTemplateUseCaseProvider.get(), scheduleWritePreferenceProvider.get(), scheduleWriteSchemeEntryLatchProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static entry point for components that hold Dagger providers. It forwards all seventeen
   * arguments unchanged to the constructor and adds no checks, so the resulting factory's
   * behaviour depends only on those providers.
   */
  public static GetScheduleDataUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CategoryColorRepository> categoryColorRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetCalendarUseCase> getCalendarUseCaseProvider,
      Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider,
      Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider,
      Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider,
      Provider<CorrectRepeatEndDateUseCase> correctRepeatEndDateUseCaseProvider,
      Provider<CreateEventDataFromUrlSchemeDataUseCase> createEventDataFromUrlSchemeDataUseCaseProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarUseCaseProvider,
      Provider<GetReservationEventTemplateUseCase> getReservationEventTemplateUseCaseProvider,
      Provider<GetSportsEventTemplateUseCase> getSportsEventTemplateUseCaseProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<ScheduleWriteSchemeEntryLatch> scheduleWriteSchemeEntryLatchProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetScheduleDataUseCase_Factory(scheduleRepositoryProvider, categoryColorRepositoryProvider, calendarRepositoryProvider, getCalendarUseCaseProvider, getSortedReminderDataListUseCaseProvider, getScheduleAuthorityUseCaseProvider, getCalendarReminderSetsUseCaseProvider, adjustedSelectedDateTimeUseCaseProvider, correctRepeatEndDateUseCaseProvider, createEventDataFromUrlSchemeDataUseCaseProvider, getPlaceResourceUseCaseProvider, getDefaultScheduleCalendarUseCaseProvider, getReservationEventTemplateUseCaseProvider, getSportsEventTemplateUseCaseProvider, scheduleWritePreferenceProvider, scheduleWriteSchemeEntryLatchProvider, coroutineDispatcherProvider);
  }

  /**
   * Entry point for javax.inject.Provider values. Each of the seventeen is wrapped with
   * Providers.asDaggerProvider, in the same position, before it reaches the constructor, so
   * afterwards the factory is used exactly like one made by create.
   */
  public static GetScheduleDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<CategoryColorRepository> categoryColorRepositoryProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<GetCalendarUseCase> getCalendarUseCaseProvider,
      javax.inject.Provider<GetSortedReminderDataListUseCase> getSortedReminderDataListUseCaseProvider,
      javax.inject.Provider<GetScheduleAuthorityUseCase> getScheduleAuthorityUseCaseProvider,
      javax.inject.Provider<GetCalendarReminderSetsUseCase> getCalendarReminderSetsUseCaseProvider,
      javax.inject.Provider<AdjustedSelectedDateTimeUseCase> adjustedSelectedDateTimeUseCaseProvider,
      javax.inject.Provider<CorrectRepeatEndDateUseCase> correctRepeatEndDateUseCaseProvider,
      javax.inject.Provider<CreateEventDataFromUrlSchemeDataUseCase> createEventDataFromUrlSchemeDataUseCaseProvider,
      javax.inject.Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      javax.inject.Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarUseCaseProvider,
      javax.inject.Provider<GetReservationEventTemplateUseCase> getReservationEventTemplateUseCaseProvider,
      javax.inject.Provider<GetSportsEventTemplateUseCase> getSportsEventTemplateUseCaseProvider,
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      javax.inject.Provider<ScheduleWriteSchemeEntryLatch> scheduleWriteSchemeEntryLatchProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // The wrapping happens once, when the factory is created, not on each get() call.
    return new GetScheduleDataUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(categoryColorRepositoryProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(getCalendarUseCaseProvider), Providers.asDaggerProvider(getSortedReminderDataListUseCaseProvider), Providers.asDaggerProvider(getScheduleAuthorityUseCaseProvider), Providers.asDaggerProvider(getCalendarReminderSetsUseCaseProvider), Providers.asDaggerProvider(adjustedSelectedDateTimeUseCaseProvider), Providers.asDaggerProvider(correctRepeatEndDateUseCaseProvider), Providers.asDaggerProvider(createEventDataFromUrlSchemeDataUseCaseProvider), Providers.asDaggerProvider(getPlaceResourceUseCaseProvider), Providers.asDaggerProvider(getDefaultScheduleCalendarUseCaseProvider), Providers.asDaggerProvider(getReservationEventTemplateUseCaseProvider), Providers.asDaggerProvider(getSportsEventTemplateUseCaseProvider), Providers.asDaggerProvider(scheduleWritePreferenceProvider), Providers.asDaggerProvider(scheduleWriteSchemeEntryLatchProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  /**
   * Constructs the use case from resolved values, skipping providers entirely; get() also goes
   * through here. Any change to GetScheduleDataUseCase's constructor, such as an eighteenth
   * dependency, has to be mirrored in this signature, the factory constructor, the fields, create,
   * createWithJavaxProviders and get().
   */
  public static GetScheduleDataUseCase newInstance(ScheduleRepository scheduleRepository,
      CategoryColorRepository categoryColorRepository, CalendarRepository calendarRepository,
      GetCalendarUseCase getCalendarUseCase,
      GetSortedReminderDataListUseCase getSortedReminderDataListUseCase,
      GetScheduleAuthorityUseCase getScheduleAuthorityUseCase,
      GetCalendarReminderSetsUseCase getCalendarReminderSetsUseCase,
      AdjustedSelectedDateTimeUseCase adjustedSelectedDateTimeUseCase,
      CorrectRepeatEndDateUseCase correctRepeatEndDateUseCase,
      CreateEventDataFromUrlSchemeDataUseCase createEventDataFromUrlSchemeDataUseCase,
      GetPlaceResourceUseCase getPlaceResourceUseCase,
      GetDefaultScheduleCalendarUseCase getDefaultScheduleCalendarUseCase,
      GetReservationEventTemplateUseCase getReservationEventTemplateUseCase,
      GetSportsEventTemplateUseCase getSportsEventTemplateUseCase,
      ScheduleWritePreference scheduleWritePreference,
      ScheduleWriteSchemeEntryLatch scheduleWriteSchemeEntryLatch,
      CoroutineDispatcher coroutineDispatcher) {
    // No null checks or defaults are applied; each argument goes straight to the constructor in
    // the order received.
    return new GetScheduleDataUseCase(scheduleRepository, categoryColorRepository, calendarRepository, getCalendarUseCase, getSortedReminderDataListUseCase, getScheduleAuthorityUseCase, getCalendarReminderSetsUseCase, adjustedSelectedDateTimeUseCase, correctRepeatEndDateUseCase, createEventDataFromUrlSchemeDataUseCase, getPlaceResourceUseCase, getDefaultScheduleCalendarUseCase, getReservationEventTemplateUseCase, getSportsEventTemplateUseCase, scheduleWritePreference, scheduleWriteSchemeEntryLatch, coroutineDispatcher);
  }
}
