/*
 * Dagger MembersInjector for AIScheduleWriteActivity. It holds one provider per injected
 * dependency, and on injectMembers it pulls a value from each provider and writes it into the
 * activity's fields. The synchronizer goes through BaseActivity's injector because that field
 * belongs to the base class. The other two fields are set by this class's static helpers.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.feature.mobile.ai.write.common.location.LocationStateHolder;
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
public final class AIScheduleWriteActivity_MembersInjector implements MembersInjector<AIScheduleWriteActivity> {
  /**
   * Providers are queried on each injectMembers call, not at construction, so whether a call gets
   * a new or a shared object depends on each provider's scope.
   */
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<LocationStateHolder> locationStateHolderProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public AIScheduleWriteActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<LocationStateHolder> locationStateHolderProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.locationStateHolderProvider = locationStateHolderProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<AIScheduleWriteActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<LocationStateHolder> locationStateHolderProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new AIScheduleWriteActivity_MembersInjector(synchronizerProvider, locationStateHolderProvider, calendarNavigatorProvider);
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type, so both kinds of provider produce the
   * same injector.
   */
  public static MembersInjector<AIScheduleWriteActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<LocationStateHolder> locationStateHolderProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new AIScheduleWriteActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(locationStateHolderProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(AIScheduleWriteActivity instance) {
    // The base-class field is filled first, then the fields declared on AIScheduleWriteActivity
    // itself.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectLocationStateHolder(instance, locationStateHolderProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, so locationStateHolder must stay visible to this package; the
   * annotation records the exact field it targets.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.ai.write.AIScheduleWriteActivity.locationStateHolder")
  public static void injectLocationStateHolder(AIScheduleWriteActivity instance,
      LocationStateHolder locationStateHolder) {
    instance.locationStateHolder = locationStateHolder;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.ai.write.AIScheduleWriteActivity.calendarNavigator")
  public static void injectCalendarNavigator(AIScheduleWriteActivity instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
