/*
 * Fills the injectable fields of a TimeViewPageFragment from two providers. On every call,
 * injectMembers asks each provider for a value, Settings first and MainDecorationState second.
 * Settings is handed to the base fragment's injector helper, while MainDecorationState is assigned
 * directly by injectMainDecorationState. The javax factory wraps its providers with
 * Providers.asDaggerProvider and then builds the same injector as create.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TimeViewPageFragment_MembersInjector implements MembersInjector<TimeViewPageFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<MainDecorationState> mainDecorationStateProvider;

  public TimeViewPageFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<MainDecorationState> mainDecorationStateProvider) {
    this.settingsProvider = settingsProvider;
    this.mainDecorationStateProvider = mainDecorationStateProvider;
  }

  public static MembersInjector<TimeViewPageFragment> create(Provider<Settings> settingsProvider,
      Provider<MainDecorationState> mainDecorationStateProvider) {
    return new TimeViewPageFragment_MembersInjector(settingsProvider, mainDecorationStateProvider);
  }

  public static MembersInjector<TimeViewPageFragment> createWithJavaxProvider(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<MainDecorationState> mainDecorationStateProvider) {
    return new TimeViewPageFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(mainDecorationStateProvider));
  }

  @Override
  public void injectMembers(TimeViewPageFragment instance) {
    // Settings is declared on the base fragment, so it is set through that class's static helper
    // rather than by a field write here. A fresh get() runs each time a fragment is injected.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectMainDecorationState(instance, mainDecorationStateProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.day.ui.time.TimeViewPageFragment.mainDecorationState")
  public static void injectMainDecorationState(TimeViewPageFragment instance,
      MainDecorationState mainDecorationState) {
    // This is a plain field assignment, so the target field must stay non-private and visible from
    // this package.
    instance.mainDecorationState = mainDecorationState;
  }
}
