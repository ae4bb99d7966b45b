/*
 * Fills the two injected fields of CalendarParticipateDialogFragment, settings and
 * calendarNavigator, from providers captured at construction. injectMembers takes one value from
 * each provider per call and passes it to a static setter that writes the field directly, so both
 * fields must be reachable from this package. The two factory methods differ only in the provider
 * type they accept: the javax variant wraps each provider with Providers.asDaggerProvider before
 * storing it.
 */
package com.nhn.android.calendar.feature.calendar.dialog.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarParticipateDialogFragment_MembersInjector implements MembersInjector<CalendarParticipateDialogFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public CalendarParticipateDialogFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<CalendarParticipateDialogFragment> create(
      Provider<Settings> settingsProvider, Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new CalendarParticipateDialogFragment_MembersInjector(settingsProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<CalendarParticipateDialogFragment> createWithJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new CalendarParticipateDialogFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(CalendarParticipateDialogFragment instance) {
    // Each call asks both providers again, and settings is assigned before calendarNavigator.
    injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  /**
   * Static so a caller holding a ready value can set the field without a provider; the annotation
   * records the exact field this writes.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.calendar.dialog.ui.CalendarParticipateDialogFragment.settings")
  public static void injectSettings(CalendarParticipateDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.calendar.dialog.ui.CalendarParticipateDialogFragment.calendarNavigator")
  public static void injectCalendarNavigator(CalendarParticipateDialogFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
