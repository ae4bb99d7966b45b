/*
 * Fills CalendarListActivity's injected fields from two providers. The Synchronizer is set through
 * BaseActivity's injector, and the CalendarNavigator is written directly to the activity's
 * calendarNavigator field. create and createFromJavaxProviders only store the providers; values
 * are requested when injectMembers runs.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CalendarListActivity_MembersInjector implements MembersInjector<CalendarListActivity> {
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public CalendarListActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<CalendarListActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new CalendarListActivity_MembersInjector(synchronizerProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<CalendarListActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    // Both javax providers are adapted with Providers.asDaggerProvider before being stored, so
    // injectMembers treats both construction paths alike.
    return new CalendarListActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(CalendarListActivity instance) {
    // The base class's field is set first, then this activity's own field. Each provider is asked
    // once per injectMembers call.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.calendar.list.ui.CalendarListActivity.calendarNavigator")
  public static void injectCalendarNavigator(CalendarListActivity instance,
      CalendarNavigator calendarNavigator) {
    // A plain field write, so calendarNavigator must be visible from this package. Calling this
    // twice overwrites the earlier value.
    instance.calendarNavigator = calendarNavigator;
  }
}
