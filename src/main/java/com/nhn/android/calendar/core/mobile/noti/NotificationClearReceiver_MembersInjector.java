/*
 * Fills the settings field of a NotificationClearReceiver from a provider held since construction.
 * injectMembers asks the provider for a value, and the static injectSettings assigns the field
 * directly, so that field must stay visible within this package.
 */
package com.nhn.android.calendar.core.mobile.noti;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationClearReceiver_MembersInjector implements MembersInjector<NotificationClearReceiver> {
  private final Provider<Settings> settingsProvider;

  public NotificationClearReceiver_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NotificationClearReceiver> create(
      Provider<Settings> settingsProvider) {
    return new NotificationClearReceiver_MembersInjector(settingsProvider);
  }

  /**
   * Wraps a javax provider as a Dagger provider so it builds the same injector as create.
   */
  public static MembersInjector<NotificationClearReceiver> createFromJavax(
      javax.inject.Provider<Settings> settingsProvider) {
    return new NotificationClearReceiver_MembersInjector(Providers.asDaggerProvider(settingsProvider));
  }

  /**
   * Each call asks the provider again, so whether the Settings value is shared depends on its
   * binding's scope.
   */
  @Override
  public void injectMembers(NotificationClearReceiver instance) {
    injectSettings(instance, settingsProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.core.mobile.noti.NotificationClearReceiver.settings")
  public static void injectSettings(NotificationClearReceiver instance, Settings settings) {
    instance.settings = settings;
  }
}
