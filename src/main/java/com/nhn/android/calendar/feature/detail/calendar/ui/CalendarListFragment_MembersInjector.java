/*
 * Fills the injected fields of a CalendarListFragment from two providers held since construction.
 * injectMembers fetches a Settings and a ScheduleWritePreference and writes them in. Settings goes
 * through the base fragment's injector, and ScheduleWritePreference goes directly into the
 * scheduleWritePreference field. create and createFromJavaxProviders build the injector, and the
 * latter first converts javax.inject providers to Dagger ones.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui;

import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarListFragment_MembersInjector implements MembersInjector<CalendarListFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  public CalendarListFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider) {
    this.settingsProvider = settingsProvider;
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
  }

  @Override
  public void injectMembers(CalendarListFragment instance) {
    // Settings belongs to the base fragment and is injected by its injector
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    // Runs after the base-class field, so superclass members are in place first. Each provider is
    // queried per call, so a second injectMembers call fetches and assigns the values again.
    injectScheduleWritePreference(instance, scheduleWritePreferenceProvider.get());
  }

  public static MembersInjector<CalendarListFragment> create(Provider<Settings> settingsProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider) {
    return new CalendarListFragment_MembersInjector(settingsProvider, scheduleWritePreferenceProvider);
  }

  public static MembersInjector<CalendarListFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider) {
    return new CalendarListFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(scheduleWritePreferenceProvider));
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.detail.calendar.ui.CalendarListFragment.scheduleWritePreference")
  public static void injectScheduleWritePreference(CalendarListFragment instance,
      ScheduleWritePreference scheduleWritePreference) {
    // This is a plain field assignment, so the field must be non-private and reachable from this
    // package. A null argument is simply stored as null.
    instance.scheduleWritePreference = scheduleWritePreference;
  }
}
