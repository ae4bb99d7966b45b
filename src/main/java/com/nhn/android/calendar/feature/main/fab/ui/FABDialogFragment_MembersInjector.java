/*
 * Fills the calendarNavigator field of a FABDialogFragment from a provider. injectMembers takes a
 * navigator from the provider on each call and passes it to the static injectCalendarNavigator,
 * which assigns the field. The static method can also be called on its own, without an injector
 * instance.
 */
package com.nhn.android.calendar.feature.main.fab.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FABDialogFragment_MembersInjector implements MembersInjector<FABDialogFragment> {
  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public FABDialogFragment_MembersInjector(Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<FABDialogFragment> create(
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new FABDialogFragment_MembersInjector(calendarNavigatorProvider);
  }

  public static MembersInjector<FABDialogFragment> createFromJavaxProviders(
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    // Adapts a javax provider to Dagger's type, so both factory methods build the same injector.
    return new FABDialogFragment_MembersInjector(Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(FABDialogFragment instance) {
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.fab.ui.FABDialogFragment.calendarNavigator")
  public static void injectCalendarNavigator(FABDialogFragment instance,
      CalendarNavigator calendarNavigator) {
    // A direct field write, so the field must not be private and must be visible from this
    // package.
    instance.calendarNavigator = calendarNavigator;
  }
}
