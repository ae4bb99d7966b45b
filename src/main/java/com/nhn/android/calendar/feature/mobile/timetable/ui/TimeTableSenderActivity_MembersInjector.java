/*
 * Fills the injected fields of a TimeTableSenderActivity from two providers. The Synchronizer goes
 * through the base activity's injector and the Settings goes straight into the public settings
 * field. create and createFromJavax build the same injector; the latter first wraps javax.inject
 * providers as Dagger providers. Injection has to run before the activity reads settings, as
 * showErrorAndFinish does.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import com.nhn.android.calendar.legacy.database.bo.Settings;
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
public final class TimeTableSenderActivity_MembersInjector implements MembersInjector<TimeTableSenderActivity> {
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<Settings> settingsProvider;

  public TimeTableSenderActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<Settings> settingsProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TimeTableSenderActivity> create(
      Provider<Synchronizer> synchronizerProvider, Provider<Settings> settingsProvider) {
    return new TimeTableSenderActivity_MembersInjector(synchronizerProvider, settingsProvider);
  }

  public static MembersInjector<TimeTableSenderActivity> createFromJavax(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<Settings> settingsProvider) {
    return new TimeTableSenderActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(TimeTableSenderActivity instance) {
    // The base-class field is set first, then this class's own; each call takes one value from its
    // provider, and the binding's scope decides whether that value is shared.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Assigns the field directly, so TimeTableSenderActivity.settings must not be private.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.timetable.ui.TimeTableSenderActivity.settings")
  public static void injectSettings(TimeTableSenderActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
