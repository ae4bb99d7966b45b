/*
 * Fills TimetablePickerFragment's injected fields from two providers: the Settings field declared
 * on BaseFragment and the fragment's own calendarNavigator. Instances come from create, or from
 * createWithJavaxProviders, which adapts javax.inject providers to Dagger's. Each injectMembers
 * call asks both providers afresh, so the providers alone decide whether values are shared.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui.picker;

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
public final class TimetablePickerFragment_MembersInjector implements MembersInjector<TimetablePickerFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public TimetablePickerFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<TimetablePickerFragment> create(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new TimetablePickerFragment_MembersInjector(settingsProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<TimetablePickerFragment> createWithJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new TimetablePickerFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(TimetablePickerFragment instance) {
    // Fills the base-class field first, then the subclass field; each get happens here, not at
    // construction.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  /**
   * Static so the component can set the field directly; the annotation records the target field's
   * full name.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.timetable.ui.picker.TimetablePickerFragment.calendarNavigator")
  public static void injectCalendarNavigator(TimetablePickerFragment instance,
      CalendarNavigator calendarNavigator) {
    // This is a direct field write, so calendarNavigator must stay non-private within this
    // package.
    instance.calendarNavigator = calendarNavigator;
  }
}
