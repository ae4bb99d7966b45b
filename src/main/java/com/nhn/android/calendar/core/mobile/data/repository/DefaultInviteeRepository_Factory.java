/*
 * Supplies DefaultInviteeRepository, whose constructor takes eight collaborators: DAOs for
 * invitees, calendars, events and reject reasons, BO objects for external accounts, schedules and
 * calendars, and a Synchronizer. The factory keeps one provider per collaborator, resolves all of
 * them each time get() is called, and passes them by position to newInstance. Both static builders
 * produce a factory with the same fields; the javax one first adapts each provider with
 * Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO;
import com.nhn.android.calendar.core.mobile.database.reject.dao.RejectReasonDAO;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInviteeRepository_Factory implements Factory<DefaultInviteeRepository> {
  private final Provider<InviteeDAO> inviteeDaoProvider;

  private final Provider<CalendarDAO> calendarDaoProvider;

  private final Provider<ExternalAccountBO> externalAccountBoProvider;

  private final Provider<EventDAO> eventDaoProvider;

  private final Provider<ScheduleBO> scheduleBoProvider;

  private final Provider<RejectReasonDAO> rejectReasonDaoProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarBO> calendarBoProvider;

  /**
   * This parameter order is repeated in create, createFromJavax, newInstance and the repository
   * constructor call, so a change to it has to be made in all of them.
   */
  public DefaultInviteeRepository_Factory(Provider<InviteeDAO> inviteeDaoProvider,
      Provider<CalendarDAO> calendarDaoProvider,
      Provider<ExternalAccountBO> externalAccountBoProvider, Provider<EventDAO> eventDaoProvider,
      Provider<ScheduleBO> scheduleBoProvider, Provider<RejectReasonDAO> rejectReasonDaoProvider,
      Provider<Synchronizer> synchronizerProvider, Provider<CalendarBO> calendarBoProvider) {
    // No null checks are made here; a null provider is only noticed when get() dereferences it and
    // throws NullPointerException.
    this.inviteeDaoProvider = inviteeDaoProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.externalAccountBoProvider = externalAccountBoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.scheduleBoProvider = scheduleBoProvider;
    this.rejectReasonDaoProvider = rejectReasonDaoProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.calendarBoProvider = calendarBoProvider;
  }

  @Override
  public DefaultInviteeRepository get() {
    // The eight providers are queried left to right in constructor-parameter order, so any work
    // done to create those dependencies happens in that order. If one provider throws, the later
    // ones are not called and no repository is built.
    return newInstance(inviteeDaoProvider.get(), calendarDaoProvider.get(), externalAccountBoProvider.get(), eventDaoProvider.get(), scheduleBoProvider.get(), rejectReasonDaoProvider.get(), synchronizerProvider.get(), calendarBoProvider.get());
  }

  public static DefaultInviteeRepository_Factory create(
      Provider<InviteeDAO> inviteeDaoProvider, Provider<CalendarDAO> calendarDaoProvider,
      Provider<ExternalAccountBO> externalAccountBoProvider, Provider<EventDAO> eventDaoProvider,
      Provider<ScheduleBO> scheduleBoProvider, Provider<RejectReasonDAO> rejectReasonDaoProvider,
      Provider<Synchronizer> synchronizerProvider, Provider<CalendarBO> calendarBoProvider) {
    return new DefaultInviteeRepository_Factory(inviteeDaoProvider, calendarDaoProvider, externalAccountBoProvider, eventDaoProvider, scheduleBoProvider, rejectReasonDaoProvider, synchronizerProvider, calendarBoProvider);
  }

  /**
   * Lets the factory be built from javax.inject providers by wrapping each one, so the stored
   * fields are Dagger providers whichever entry point was used.
   */
  public static DefaultInviteeRepository_Factory createFromJavax(
      javax.inject.Provider<InviteeDAO> inviteeDaoProvider,
      javax.inject.Provider<CalendarDAO> calendarDaoProvider,
      javax.inject.Provider<ExternalAccountBO> externalAccountBoProvider,
      javax.inject.Provider<EventDAO> eventDaoProvider,
      javax.inject.Provider<ScheduleBO> scheduleBoProvider,
      javax.inject.Provider<RejectReasonDAO> rejectReasonDaoProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarBO> calendarBoProvider) {
    return new DefaultInviteeRepository_Factory(Providers.asDaggerProvider(inviteeDaoProvider), Providers.asDaggerProvider(calendarDaoProvider), Providers.asDaggerProvider(externalAccountBoProvider), Providers.asDaggerProvider(eventDaoProvider), Providers.asDaggerProvider(scheduleBoProvider), Providers.asDaggerProvider(rejectReasonDaoProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calendarBoProvider));
  }

  /**
   * Skips the providers entirely, for a caller that already holds all eight collaborators.
   */
  public static DefaultInviteeRepository newInstance(InviteeDAO inviteeDao,
      CalendarDAO calendarDao, ExternalAccountBO externalAccountBo, EventDAO eventDao,
      ScheduleBO scheduleBo, RejectReasonDAO rejectReasonDao, Synchronizer synchronizer,
      CalendarBO calendarBo) {
    return new DefaultInviteeRepository(inviteeDao, calendarDao, externalAccountBo, eventDao, scheduleBo, rejectReasonDao, synchronizer, calendarBo);
  }
}
