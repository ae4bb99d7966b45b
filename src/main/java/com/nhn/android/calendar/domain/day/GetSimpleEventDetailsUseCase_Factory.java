/*
 * Supplies GetSimpleEventDetailsUseCase with schedule, invitee and calendar repositories, a place
 * resource use case and a coroutine dispatcher. The providers are stored when the factory is
 * created and read only when get is called, which passes one value from each to newInstance and so
 * to the constructor. The same five dependencies in the same order appear in the constructor,
 * create, createFromJavaxProviders, get and newInstance, so adding or reordering one means
 * changing all five places.
 */
package com.nhn.android.calendar.domain.day;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository;
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier applies only to the CoroutineDispatcher parameter; the other four
 * dependencies are requested unqualified.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetSimpleEventDetailsUseCase_Factory implements Factory<GetSimpleEventDetailsUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<InviteeRepository> inviteeRepositoryProvider;

  private final Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Kept as a provider like the rest, so the dispatcher is looked up at get time rather than when
   * the factory is created.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSimpleEventDetailsUseCase_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.inviteeRepositoryProvider = inviteeRepositoryProvider;
    this.getPlaceResourceUseCaseProvider = getPlaceResourceUseCaseProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the schedule, invitee, place and calendar dependencies and then the dispatcher, once
   * each per call, and returns a new use case; a provider that throws stops construction.
   */
  @Override
  public GetSimpleEventDetailsUseCase get() {
    return newInstance(scheduleRepositoryProvider.get(), inviteeRepositoryProvider.get(), getPlaceResourceUseCaseProvider.get(), calendarRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSimpleEventDetailsUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSimpleEventDetailsUseCase_Factory(scheduleRepositoryProvider, inviteeRepositoryProvider, getPlaceResourceUseCaseProvider, calendarRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider and otherwise matches create.
   */
  public static GetSimpleEventDetailsUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<InviteeRepository> inviteeRepositoryProvider,
      javax.inject.Provider<GetPlaceResourceUseCase> getPlaceResourceUseCaseProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSimpleEventDetailsUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(inviteeRepositoryProvider), Providers.asDaggerProvider(getPlaceResourceUseCaseProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Lets code that already holds the five values build the use case without providers; get relies
   * on it too.
   */
  public static GetSimpleEventDetailsUseCase newInstance(ScheduleRepository scheduleRepository,
      InviteeRepository inviteeRepository, GetPlaceResourceUseCase getPlaceResourceUseCase,
      CalendarRepository calendarRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSimpleEventDetailsUseCase(scheduleRepository, inviteeRepository, getPlaceResourceUseCase, calendarRepository, ioDispatcher);
  }
}
