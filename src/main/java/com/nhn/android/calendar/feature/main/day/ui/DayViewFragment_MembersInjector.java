/*
 * Fills the four injected dependencies of a DayViewFragment from Dagger providers. The factory
 * methods build the injector from either Dagger or javax providers. injectMembers then takes one
 * value from each provider. It sets settings through BaseFragment_MembersInjector and the other
 * three through the static inject methods, which assign the fragment's fields directly.
 */
package com.nhn.android.calendar.feature.main.day.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator;
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState;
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
public final class DayViewFragment_MembersInjector implements MembersInjector<DayViewFragment> {
  /**
   * There is one provider per injected field. Whether get() returns a shared or a new instance
   * depends on how the binding is scoped, not on this class.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<MainDecorationState> mainDecorationStateProvider;

  private final Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider;

  public DayViewFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<MainDecorationState> mainDecorationStateProvider,
      Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.mainDecorationStateProvider = mainDecorationStateProvider;
    this.splashSymbolCoordinatorProvider = splashSymbolCoordinatorProvider;
  }

  /**
   * Wraps the given providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<DayViewFragment> create(
      Provider<Settings> settingsProvider, Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<MainDecorationState> mainDecorationStateProvider,
      Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    return new DayViewFragment_MembersInjector(settingsProvider, calendarNavigatorProvider, mainDecorationStateProvider, splashSymbolCoordinatorProvider);
  }

  /**
   * Adapts javax.inject providers into Dagger providers, so both kinds of provider build the same
   * injector.
   */
  public static MembersInjector<DayViewFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider,
      javax.inject.Provider<MainDecorationState> mainDecorationStateProvider,
      javax.inject.Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    return new DayViewFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider), Providers.asDaggerProvider(mainDecorationStateProvider), Providers.asDaggerProvider(splashSymbolCoordinatorProvider));
  }

  @Override
  public void injectMembers(DayViewFragment instance) {
    // Settings is a field declared on the BaseFragment superclass, so it is set through that
    // class's injector. The remaining fields belong to DayViewFragment itself. Every get() runs at
    // injection time, so a binding that fails to build throws from here.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
    injectMainDecorationState(instance, mainDecorationStateProvider.get());
    injectSplashSymbolCoordinator(instance, splashSymbolCoordinatorProvider.get());
  }

  /**
   * The annotation names the field that is written. The plain assignment needs that field to be
   * non-private and reachable from this package. The other two static inject methods follow the
   * same pattern for their fields.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.day.ui.DayViewFragment.calendarNavigator")
  public static void injectCalendarNavigator(DayViewFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.day.ui.DayViewFragment.mainDecorationState")
  public static void injectMainDecorationState(DayViewFragment instance,
      MainDecorationState mainDecorationState) {
    instance.mainDecorationState = mainDecorationState;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.day.ui.DayViewFragment.splashSymbolCoordinator")
  public static void injectSplashSymbolCoordinator(DayViewFragment instance,
      SplashSymbolCoordinator splashSymbolCoordinator) {
    instance.splashSymbolCoordinator = splashSymbolCoordinator;
  }
}
