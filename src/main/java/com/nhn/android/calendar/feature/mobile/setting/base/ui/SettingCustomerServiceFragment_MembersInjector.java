/*
 * Dagger member injector for SettingCustomerServiceFragment. It first sets the Settings field
 * inherited from BaseFragment, then the fragment's own calendarNavigator, and takes each value
 * from its provider at the moment of injection.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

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
public final class SettingCustomerServiceFragment_MembersInjector implements MembersInjector<SettingCustomerServiceFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call asks them again.
   */
  public SettingCustomerServiceFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<SettingCustomerServiceFragment> create(
      Provider<Settings> settingsProvider, Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new SettingCustomerServiceFragment_MembersInjector(settingsProvider, calendarNavigatorProvider);
  }

  /**
   * Same as create, but takes javax.inject providers and wraps each one as a Dagger provider
   * first.
   */
  public static MembersInjector<SettingCustomerServiceFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new SettingCustomerServiceFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  /**
   * Sets the base-class Settings field before the subclass field. If a provider throws, the later
   * field stays unset.
   */
  @Override
  public void injectMembers(SettingCustomerServiceFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so calendarNavigator must stay non-private in
   * SettingCustomerServiceFragment. The annotation names that field for Dagger.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingCustomerServiceFragment.calendarNavigator")
  public static void injectCalendarNavigator(SettingCustomerServiceFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }
}
