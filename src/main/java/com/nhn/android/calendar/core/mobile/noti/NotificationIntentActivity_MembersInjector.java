/*
 * Fills the calendarNavigator field of a NotificationIntentActivity. injectMembers takes one value
 * from the provider stored at construction and passes it to the static setter, which assigns the
 * field directly, so the field must stay visible within this package. Both factory methods yield
 * the same injector, one from a Dagger provider and one from a javax provider.
 */
package com.nhn.android.calendar.core.mobile.noti;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationIntentActivity_MembersInjector implements MembersInjector<NotificationIntentActivity> {
  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public NotificationIntentActivity_MembersInjector(
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<NotificationIntentActivity> create(
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new NotificationIntentActivity_MembersInjector(calendarNavigatorProvider);
  }

  /**
   * Converts the javax provider with Providers.asDaggerProvider before building the injector.
   */
  public static MembersInjector<NotificationIntentActivity> createFromJavax(
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new NotificationIntentActivity_MembersInjector(Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(NotificationIntentActivity instance) {
    // Calls get() on every injection, so whether instances are shared depends on the binding's
    // scope.
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.core.mobile.noti.NotificationIntentActivity.calendarNavigator")
  public static void injectCalendarNavigator(NotificationIntentActivity instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
