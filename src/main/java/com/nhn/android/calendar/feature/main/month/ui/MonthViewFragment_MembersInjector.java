/*
 * Dagger members injector that fills a MonthViewFragment's injected fields from three providers.
 * injectMembers takes one value from each provider per call. Settings go through the base
 * fragment's injector, then the selected-calendar handler and the decoration state are assigned
 * directly, in that order. Two create factories accept either Dagger or javax.inject providers;
 * the latter are wrapped before construction.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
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
public final class MonthViewFragment_MembersInjector implements MembersInjector<MonthViewFragment> {
  /**
   * Providers are held, not values, so each injectMembers call asks them again and receives
   * whatever their scope supplies.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider;

  private final Provider<MainDecorationState> mainDecorationStateProvider;

  public MonthViewFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<MainDecorationState> mainDecorationStateProvider) {
    this.settingsProvider = settingsProvider;
    this.selectedCalendarHandlerProvider = selectedCalendarHandlerProvider;
    this.mainDecorationStateProvider = mainDecorationStateProvider;
  }

  public static MembersInjector<MonthViewFragment> create(Provider<Settings> settingsProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<MainDecorationState> mainDecorationStateProvider) {
    return new MonthViewFragment_MembersInjector(settingsProvider, selectedCalendarHandlerProvider, mainDecorationStateProvider);
  }

  /**
   * The javax.inject overload wraps each provider with Providers.asDaggerProvider and builds the
   * same injector.
   */
  public static MembersInjector<MonthViewFragment> create(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      javax.inject.Provider<MainDecorationState> mainDecorationStateProvider) {
    return new MonthViewFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider),
        Providers.asDaggerProvider(selectedCalendarHandlerProvider),
        Providers.asDaggerProvider(mainDecorationStateProvider));
  }

  /**
   * The settings field belongs to the base fragment, so it is set through that class's injector;
   * the two month-view fields are set by the static helpers below.
   */
  @Override
  public void injectMembers(MonthViewFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectSelectedCalendarHandler(instance, selectedCalendarHandlerProvider.get());
    injectMainDecorationState(instance, mainDecorationStateProvider.get());
  }

  /**
   * Static so callers can inject this one field alone; it writes the field directly with no
   * checks.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.month.ui.MonthViewFragment.selectedCalendarHandler")
  public static void injectSelectedCalendarHandler(MonthViewFragment instance,
      SelectedCalendarHandler selectedCalendarHandler) {
    instance.selectedCalendarHandler = selectedCalendarHandler;
  }

  /**
   * Writes the decoration state field directly, the same way as the handler setter above.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.month.ui.MonthViewFragment.mainDecorationState")
  public static void injectMainDecorationState(MonthViewFragment instance,
      MainDecorationState mainDecorationState) {
    instance.mainDecorationState = mainDecorationState;
  }
}
