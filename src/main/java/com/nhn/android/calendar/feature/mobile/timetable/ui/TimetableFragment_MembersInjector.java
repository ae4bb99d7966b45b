/*
 * Injects a TimetableFragment's dependencies from two providers. The Settings value goes through
 * the base fragment's injector, and the CalendarNavigator is written straight into the fragment's
 * calendarNavigator field. create takes Dagger providers, while createFromJavax wraps javax.inject
 * providers first; both yield the same injector. The providers are kept for the injector's
 * lifetime and queried once per injectMembers call.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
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
public final class TimetableFragment_MembersInjector implements MembersInjector<TimetableFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public TimetableFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<TimetableFragment> create(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new TimetableFragment_MembersInjector(settingsProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<TimetableFragment> createFromJavax(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new TimetableFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(TimetableFragment instance) {
    // The inherited field is filled before the subclass field, the order Dagger uses for members
    // declared up a class hierarchy.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  /**
   * Direct assignment requires TimetableFragment.calendarNavigator to be non-private.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableFragment.calendarNavigator")
  public static void injectCalendarNavigator(TimetableFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
