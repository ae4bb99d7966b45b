/*
 * Fills a DrawerFragment's injected fields from two providers. injectMembers first calls get() on
 * the settings provider and hands that value to BaseFragment_MembersInjector.injectSettings for
 * the base-class field. It then calls get() on the navigator provider and assigns
 * calendarNavigator through injectCalendarNavigator. Every injectMembers call asks both providers
 * again, so whether instances repeat depends on how those bindings are scoped.
 */
package com.nhn.android.calendar.feature.main.drawer.ui;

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
public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> navigatorProvider;

  public DrawerFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> navigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DrawerFragment> create(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> navigatorProvider) {
    return new DrawerFragment_MembersInjector(settingsProvider, navigatorProvider);
  }

  /**
   * Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
   * before it reaches the same constructor.
   */
  public static MembersInjector<DrawerFragment> create(javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> navigatorProvider) {
    return new DrawerFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(navigatorProvider));
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.drawer.ui.DrawerFragment.calendarNavigator")
  public static void injectCalendarNavigator(DrawerFragment instance,
      CalendarNavigator calendarNavigator) {
    // This is a direct field write, so calendarNavigator must stay visible from this package; the
    // annotation above names the field it targets.
    instance.calendarNavigator = calendarNavigator;
  }
}
