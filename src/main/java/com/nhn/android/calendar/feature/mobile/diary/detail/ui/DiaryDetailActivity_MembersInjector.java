/*
 * Fills the injected fields of DiaryDetailActivity from two providers. injectMembers first hands
 * the Synchronizer to the base-activity injector, then writes the navigator field directly. The
 * two factory methods differ only in the provider type they accept: javax providers are wrapped
 * into Dagger providers before construction. Each call to injectMembers asks both providers for a
 * value, so whether the activity gets a shared or a fresh instance depends on how those providers
 * are bound.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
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
public final class DiaryDetailActivity_MembersInjector implements MembersInjector<DiaryDetailActivity> {
  /**
   * Read once per injectMembers call; the field it fills is declared on the base activity, so it
   * is set through BaseActivity_MembersInjector.
   */
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarNavigator> navigatorProvider;

  public DiaryDetailActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> navigatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiaryDetailActivity> create(
      Provider<Synchronizer> synchronizerProvider, Provider<CalendarNavigator> navigatorProvider) {
    return new DiaryDetailActivity_MembersInjector(synchronizerProvider, navigatorProvider);
  }

  /**
   * Lets callers holding javax.inject providers reuse the same injector by adapting them with
   * Providers.asDaggerProvider.
   */
  public static MembersInjector<DiaryDetailActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarNavigator> navigatorProvider) {
    return new DiaryDetailActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(navigatorProvider));
  }

  @Override
  public void injectMembers(DiaryDetailActivity instance) {
    // The base-class field is filled before the subclass field, so a navigator provider that fails
    // leaves the synchronizer already set.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity.navigator")
  public static void injectNavigator(DiaryDetailActivity instance, CalendarNavigator navigator) {
    instance.navigator = navigator;
  }
}
