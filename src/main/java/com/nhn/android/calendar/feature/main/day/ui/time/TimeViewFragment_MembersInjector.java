/*
 * Fills TimeViewFragment's injected fields from two providers. The settings field, which the
 * fragment shares with its base fragment, is set through the base's injector, and the fragment's
 * own main decoration state is set here. create and createFromJavaxProviders build the same
 * injector; the second first wraps javax.inject providers as Dagger providers.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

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
public final class TimeViewFragment_MembersInjector implements MembersInjector<TimeViewFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<MainDecorationState> mainDecorationStateProvider;

  public TimeViewFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<MainDecorationState> mainDecorationStateProvider) {
    this.settingsProvider = settingsProvider;
    this.mainDecorationStateProvider = mainDecorationStateProvider;
  }

  public static MembersInjector<TimeViewFragment> create(Provider<Settings> settingsProvider,
      Provider<MainDecorationState> mainDecorationStateProvider) {
    return new TimeViewFragment_MembersInjector(settingsProvider, mainDecorationStateProvider);
  }

  public static MembersInjector<TimeViewFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<MainDecorationState> mainDecorationStateProvider) {
    return new TimeViewFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(mainDecorationStateProvider));
  }

  @Override
  public void injectMembers(TimeViewFragment instance) {
    // Each injection calls get() on both providers again; the base fragment's field is filled
    // before the fragment's own field.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectMainDecorationState(instance, mainDecorationStateProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.day.ui.time.TimeViewFragment.mainDecorationState")
  public static void injectMainDecorationState(TimeViewFragment instance,
      MainDecorationState mainDecorationState) {
    // Assigns the field directly, so it cannot be private.
    instance.mainDecorationState = mainDecorationState;
  }
}
