/*
 * Fills the two injected fields of a CalendarNotificationReceiver, settings and calendarNavigator,
 * from providers captured at construction. injectMembers pulls one value from each provider,
 * settings first, and hands it to a static setter that assigns the field directly, so those fields
 * must stay visible within this package. The two factory methods differ only in whether they take
 * Dagger or javax providers.
 */
package com.nhn.android.calendar.core.mobile.noti;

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
public final class CalendarNotificationReceiver_MembersInjector implements MembersInjector<CalendarNotificationReceiver> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public CalendarNotificationReceiver_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<CalendarNotificationReceiver> create(
      Provider<Settings> settingsProvider, Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new CalendarNotificationReceiver_MembersInjector(settingsProvider, calendarNavigatorProvider);
  }

  /**
   * Adapts the javax providers to Dagger ones, so both factory paths build the same injector.
   */
  public static MembersInjector<CalendarNotificationReceiver> createFromJavax(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new CalendarNotificationReceiver_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  /**
   * Calls get() on each provider for every injection, so whether the receiver sees a shared or a
   * fresh instance depends on how each binding is scoped elsewhere.
   */
  @Override
  public void injectMembers(CalendarNotificationReceiver instance) {
    injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver.settings")
  public static void injectSettings(CalendarNotificationReceiver instance, Settings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver.calendarNavigator")
  public static void injectCalendarNavigator(CalendarNotificationReceiver instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
