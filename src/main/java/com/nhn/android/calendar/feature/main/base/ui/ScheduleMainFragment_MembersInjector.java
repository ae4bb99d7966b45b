/*
 * Fills the dependency fields of a ScheduleMainFragment from five providers. A caller builds the
 * injector through create or createFromJavax, then calls injectMembers on a fragment instance.
 * Each call asks every provider for one value and writes it straight into the matching field of
 * that fragment. The Settings value goes through BaseFragment_MembersInjector, so the inherited
 * field is set by the base class's own injector. The four remaining fields use the static inject
 * methods here, which can also be called on their own with a ready value.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator;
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
public final class ScheduleMainFragment_MembersInjector implements MembersInjector<ScheduleMainFragment> {
  /**
   * The five providers are held for the injector's lifetime and queried again on every
   * injectMembers call, so whether two fragments share an instance depends only on what each
   * provider returns.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<SkinThemeStateReader> skinThemeStateReaderProvider;

  private final Provider<MainDecorationState> mainDecorationStateProvider;

  private final Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider;

  public ScheduleMainFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<MainDecorationState> mainDecorationStateProvider,
      Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.skinThemeStateReaderProvider = skinThemeStateReaderProvider;
    this.mainDecorationStateProvider = mainDecorationStateProvider;
    this.splashSymbolCoordinatorProvider = splashSymbolCoordinatorProvider;
  }

  /**
   * Takes Dagger providers as they are and hands them to the constructor unchanged.
   */
  public static MembersInjector<ScheduleMainFragment> create(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<MainDecorationState> mainDecorationStateProvider,
      Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    return new ScheduleMainFragment_MembersInjector(settingsProvider, calendarNavigatorProvider, skinThemeStateReaderProvider, mainDecorationStateProvider, splashSymbolCoordinatorProvider);
  }

  public static MembersInjector<ScheduleMainFragment> createFromJavax(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider,
      javax.inject.Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      javax.inject.Provider<MainDecorationState> mainDecorationStateProvider,
      javax.inject.Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    // Each javax provider is wrapped by Providers.asDaggerProvider so that the single constructor,
    // which only accepts Dagger providers, can be reused.
    return new ScheduleMainFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider), Providers.asDaggerProvider(skinThemeStateReaderProvider), Providers.asDaggerProvider(mainDecorationStateProvider), Providers.asDaggerProvider(splashSymbolCoordinatorProvider));
  }

  @Override
  public void injectMembers(ScheduleMainFragment instance) {
    // Settings lives in the base fragment, so it is written by the base class's injector rather
    // than by a method of this class; the five writes happen in the order shown, settings first.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
    injectSkinThemeStateReader(instance, skinThemeStateReaderProvider.get());
    injectMainDecorationState(instance, mainDecorationStateProvider.get());
    injectSplashSymbolCoordinator(instance, splashSymbolCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so by Java access rules that field cannot be private; the
   * annotation records which field of the fragment is the target.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment.calendarNavigator")
  public static void injectCalendarNavigator(ScheduleMainFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment.skinThemeStateReader")
  public static void injectSkinThemeStateReader(ScheduleMainFragment instance,
      SkinThemeStateReader skinThemeStateReader) {
    instance.skinThemeStateReader = skinThemeStateReader;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment.mainDecorationState")
  public static void injectMainDecorationState(ScheduleMainFragment instance,
      MainDecorationState mainDecorationState) {
    instance.mainDecorationState = mainDecorationState;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment.splashSymbolCoordinator")
  public static void injectSplashSymbolCoordinator(ScheduleMainFragment instance,
      SplashSymbolCoordinator splashSymbolCoordinator) {
    instance.splashSymbolCoordinator = splashSymbolCoordinator;
  }
}
