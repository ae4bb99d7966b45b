/*
 * Dagger members injector that fills the injected fields of ScheduleDetailActivity. It holds
 * providers for a Synchronizer and a CalendarNavigator, and injectMembers takes one value from
 * each. The Synchronizer is assigned through BaseActivity's injector because that field belongs to
 * the superclass, and the navigator through injectCalendarNavigator. The two create variants
 * differ only in the provider type they accept.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public ScheduleDetailActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new ScheduleDetailActivity_MembersInjector(synchronizerProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<ScheduleDetailActivity> createWithJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type before construction.
    return new ScheduleDetailActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    // The inherited field is set first, then the activity's own field.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  /**
   * Writes the package-visible calendarNavigator field directly, which works because this injector
   * sits in the activity's package.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity.calendarNavigator")
  public static void injectCalendarNavigator(ScheduleDetailActivity instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
