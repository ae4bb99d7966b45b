/*
 * Builds SetRemembersLastUsedCalendarUseCase objects for Dagger from a schedule-write preference
 * provider and a dispatcher provider; no repository is involved. A factory from create or
 * createFromJavaxProviders holds the two providers. Each get() reads both and calls newInstance,
 * which calls the use case constructor, so every call returns a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped. The dispatcher dependency is qualified with IoDispatcher, and the
 * preference uses an unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SetRemembersLastUsedCalendarUseCase_Factory implements Factory<SetRemembersLastUsedCalendarUseCase> {
  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetRemembersLastUsedCalendarUseCase_Factory(
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetRemembersLastUsedCalendarUseCase get() {
    // The preference is read before the dispatcher on every call, in the constructor's parameter
    // order.
    return newInstance(scheduleWritePreferenceProvider.get(), ioDispatcherProvider.get());
  }

  public static SetRemembersLastUsedCalendarUseCase_Factory create(
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetRemembersLastUsedCalendarUseCase_Factory(scheduleWritePreferenceProvider, ioDispatcherProvider);
  }

  public static SetRemembersLastUsedCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Both javax.inject providers are converted with Providers.asDaggerProvider so that one
    // constructor serves both creators.
    return new SetRemembersLastUsedCalendarUseCase_Factory(Providers.asDaggerProvider(scheduleWritePreferenceProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SetRemembersLastUsedCalendarUseCase newInstance(
      ScheduleWritePreference scheduleWritePreference, CoroutineDispatcher ioDispatcher) {
    // This static entry point lets Dagger construct the use case from values it already holds.
    return new SetRemembersLastUsedCalendarUseCase(scheduleWritePreference, ioDispatcher);
  }
}
