/*
 * Supplies DefaultScheduleRepository instances to a Dagger graph by holding one provider per
 * dependency and resolving them only when an instance is requested. The graph builds the factory
 * through create, or through createFromJavax when its providers are javax.inject ones. It then
 * calls get, which pulls one value from each of the fifteen providers and hands them to
 * newInstance. newInstance is the only place that calls the repository constructor. A change to
 * that constructor's parameters must therefore be mirrored in the fields, both static creators,
 * get and newInstance together.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.domain.anniversary.AnniversaryLoader;
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO;
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty ScopeMetadata records that the repository type carries no scope annotation, so this
 * factory builds a new repository on every get(). The two names in QualifierMetadata are
 * qualifiers on some of the repository's inputs. A binding offered for such an input must carry
 * the same qualifier, or the graph will not match it to that input.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class DefaultScheduleRepository_Factory implements Factory<DefaultScheduleRepository> {
  // Each field holds one dependency's provider, unresolved. Nothing such as a DAO, the
  // synchronizer or the CalDAV client is created or fetched when the factory is built, only when
  // get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<ScheduleBO> scheduleBOProvider;

  private final Provider<RepeatExceptionBO> repeatExceptionBOProvider;

  private final Provider<ChangeLogBO> changeLogBOProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<EventDAO> eventDAOProvider;

  private final Provider<EventDetailDAO> eventDetailDAOProvider;

  private final Provider<MonthResourceCache> monthResourceCacheProvider;

  private final Provider<AnniversaryLoader> anniversaryLoaderProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalDavApiClient> calDavApiClientProvider;

  private final Provider<CalendarDAO> calendarDAOProvider;

  private final Provider<CalendarMemberDAO> calendarMemberDAOProvider;

  private final Provider<RepeatExceptionDAO> repeatExceptionDAOProvider;

  // Stores the providers exactly as given, without null checks and without calling any of them. A
  // provider that would fail therefore fails later, inside get(), rather than here.
  public DefaultScheduleRepository_Factory(Provider<Context> contextProvider,
      Provider<ScheduleBO> scheduleBOProvider,
      Provider<RepeatExceptionBO> repeatExceptionBOProvider,
      Provider<ChangeLogBO> changeLogBOProvider, Provider<FileRepository> fileRepositoryProvider,
      Provider<EventDAO> eventDAOProvider, Provider<EventDetailDAO> eventDetailDAOProvider,
      Provider<MonthResourceCache> monthResourceCacheProvider,
      Provider<AnniversaryLoader> anniversaryLoaderProvider,
      Provider<HabitRepository> habitRepositoryProvider, Provider<Synchronizer> synchronizerProvider,
      Provider<CalDavApiClient> calDavApiClientProvider, Provider<CalendarDAO> calendarDAOProvider,
      Provider<CalendarMemberDAO> calendarMemberDAOProvider,
      Provider<RepeatExceptionDAO> repeatExceptionDAOProvider) {
    this.contextProvider = contextProvider;
    this.scheduleBOProvider = scheduleBOProvider;
    this.repeatExceptionBOProvider = repeatExceptionBOProvider;
    this.changeLogBOProvider = changeLogBOProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.eventDAOProvider = eventDAOProvider;
    this.eventDetailDAOProvider = eventDetailDAOProvider;
    this.monthResourceCacheProvider = monthResourceCacheProvider;
    this.anniversaryLoaderProvider = anniversaryLoaderProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.calDavApiClientProvider = calDavApiClientProvider;
    this.calendarDAOProvider = calendarDAOProvider;
    this.calendarMemberDAOProvider = calendarMemberDAOProvider;
    this.repeatExceptionDAOProvider = repeatExceptionDAOProvider;
  }

  // Resolves the providers left to right in parameter order, from the context first to the
  // repeat-exception DAO last. If one provider throws, the providers before it have already been
  // invoked and no repository is built. Each call asks every provider again, so whether
  // dependencies are shared or fresh across repositories is decided by how each one was bound.
  @Override
  public DefaultScheduleRepository get() {
    return newInstance(contextProvider.get(), scheduleBOProvider.get(), repeatExceptionBOProvider.get(), changeLogBOProvider.get(), fileRepositoryProvider.get(), eventDAOProvider.get(), eventDetailDAOProvider.get(), monthResourceCacheProvider.get(), anniversaryLoaderProvider.get(), habitRepositoryProvider.get(), synchronizerProvider.get(), calDavApiClientProvider.get(), calendarDAOProvider.get(), calendarMemberDAOProvider.get(), repeatExceptionDAOProvider.get());
  }

  // Static entry point that makes the factory from Dagger providers. It only forwards to the
  // constructor with the same fifteen parameters in the same order.
  public static DefaultScheduleRepository_Factory create(Provider<Context> contextProvider,
      Provider<ScheduleBO> scheduleBOProvider,
      Provider<RepeatExceptionBO> repeatExceptionBOProvider,
      Provider<ChangeLogBO> changeLogBOProvider, Provider<FileRepository> fileRepositoryProvider,
      Provider<EventDAO> eventDAOProvider, Provider<EventDetailDAO> eventDetailDAOProvider,
      Provider<MonthResourceCache> monthResourceCacheProvider,
      Provider<AnniversaryLoader> anniversaryLoaderProvider,
      Provider<HabitRepository> habitRepositoryProvider, Provider<Synchronizer> synchronizerProvider,
      Provider<CalDavApiClient> calDavApiClientProvider, Provider<CalendarDAO> calendarDAOProvider,
      Provider<CalendarMemberDAO> calendarMemberDAOProvider,
      Provider<RepeatExceptionDAO> repeatExceptionDAOProvider) {
    return new DefaultScheduleRepository_Factory(contextProvider, scheduleBOProvider, repeatExceptionBOProvider, changeLogBOProvider, fileRepositoryProvider, eventDAOProvider, eventDetailDAOProvider, monthResourceCacheProvider, anniversaryLoaderProvider, habitRepositoryProvider, synchronizerProvider, calDavApiClientProvider, calendarDAOProvider, calendarMemberDAOProvider, repeatExceptionDAOProvider);
  }

  // Variant for callers that hold javax.inject.Provider values. Each one is wrapped with
  // Providers.asDaggerProvider before it reaches the constructor, so the fields always hold the
  // Dagger Provider type whichever kind came in.
  public static DefaultScheduleRepository_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScheduleBO> scheduleBOProvider,
      javax.inject.Provider<RepeatExceptionBO> repeatExceptionBOProvider,
      javax.inject.Provider<ChangeLogBO> changeLogBOProvider,
      javax.inject.Provider<FileRepository> fileRepositoryProvider,
      javax.inject.Provider<EventDAO> eventDAOProvider,
      javax.inject.Provider<EventDetailDAO> eventDetailDAOProvider,
      javax.inject.Provider<MonthResourceCache> monthResourceCacheProvider,
      javax.inject.Provider<AnniversaryLoader> anniversaryLoaderProvider,
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalDavApiClient> calDavApiClientProvider,
      javax.inject.Provider<CalendarDAO> calendarDAOProvider,
      javax.inject.Provider<CalendarMemberDAO> calendarMemberDAOProvider,
      javax.inject.Provider<RepeatExceptionDAO> repeatExceptionDAOProvider) {
    return new DefaultScheduleRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(scheduleBOProvider), Providers.asDaggerProvider(repeatExceptionBOProvider), Providers.asDaggerProvider(changeLogBOProvider), Providers.asDaggerProvider(fileRepositoryProvider), Providers.asDaggerProvider(eventDAOProvider), Providers.asDaggerProvider(eventDetailDAOProvider), Providers.asDaggerProvider(monthResourceCacheProvider), Providers.asDaggerProvider(anniversaryLoaderProvider), Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calDavApiClientProvider), Providers.asDaggerProvider(calendarDAOProvider), Providers.asDaggerProvider(calendarMemberDAOProvider), Providers.asDaggerProvider(repeatExceptionDAOProvider));
  }

  // Builds the repository straight from already-resolved dependencies, with no providers involved.
  // get() funnels through here, and callers can also invoke it directly to assemble a repository
  // by hand, passing each argument in the constructor's order.
  public static DefaultScheduleRepository newInstance(Context context, ScheduleBO scheduleBO,
      RepeatExceptionBO repeatExceptionBO, ChangeLogBO changeLogBO,
      FileRepository fileRepository, EventDAO eventDAO, EventDetailDAO eventDetailDAO,
      MonthResourceCache monthResourceCache, AnniversaryLoader anniversaryLoader,
      HabitRepository habitRepository, Synchronizer synchronizer,
      CalDavApiClient calDavApiClient, CalendarDAO calendarDAO, CalendarMemberDAO calendarMemberDAO,
      RepeatExceptionDAO repeatExceptionDAO) {
    // All fifteen arguments pass through unchanged and in order. Any validation of them belongs to
    // the repository constructor.
    return new DefaultScheduleRepository(context, scheduleBO, repeatExceptionBO, changeLogBO, fileRepository, eventDAO, eventDetailDAO, monthResourceCache, anniversaryLoader, habitRepository, synchronizer, calDavApiClient, calendarDAO, calendarMemberDAO, repeatExceptionDAO);
  }
}
