/*
 * Dagger members injector for StickerMainFragment. It stores providers for Settings and
 * CalendarNavigator. Each injectMembers call takes one value from each provider and writes
 * Settings through the base fragment's injector and the navigator into the calendarNavigator
 * field. create takes Dagger providers; createFromJavaxProviders wraps javax providers first.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StickerMainFragment_MembersInjector implements MembersInjector<StickerMainFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public StickerMainFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.settingsProvider = settingsProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<StickerMainFragment> create(Provider<Settings> settingsProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new StickerMainFragment_MembersInjector(settingsProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<StickerMainFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    // Both javax providers are converted with Providers.asDaggerProvider so that a single
    // constructor serves both factory paths.
    return new StickerMainFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(StickerMainFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    // Runs after the Settings injection, so fields inherited from the base are set before the
    // subclass's own field.
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.sticker.StickerMainFragment.calendarNavigator")
  public static void injectCalendarNavigator(StickerMainFragment instance,
      CalendarNavigator calendarNavigator) {
    // A plain field assignment with no qualifier, which needs calendarNavigator to be accessible
    // in this package.
    instance.calendarNavigator = calendarNavigator;
  }
}
